/*
 * Image button with three icon states (unpressed, rollover, pressed) loaded from files under
 * Images/, drawn without border, focus ring or filled background. Its click listener is empty, so
 * pressing it only swaps icons, and it reports a fixed preferred size taken from its length and
 * width fields.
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

public class AUXInputButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 30;
	int length = 35;
	public float InputAIB = (float) 0.0;
	public float OutputAIB = (float) 0.0;

	public AUXInputButton() { // default size button
		Icon imageButton = new ImageIcon("Images/InputAUXUnpressed.png");
		Icon imageRolloverButton = new ImageIcon("Images/InputAUXScrolled.png");
		Icon imagePressedButton = new ImageIcon("Images/InputAUXPressed.png");

		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1, 1, 1, 1));
		setLayout(null);
		// The listener is empty, so a click has no effect beyond the pressed and rollover icons.
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
			}
		});
	}
	/**
	 * length becomes the Dimension width and width its height, so the preferred size is 35 by 30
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

	/**
	 * Overrides JComponent.getWidth, so callers get the field value 30 whatever size the layout
	 * assigns.
	 */
	public int getWidth() {
		return width;
	}

}
