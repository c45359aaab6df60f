package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * The "Bits" window of one SPI register: one check box a bit, 28 bits above the address bits.
 * It is built with the menu bar, before the memory exists, so only its listeners touch memory.
 */
public class RegisterFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	MyPanel mainPanel = new MyPanel(215, 540);

	/**
	 * 28 boxes cover word bits 4 to 31. The low 4 bits are the address.
	 */
	public JCheckBox[] bit = new JCheckBox[28];

	public RegisterFrame(final int regNo, String[] names) {
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		setIconImage(tiLogo);

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// These repeat the panel size, so the centring matches the packed frame. Keep them in step
		// when resizing.
		int w = 540;
		int h = 215;
		int x = (dim.width - w) / 2;
		int y = (dim.height - h) / 2;
		setLocation(x, y);

		setTitle("Register " + regNo + " Bits");
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

		mainPanel.setLayout(null);
		Insets insets = mainPanel.getInsets();

		// Four columns of seven boxes; bit i is box i. A box changed by the user writes its bit,
		// while refreshRegister sets the boxes without firing these listeners.
		for (int i = 0; i < bit.length; i++) {
			final int bitNo = i;
			// names needs at least 28 entries, or this throws.
			bit[i] = new JCheckBox(names[i]);
			mainPanel.add(bit[i]);
			// Column i / 7 and row i % 7, so bit 23 lands in column 3, row 2.
			bit[i].setBounds(10 + (i / 7) * 130 + insets.left, 20 + (i % 7) * 25 + insets.top, 130, 25);
			bit[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					CDCExx005MainWindow.memory.writeBitRegister(bitNo, regNo, bit[bitNo].isSelected());
					// Brings the debug window's view of this register in line after the write.
					CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(regNo);
					new ButtonsUpdate();
				}
			});
		}

		add(mainPanel);
		pack();
	}
}
