/*
 * An image-only Swing button whose icon set depends on a register bit read from the main window's
 * shared memory. When clicked, it brings a VCOFrame, created once at construction, into line with
 * the registers. It selects one of two VCO radio buttons from the same bit and picks a calibration
 * word from register 2, then shows the frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.VCOFrame;

public class VCOButton extends JButton 
{
    
	private static final long serialVersionUID = 1L;
	int width = 88;
    int length = 64;
    public VCOFrame f;
    public float OutputVCOB = 0;
    
    Icon imageButton;
	Icon imageRolloverButton;
	Icon imagePressedButton;
    
    public VCOButton() 
    {
        super();
        // The icon set is chosen from bit 0 of register 1, and only once, at construction time. If
        // that bit changes later, the icons are not updated, although the frame's radio buttons
        // are.
        if(((CDCExx005MainWindow.memory.readBitRegister(0, 1)) == true))
		{
			 imageButton = new ImageIcon("Images/VCO2Unpressed.png");
	         imageRolloverButton = new ImageIcon("Images/VCO2Scrolled.png");
	         imagePressedButton = new ImageIcon("Images/VCO2Pressed.png");
			 
		}
		else
		{
			 imageButton = new ImageIcon("Images/VCO1Unpressed.png");
	         imageRolloverButton = new ImageIcon("Images/VCO1Scrolled.png");
	         imagePressedButton = new ImageIcon("Images/VCO1Pressed.png");
		}
        // Separate rollover and pressed icons give the button its hover and press looks without
        // any custom painting.
        setIcon(imageButton);
		setRolloverEnabled(true);
        setRolloverIcon(imageRolloverButton);
        setPressedIcon(imagePressedButton);
		// With the border and content area turned off, only the PNG images are drawn.
		setBorderPainted(false);
        setContentAreaFilled(false);
		
			
	   setMargin(new Insets(1,1,1,1));
       setLayout(null);
       f = new VCOFrame();
       addActionListener(new ActionListener()
       {
			public void actionPerformed(ActionEvent evt)
			{
				// Unlike the icons, the radio buttons are re-synced on every click, selecting vco2
				// when the bit is set and vco1 otherwise.
				if(((CDCExx005MainWindow.memory.readBitRegister(0, 1)) == true))
				{
					f.vco2.setSelected(true);
				}
				else
				{
					f.vco1.setSelected(true);
				}
				long tempLong = CDCExx005MainWindow.memory.readRegister(2);
				// Bits 4–9 give a calibration index from 0 to 63; e.g. register value 0x150 gives
				// 0x15, so index 21.
				f.vcoCalibrationWord.setSelectedIndex((int)((tempLong & 0x003F0) >> 4));
				f.setVisible(true);
				
				
			}
       });
    }
    
    public Dimension getPreferredSize() {
        // The preferred size is 64 wide by 88 tall, since length is passed as the width.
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
