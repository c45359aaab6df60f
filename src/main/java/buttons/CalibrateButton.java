/*
 * Text button labelled READ that runs a user calibration through the shared register memory and
 * shows the result in the main window. On click it clears bit 20 of register 2, writes that bit
 * back as set if the EVM copy reads it as set, shows bits 9..4 of the EVM copy of register 2 as a
 * decimal number in CalibrationWord, and refreshes register 2 in the menubar's debug frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;

public class CalibrateButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 99;
	int length = 20;
	public CalibrateButton() { // default button
		setMargin(new Insets(1, 1, 1, 1));
		setText("READ");
		setLayout(null);
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				//global user calibrate

				CDCExx005MainWindow.memory.writeBitRegister(20, 2, false);

				if(CDCExx005MainWindow.memory.readBitRegisterFromEVM(20, 2)==true)
					CDCExx005MainWindow.memory.writeBitRegister(20, 2, true);

				// Mask 0x03f0 keeps bits 9..4 and the shift drops the low four; e.g. a register
				// value of 0x0150 gives 0x15, shown as 21.
				CDCExx005MainWindow.CalibrationWord.setText(""+((0x03f0&CDCExx005MainWindow.memory.readRegisterFromEVM(2))>>4));

				CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(2);
			}
		});
	}

	/**
	 * The preferred size is 20 pixels wide and 99 tall.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(length, width);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
	}

	public int getLength() {
		return length;
	}

	public int getWidth() {
		return width;
	}

}
