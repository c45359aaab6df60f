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
 * Prescaler Dialog used during the configuration of CDCE applications.
 * 
 * 
 */
public class PrescalerFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	/** This panel is the main panel that contains all other panels ad components */
	MyPanel mainPanel = new MyPanel(100, 260);
	/**
	 * This is the label that will show the region that will be used to select
	 * the prescaler divider
	 */
	JLabel prescalerDividerLabel = new JLabel("Preescaler Divider");
	/** Contains the numbers in strings to put in the JComboBox */
	String prescalerValues[] = { "2", "3", "4", "5" };
	/** The combo box that contains the prescaler dividers */
	public JComboBox prescalerDivider = new JComboBox(prescalerValues);
	/** Ok Button */
	JButton ok = new JButton("Ok");
	/** Cancel Button */
	JButton cancel = new JButton("Cancel");

	/** This is the constructor for the PrescalerFrame Dialog */
	public PrescalerFrame()
	{
		super();
		/** TI Logo for the program */
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		setIconImage(tiLogo);
		/** Calculates the location of the center of the screen. */
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		/** With of the window. */
		int w = 260;
		/** Height of the window. */
		int h = 100;
		/** X position of the window in the screen. */
		int x = (dim.width - w) / 2;
		/** Y position of the window in the screen. */
		int y = (dim.height - h) / 2;
		/** Sets the window to the center of the screen. */
		setLocation(x, y);
		/** Sets the tile of the frame. */
		setTitle("Prescaler Divider Settings");

		// Replaced by DO_NOTHING_ON_CLOSE at the end of the constructor.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		/** Sets the layout of the main panel to null. */
		mainPanel.setLayout(null);
		/** Gets the insets. */
		Insets insets = mainPanel.getInsets();
		/**
		 * The prescalerDividerLabel is added to the mainPanel.
		 */
		mainPanel.add(prescalerDividerLabel);
		/**
		 * This statements set the position of the prescalerDividerLabel label
		 * inside the mainPanel.
		 */
		prescalerDividerLabel
				.setBounds(20 + insets.left, 20 + insets.top, 185, 25);
		/**
		 * Adds the combo box contain he values of the prescaler divider to the
		 * mainPanel.
		 */
		mainPanel.add(prescalerDivider);
		/**
		 * Sets the size and location of the combo box into the mainPanel.
		 */
		prescalerDivider.setBounds(20 + insets.left, 40 + insets.top, 80, 25);
		// Selection changes do nothing; the value is read only when Ok is pressed.
		prescalerDivider.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{

			}
		});
		/** Adds the Ok button to the mainPanel. */
		mainPanel.add(ok);
		/** Sets the position of the Ok button into the mainPanel. */
		ok.setBounds(160 + insets.left, 20 + insets.top, 80, 25);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				int tempLong = 0;
				// Register 1 is read and written back whole, so only the prescaler bits change.
				tempLong = CDCExx005MainWindow.memory.readRegister(1);
				/** Clean the bits */
				tempLong = tempLong & (0xffffffff ^ 0x6000);
				int pre = 0;
				// The prescaler field code does not follow the list order: "2" gives 3, "3" gives
				// 1, "4" gives 2, "5" gives 0. Reordering the prescalerValues array changes which
				// code is written.
				switch (prescalerDivider.getSelectedIndex())
				{
				case 0:
					pre = 3;
					break;
				case 1:
					pre = 1;
					break;
				case 2:
					pre = 2;
					break;
				case 3:
					pre = 0;
					break;
				}
				/** Sets the information in the correct bits. */
				tempLong |= (pre << 13);
				CDCExx005MainWindow.memory.writeRegister(1, tempLong);
				/**
				 * The information of register 1 is loaded in the table
				 * of the SPI Debug Interface
				 */
				CDCExx005MainWindow.menubar.spidebuginterfaceframe
						.refreshRegister(1);
				/** The widow will be closed. */
				dispose();
				/** Update the selection of the buttons of the main window. */
				new ButtonsUpdate();
			}
		});
		/** Adds the Cancel button to the mainPanel. */
		mainPanel.add(cancel);
		/**
		 * Sets the position of the Cancel button into the mainPanel.
		 */
		cancel.setBounds(160 + insets.left, 55 + insets.top, 80, 25);
		cancel.addActionListener(new ActionListener()
		{
			/** The same functions that took place in the close frame action */
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});
		/** The actions took place if the frame is closed. */
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				// Closing the window runs the Cancel path, so nothing is written unless Ok is
				// pressed.
				cancel.doClick();
			}
		});
		add(mainPanel);

		// Closing is left to the window listener, which goes through Cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		pack();
	}
}
