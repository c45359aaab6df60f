package windows;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Small frame with a single message label, shown while the Loop Filter Tool loads; it has no
 * buttons or close handling.
 */
public class PleaseWaitFrame extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel jPleaseWait_ContentPane = null;
	private JLabel jPleaseWait_Label = null;

	public PleaseWaitFrame() {
		super();

		// TI Logo for the program
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo=tiImage.getImage();
		setIconImage(tiLogo);

		initialize();
	}


	private void initialize() {
		// Size is fixed at 300 by 116, and the centring below repeats these numbers, so both must
		// change together.
		this.setSize(300, 116);
		this.setContentPane(getJPleaseWait_ContentPane());
		this.setTitle("Please Wait...");

		//Calculates the location of the center of the screen. 
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// With of the window.
		int w = 300;
		// Height of the window.
		int h = 116;
		// X position of the window in the screen.
		int x = (dim.width - w) / 2;
		// Y position of the window in the screen.
		int y = (dim.height - h) / 2;
		// Sets the window to the center of the screen.
		this.setLocation(x, y);
	}

	/**
	 * Builds the content pane once and returns the same panel on later calls; the label uses
	 * absolute bounds because the layout is null.
	 */
	private JPanel getJPleaseWait_ContentPane() {
		if (jPleaseWait_ContentPane == null) {
			jPleaseWait_Label = new JLabel();
			jPleaseWait_Label.setText("Please wait, the Loop Filter Tool is loading.");
			jPleaseWait_Label.setBounds(new Rectangle(24, 30, 244, 16));
			jPleaseWait_ContentPane = new JPanel();
			jPleaseWait_ContentPane.setLayout(null);
			jPleaseWait_ContentPane.add(jPleaseWait_Label, null);
		}
		return jPleaseWait_ContentPane;
	}

}
