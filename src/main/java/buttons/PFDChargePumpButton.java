/*
 * Text button with a three-line centred HTML label whose click listener is empty, so it only
 * displays and reports its fixed size through getPreferredSize, getLength and getWidth.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class PFDChargePumpButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 70;
	int length = 76;
	public float IDInputPCP = (float) 0.0;
	public float FDInputPCP = (float) 0.0;

	public PFDChargePumpButton() { // default size button

		setMargin(new Insets(1, 1, 1, 1));
		// The HTML breaks split the label onto three centred lines inside the button.
		String buttontext = "<html><P ALIGN=center> PFD<br>and<br>Charge Pump</html>";
		setText(buttontext);
		setLayout(null);

		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
			}
		});
	}

	/**
	 * The preferred size is 76 pixels wide and 70 tall.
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
