/*
 * A Swing button labelled "Smart MUX" that, when clicked, reads register 0 from the main window's
 * shared memory. It maps the two-bit mux field onto a choice in a SmartMuxFrame built once at
 * construction, then shows the frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.SmartMuxFrame;

public class SmartMuxButton extends JButton 
{
	
	private static final long serialVersionUID = 1L;
	int width = 157;
    int length = 82;
    public SmartMuxFrame f;
    public float PriInputSMB = 0, AuxInputSMB = 0, OutputSMB = 0;
    
	
    public SmartMuxButton() 
    {
        super();
        setMargin(new Insets(1,1,1,1));
        setText("Smart MUX");
        
        f = new SmartMuxFrame();
        
        setLayout(null);
        addActionListener(new ActionListener()
        {
			public void actionPerformed(ActionEvent evt)
			{
				long tempLong= CDCExx005MainWindow.memory.readRegister(0);
				// Bits 6–7 are masked and shifted; values 1, 2, 3 select combo indices 0, 1, 2,
				// e.g. 0x80 gives 2, so index 1. A field of 0 matches no case and leaves the
				// previous selection as it was.
				switch((int)(tempLong & 0x000C0)>>6)
				{
					case 0x01:
							 f.smartMUXSetting.setSelectedIndex(0);
							 break;
					case 0x02:
							 f.smartMUXSetting.setSelectedIndex(1);
							 break;
					case 0x03:
							 f.smartMUXSetting.setSelectedIndex(2);
				}
				
				f.setVisible(true);
			}
        });
    }

    public Dimension getPreferredSize() {
        // The arguments are length then width, so the preferred size is 82 wide by 157 tall.
        return new Dimension(length, width);
    }

    public void paintComponent(Graphics g) {
    	
        super.paintComponent(g);
       
    }

   
    public int getLength() 
    {
        return this.length;
    }

    public int getWidth() 
    {
        return this.width;
    }


}
