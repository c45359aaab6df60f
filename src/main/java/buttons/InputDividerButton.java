package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.InputDividerFrame;

public class InputDividerButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 70;
	int length = 38;
	public float InputIDB = (float) 0.0;
	public float OutputIDB = (float) 0.0;
	public InputDividerFrame f;
	public InputDividerButton() { // default size button

		setMargin(new Insets(1, 1, 1, 1));
		String buttontext = "<html><P ALIGN=center> Input <br>Divider<br></html>";
		setText(buttontext);
		f = new InputDividerFrame("Input Divider Settings");
		setLayout(null);
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					long tempLong = CDCExx005MainWindow.memory.readRegister(1);
					// 0x00001FE0  BitNo=12..5 -> this updates the div slider according the register data
					// we have to keep in mind that the slider start from 1 to 256, then the register will now have 256
					// configurations for the slider, instead of only 255, this will imply 2 slider values have the same data
					// when the register is checked.
					// its general mathematical equation is Output=Input+1
					f.dividerSlider.setValue((int)((tempLong&0x00001FE0)>>5)+1);
					f.setVisible(true);
			}
		});

	}
	/**
	 * Gives a size of 38 by 70.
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
