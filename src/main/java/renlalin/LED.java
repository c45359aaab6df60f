package renlalin;

import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * An LED indicator made from two stacked 16 px icons, with a text label to their right.
 */
public class LED extends JPanel {
    
	private static final long serialVersionUID = 1L;
	JLabel greenOff16LED = new JLabel(new ImageIcon("Images/GreenOff16.png"));
    JLabel greenOn16LED = new JLabel(new ImageIcon("Images/GreenOn16.png"));
    JLabel name = new JLabel();

    
    /**
     * @param name name of LED displayed on right
     */
    public LED(String name) 
    {
        setLayout(null);
        Insets insets = getInsets();
        this.name.setText(name);
        add(this.name);
        // The label starts at x=30, which leaves room for the 16 px icon plus a gap.
        this.name.setBounds(30 + insets.left, 0 + insets.top, 100, 25);
        add(greenOff16LED);
        // Both icons share the same bounds, so exactly one must be visible at a time for the LED
        // to read correctly.
        greenOff16LED.setBounds(0 + insets.left, 0 + insets.top, 16, 25);
        add(greenOn16LED);
        greenOn16LED.setBounds(0 + insets.left, 0 + insets.top, 16, 25);
        greenOff16LED.setVisible(true);
        greenOn16LED.setVisible(false);
    }

 
    /** Changes the status (on/off) of the LED
     * @param status true - on, false - off
     */
    public void LEDStatus(boolean status) {
        if (status) {
        	greenOff16LED.setVisible(false);
            greenOn16LED.setVisible(true);
        } else {
        	greenOff16LED.setVisible(true);
            greenOn16LED.setVisible(false);
        }
    }

    /** Returns the LED status either on or off
     * @return true - on, false - off
     */
    public boolean getStatus()
    {
    	// The status is derived from the visibility of the off icon, so it stays consistent only
    	// while LEDStatus is the sole thing that toggles visibility.
    	if(greenOff16LED.isVisible() == true)
    	{
    		return false;
    	}
    	else
    	{
    		return true;
    	}
    }
    
}
