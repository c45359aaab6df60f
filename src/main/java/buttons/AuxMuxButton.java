/*
 * Image button whose icon set is picked once, at construction, from register 0 in the main
 * window's shared memory, so that memory must exist before the button is built. Each click
 * refreshes register 2 in the spidebuginterfaceframe held by the main window's menubar and then
 * builds a ButtonsUpdate. The menubar and its frame must therefore exist before the first click.
 */
package buttons;

import renlalin.ButtonsUpdate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import windows.CDCExx005MainWindow;

public class AuxMuxButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 12;
	int length = 53;
	public float ODInputAMB = (float) 0.0;
	public float OutputAMB = (float) 0.0;
	public final int OUTPUT2 = 0;
	public final int OUTPUT3 = 1;
	public int auxMuxStatus;

	public AuxMuxButton() { // default size button
		Icon imageButton, imageRolloverButton, imagePressedButton;
		// Bit 10 of register 0 picks the Mux2 icon set, otherwise Mux1. It is read only once
		// here, so the icons do not follow later register changes.
		if (CDCExx005MainWindow.memory.readBitRegister(10, 0)) {
			imageButton = new ImageIcon("Images/AUXMux2Unpressed.png");
			imageRolloverButton = new ImageIcon("Images/AUXMux2Scrolled.png");
			imagePressedButton = new ImageIcon("Images/AUXMux2Pressed.png");
		} else {
			imageButton = new ImageIcon("Images/AUXMux1Unpressed.png");
			imageRolloverButton = new ImageIcon("Images/AUXMux1Scrolled.png");
			imagePressedButton = new ImageIcon("Images/AUXMux1Pressed.png");
		}

		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1, 1, 1, 1));
		setLayout(null);
		setBorder(BorderFactory.createLineBorder(Color.black));
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
				// Register 2 is refreshed first, then ButtonsUpdate is constructed.
				CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(2);
					// The new object is not stored anywhere, so any effect it has comes from its
					// constructor.
					new ButtonsUpdate();
			}
		});
	}
	/**
	 * length gives the Dimension width and width its height, so the preferred size is 53 by 12
	 * pixels.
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
