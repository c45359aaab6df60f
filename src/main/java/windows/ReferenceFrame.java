package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Reference Dialog used during the configuration of CDCE applications.
 * 
 * 
 */
public class ReferenceFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	/** This panel is the main panel that contains all other panels. */
	MyPanel mainPanel = new MyPanel(100, 360);
	/**
	 * This is the label that will show the region that will be used to select
	 * the reference divider
	 */
	JLabel refDividerLabel = new JLabel("Reference Divider");
	/** Contains the label to indicate the preDivider region. */
	JLabel preDividerLabel = new JLabel("Pre-Divider");
	/**
	 * The values selectable in the pre-divider and reference divider combo
	 * boxes
	 */
	String preValues[] = { "1", "2" };
	/**
	 * Index order matters: the selected index itself, not the shown text, is written as the field
	 * value, so "1" is 0 and "8" is 7.
	 */
	String refValues[] = { "1", "2", "3", "4", "5", "6", "7", "8" };
	/** The combo box that contains the values of the pre-divider */
	public JComboBox preDivider = new JComboBox(preValues);
	/** Contains the values of the Divider combo box */
	public JComboBox refDivider = new JComboBox(refValues);
	/** ok: ok Button */
	JButton ok = new JButton("Ok");
	/** Cancel: Cancel Button */
	JButton cancel = new JButton("Cancel");

	/**
	 * This is the constructor for the ReferenceFrame
	 */
	public ReferenceFrame()
	{
		super();
		/** TI Logo for the program */
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		setIconImage(tiLogo);
		/** Calculates the location of the center of the screen. */
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		/** With of the window. */
		int w = 360;
		/** Height of the window. */
		int h = 100;
		/** X position of the screen. */
		int x = (dim.width - w) / 2;
		/** Y position of the screen */
		int y = (dim.height - h) / 2;
		/** Sets the window to the center of the screen. */
		setLocation(x, y);
		/** Sets the title of the window. */
		setTitle("Reference Divider Settings");

		// Replaced by DO_NOTHING_ON_CLOSE at the end of the constructor.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		/** Sets the layout of the main panel to null. */
		mainPanel.setLayout(null);
		/** Gets the insets values of the main panel. */
		Insets insets = mainPanel.getInsets();
		/** Adds the label refDividerLabel to the mainPanel. */
		mainPanel.add(refDividerLabel);
		/** Sets the size and location of the refDivider label in the mainPanel.*/
		refDividerLabel.setBounds(120 + insets.left, 20 + insets.top, 185, 25);
		/** Adds the combo box refDivider to the mainPanel. */
		mainPanel.add(refDivider);
		/** Sets the size and location of the refDivider into the mainPanel. */
		refDivider.setBounds(120 + insets.left, 40 + insets.top, 80, 25);
		// These listeners do nothing; both combo boxes are read only when Ok is pressed.
		refDivider.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{

			}
		});
		/** Adds the label preDividerLabel to the mainPanel. */
		mainPanel.add(preDividerLabel);
		/**
		 * Sets size and position of the preDividerLabel label into the
		 * mainPanel.
		 */
		preDividerLabel.setBounds(20 + insets.left, 20 + insets.top, 185, 25);
		/** Adds the preDivider into the mainPanel. */
		mainPanel.add(preDivider);
		/** Sets size and position of the preDivider into the mainPanel. */
		preDivider.setBounds(20 + insets.left, 40 + insets.top, 80, 25);
		preDivider.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{

			}
		});
		/** Adds the OK button to the mainPanel. */
		mainPanel.add(ok);
		/** Sets size and position of the ok Button. */
		ok.setBounds(260 + insets.left, 20 + insets.top, 80, 25);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				int tempLong = 0;
				// Register 0 holds other settings too; the read-modify-write keeps every bit
				// outside 0x3c00.
				tempLong = CDCExx005MainWindow.memory.readRegister(0);
				/** Clean the bits. */
				tempLong = tempLong & (0xffffffff ^ 0x3c00);
				/**
				 * The selected indexes of the preDivider and the refDivider
				 * are shifted to their locations and joint together
				 */
				tempLong |= ((preDivider.getSelectedIndex() << 13)
						+ (refDivider.getSelectedIndex() << 10));
				/** The register is loaded with the new value. */
				CDCExx005MainWindow.memory.writeRegister(0, tempLong);
				/** Refreshes only that register in the SPI Debug Interface. */
				CDCExx005MainWindow.menubar.spidebuginterfaceframe
						.refreshRegister(0);
				/** Dispose, close the ReferenceFrame window. */
				dispose();
				/** Update the status of the buttons in the main frame. */
				new ButtonsUpdate();
			}
		});
		/** Adds the Cancel button into the mainPanel. */
		mainPanel.add(cancel);
		/** Sets the size and position of the button cancel. */
		cancel.setBounds(260 + insets.left, 55 + insets.top, 80, 25);
		/** Contains the action to take place during the cancel button is pressed. */
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});
		/** The same action of the cancel button will take place if window close is taken. */
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				// Closing the window goes through Cancel and leaves register 0 unchanged.
				cancel.doClick();
			}
		});
		add(mainPanel);

		// Closing is left to the window listener, which runs Cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
	}
}
