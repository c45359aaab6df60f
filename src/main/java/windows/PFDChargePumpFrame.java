package windows;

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
 * This is the Charge Pump Dialog
 * 
 */
public class PFDChargePumpFrame extends JFrame
{
	/**
	 * Dialog to pick a charge pump current; neither button writes any register.
	 */
	private static final long serialVersionUID = 1L;
	/** This panel is the main panel that contains all other panels */
	MyPanel mainPanel = new MyPanel(100, 320);
	/**
	 * Label that indicates that the the charge pump label will be select
	 */
	JLabel chargePumpCurrentLabel = new JLabel("Select Charge Pump Current");
	/**
	 * The list of values of the charge pump that will be shown in a combo box
	 */
	String[] pumpCurrents = { "50µA", "100µA", "150µA", "200µA", "300µA",
			"400µA", "600µA", "750µA", "1.00mA", "1.25mA", "1.50mA", "2.00mA",
			"2.50mA", "3.00mA", "3.50mA", "3.75mA" };
	/**
	 * The combo box that contains the different values of the charge pump
	 */
	public JComboBox pumpCurrent = new JComboBox(pumpCurrents);
	/** Ok Button */
	JButton ok = new JButton("Ok");
	/** Cancel Button */
	JButton cancel = new JButton("Cancel");

	/** Constructor for the Charge Pump frame window */
	public PFDChargePumpFrame()
	{
		super();
		/** TI Logo for the program */
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		setIconImage(tiLogo);
		/** Calculate the center of the screen */
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		/** With of the window */
		int w = 320;
		/** Height of the window */
		int h = 100;
		/** X position of the window in the screen */
		int x = (dim.width - w) / 2;
		/** Y position of the window in the screen */
		int y = (dim.height - h) / 2;
		/** Sets the window to the center of the screen */
		setLocation(x, y);
		/** Sets the tile of the window */
		setTitle("Charge Pump Settings");

		// Replaced by DO_NOTHING_ON_CLOSE at the end of the constructor.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		/** Sets the layout of the main panel to null */
		mainPanel.setLayout(null);
		/** Gets the insets values of the main panel */
		Insets insetsMain = mainPanel.getInsets();
		/**
		 * Adds the chargePumpCurrentLabel to the main panel
		 */
		mainPanel.add(chargePumpCurrentLabel);
		/**
		 * Sets the location of the chargePumpCurrentLabel inside the
		 * main panel
		 */
		chargePumpCurrentLabel.setBounds(20 + insetsMain.left,
				20 + insetsMain.top, 185, 25);
		/** Adds the pumpCurrent to the main panel */
		mainPanel.add(pumpCurrent);
		/**
		 * Sets the location of the pumpCurrent inside the main panel
		 */
		pumpCurrent.setBounds(20 + insetsMain.left, 40 + insetsMain.top, 185,
				25);
		// Selection changes do nothing here; the choice is only looked at when Ok is pressed.
		pumpCurrent.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{

			}
		});
		/** Adds the Ok button to the main panel */
		mainPanel.add(ok);
		/** Sets the location of the Ok button inside the main panel */
		ok.setBounds(220 + insetsMain.left, 15 + insetsMain.top, 80, 25);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{

				// Ok only closes the window here, so it acts the same as Cancel and the selected
				// current is not stored.
				dispose();
			}
		});
		/** Adds the cancel button to the main panel */
		mainPanel.add(cancel);
		cancel.setBounds(220 + insetsMain.left, 50 + insetsMain.top, 80, 25);
		/** Actions to take place if the Cancel button is press. */
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});
		/*
		 * Actions to take place if the dialog is closed. Same actions of the
		 * Cancel Button.
		 */
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				// Closing the window goes through Cancel, which disposes the frame.
				cancel.doClick();
			}
		});
		add(mainPanel);

		// The window listener handles closing instead of the default action.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
	}

}
