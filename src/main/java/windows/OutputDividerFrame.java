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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Output Divider Dialog
 * 
 */
public class OutputDividerFrame extends JFrame
{
	/**
	 * Each instance edits one divider, chosen by the constructor argument and kept in dividerNo.
	 */
	private static final long serialVersionUID = 1L;
	/** Main panel for the complete dialog */
	MyPanel mainDividerPanel = new MyPanel(100, 255);
	/** Panel that suround a JComboBox and a JLabel */
	MyPanel dividerPanel = new MyPanel();
	/** Label that that indicates which is the function of the JComboBox */
	JLabel divideByL = new JLabel("Divide by:");
	/** String that contains the different values of the JComboBox */
	String numberString[] = { "1", "2", "3", "4", "5", "6", "8", "10", "20",
			"12", "24", "16", "32" };
	/** JComboBox that contains the divider output values */
	public JComboBox divideBy = new JComboBox(numberString);
	/** Ok button */
	JButton ok = new JButton("Ok");
	/** Cancel button */
	JButton cancel = new JButton("Cancel");
	/** 0 if it is output divider 0 and 1 for output divider 1 */
	int dividerNo;

	/** The constructor to create a new window with the divider option panel
	 * @param name if the frame is for output divider 0 or output divider 1
	 */
	public OutputDividerFrame(int name)
	{
		super();
		/** TI Logo for the program */
		ImageIcon tiImage = new ImageIcon(
				"Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		setIconImage(tiLogo);
		/** Calculates the location of the center of the screen. */
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		/** With of the frame. */
		int w = 255;
		/** Height of the frame. */
		int h = 100;
		/** X position on the screen. */
		int x = (dim.width - w) / 2;
		/** Y Position on the screen. */
		int y = (dim.height - h) / 2;
		/** Set the location on the screen. */
		setLocation(x, y);
		/** Set the title of the frame. 0 if it is for divider 0 and 1 for 1. */  
		setTitle("Output Divider " + name);
		/** Saves the divider number. */
		dividerNo = name;
		// This setting is replaced before the constructor ends, so DO_NOTHING_ON_CLOSE is the one
		// in effect.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		/** Sets the main panel layout. */
		mainDividerPanel.setLayout(null);
		/** Gets the values of the main panel. */
		Insets insetsMain = mainDividerPanel.getInsets();
		/** Sets the dividerPanel layout. */
		dividerPanel.setLayout(null);
		/** Gets the insets values of the dividerPanel. */
		Insets insets = dividerPanel.getInsets();
		Border outputDivider = BorderFactory.createTitledBorder("Output Divider");
		dividerPanel.setBorder(outputDivider);
		/** Adds the dividerPanel to the mainDividerPanel. */
		mainDividerPanel.add(dividerPanel);
		/** Sets the dividerPanel position into the mainDividerPanel. */
		dividerPanel.setBounds(1 + insets.left, 1 + insets.top, 160, 80);
		/** Adds divideByLabel to the dividerPanel. */
		dividerPanel.add(divideByL);
		/**
		 * Sets the position of the divideByL into the dividerPanel.
		 */
		divideByL.setBounds(10 + insets.left, 15 + insets.top, 120, 25);
		/** Adds divideBy to the dividerPanel. */
		dividerPanel.add(divideBy);
		/**
		 * Sets the position of the divideBy into the dividerPanel
		 */
		divideBy.setBounds(10 + insets.left, 35 + insets.top, 120, 25);
		/** Adds ok button to the mainDividerPanel. */
		mainDividerPanel.add(ok);
		/**
		 * Sets the position of the Ok button in the maindividerPanel.
		 */
		ok.setBounds(165 + insetsMain.left, 20 + insetsMain.top, 80, 25);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				// Register 0 is read, edited and written back whole, so bits outside the divider
				// field keep their current values.
				int tempLong = 0;
				tempLong = CDCExx005MainWindow.memory.readRegister(0);
				/**
				 * If the register is being configured is the output divider 0
				 * the function will write the configuration in the 0 register
				 */
				if (dividerNo == 0)
				{
					/** Clean the bits */
					tempLong = tempLong & (0xffffffff ^ 0x780000);
					// The combo index, not the shown divisor text, picks the field code; the list
					// order "1".."6","8","10","20","12","24","16","32" must stay aligned with
					// these cases or the wrong divisor is written. Example: index 6 ("8") ORs in
					// 0x400000.
					switch (divideBy.getSelectedIndex())
					{
					case 0:
						tempLong |= 0x80000;
						break;

					case 1:
						tempLong |= 0x100000;
						break;

					case 2:
						tempLong |= 0x180000;
						break;

					case 3:
						tempLong |= 0x200000;
						break;

					case 4:
						tempLong |= 0x280000;
						break;

					case 5:
						tempLong |= 0x300000;
						break;

					case 6:
						tempLong |= 0x400000;
						break;

					case 7:
						tempLong |= 0x500000;
						break;

					case 8:
						tempLong |= 0x580000;
						break;

					case 9:
						tempLong |= 0x600000;
						break;

					case 10:
						tempLong |= 0x680000;
						break;

					case 11:
						tempLong |= 0x700000;
						break;

					case 12:
						tempLong |= 0x780000;
						break;
					}
				}
				/**
				 * If the register is being configured is the output divider 1
				 * the function will write the configuration in the 0 register
				 */
				else if (dividerNo == 1)
				{
					/** Clean the bits */
					tempLong = tempLong & (0xffffffff ^ 0x7800000);
					// Same index table as divider 0, shifted left by four bits into the mask
					// 0x7800000 (bits 23 to 26). Example: index 0 gives 0x800000 instead of
					// 0x80000.
					switch (divideBy.getSelectedIndex())
					{
					case 0:
						tempLong |= 0x800000;
						break;

					case 1:
						tempLong |= 0x1000000;
						break;

					case 2:
						tempLong |= 0x1800000;
						break;

					case 3:
						tempLong |= 0x2000000;
						break;

					case 4:
						tempLong |= 0x2800000;
						break;

					case 5:
						tempLong |= 0x3000000;
						break;

					case 6:
						tempLong |= 0x4000000;
						break;

					case 7:
						tempLong |= 0x5000000;
						break;

					case 8:
						tempLong |= 0x5800000;
						break;

					case 9:
						tempLong |= 0x6000000;
						break;

					case 10:
						tempLong |= 0x6800000;
						break;

					case 11:
						tempLong |= 0x7000000;
						break;

					case 12:
						tempLong |= 0x7800000;
						break;
					}
				}
				// Runs for any dividerNo; if it is neither 0 nor 1 the register is written back
				// unchanged.
				CDCExx005MainWindow.memory.writeRegister(0, tempLong);
				/**
				 * After change the value of the register. The SPI Debug
				 * Interface will be refresh in register 0
				 */
				CDCExx005MainWindow.menubar.spidebuginterfaceframe
						.refreshRegister(0);
				/** Dispose, close the window */
				dispose();
				/** Buttons in the main frame are refresh */
				new ButtonsUpdate();
			}
		});
		/** Adds cancel button to the mainDividerPanel. */
		mainDividerPanel.add(cancel);
		/**
		 * Sets the position of the cancel button in the maindividerPanel.
		 */
		cancel.setBounds(165 + insetsMain.left, 50 + insetsMain.top, 80, 25);
		/** Actions to take place when the cancel button is pressed. */
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				dispose();
			}
		});
		/** Actions to take place when the window is closed. */
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent evt)
			{
				// Closing the window runs the Cancel path, so the register is only written through
				// Ok.
				cancel.doClick();
			}
		});
		add(mainDividerPanel);

		// With DO_NOTHING_ON_CLOSE the window listener alone handles closing, by disposing through
		// Cancel.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// pack sizes the frame from MyPanel's preferred size, since the null layouts give no size
		// of their own.
		pack();
	}
}
