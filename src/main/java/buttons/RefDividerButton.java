/*
 * A Swing button labelled "Ref. Divider" that, when clicked, decodes two bit fields from register
 * 0 of the main window's shared memory and preselects them in a ReferenceFrame. It then shows that
 * frame. The frame is built once in the constructor and reused on every click, so its other
 * settings persist between openings.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.ReferenceFrame;

public class RefDividerButton extends JButton 
{
	private static final long serialVersionUID = 1L;
	int width = 88;
    int length = 33;
    public ReferenceFrame f;
    public float OutputPB;
    
	
    public RefDividerButton() 
    {
        super();
        setMargin(new Insets(1,1,1,1));
        setText("Ref. Divider");
        
        f = new ReferenceFrame();
        
        setLayout(null);
        addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent evt)
			{
				
				long tempLong= CDCExx005MainWindow.memory.readRegister(0);
				int pre;
				int ref;
				// Bit 13 alone gives the pre-divider index (0 or 1), and bits 10–12 give the
				// reference divider index (0–7); e.g. 0x2C00 yields pre 1, ref 3.
				pre = (int)((tempLong & 0x02000)>>13);
				ref = (int)((tempLong & 0x01C00)>>10);
				
				f.preDivider.setSelectedIndex(pre);
				f.refDivider.setSelectedIndex(ref);
				
				f.setVisible(true);
			}
        });
    }
    
    public Dimension getPreferredSize() {
        // length goes to the horizontal extent, so the button prefers 33 wide by 88 tall.
        return new Dimension(length, width);
    }

    public void paintComponent(Graphics g) {
    	
        super.paintComponent(g);
        
    }

   
    public int getLength() 
    {
        return this.length;
    }

    /**
     * Overrides Component.getWidth, so callers get the fixed 88 rather than the laid-out width.
     */
    public int getWidth() 
    {
        return this.width;
    }


}
