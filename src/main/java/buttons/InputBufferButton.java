package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import windows.CDCExx005MainWindow;

public class InputBufferButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 36;
	int length = 41;
	public float InputIBB = (float) 0.0;
	public float OutputIBB = (float) 0.0;
	public InputBufferButton(String name) { // default size button
		// The name is put straight into the icon file names, so each name needs its own Unpressed,
		// Scrolled and Pressed image.
		Icon imageButton = new ImageIcon("Images/InputBuffer"+name+"Unpressed.png");
		Icon imageRolloverButton = new ImageIcon("Images/InputBuffer"+name+"Scrolled.png");
		Icon imagePressedButton = new ImageIcon("Images/InputBuffer"+name+"Pressed.png");

		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1, 1, 1, 1)); //change the margin to zero if the black border is needed
		setLayout(null);


		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					// Bits 0, 1, 4 and 5 of register 0 are copied into the shared window frame f
					// before it is shown.
					if(CDCExx005MainWindow.memory.readBitRegister(5, 0)==true)	//termination resistor
						CDCExx005MainWindow.f.inputBufferTermination.setSelectedIndex(1);
					else
						CDCExx005MainWindow.f.inputBufferTermination.setSelectedIndex(0);

					// Bits 0 and 1 of register 0 form a two-bit code: neither set gives index 0,
					// only bit 1 gives 1, only bit 0 gives 2, both set give 3. The
					// single & evaluates both sides every time.
					if((CDCExx005MainWindow.memory.readBitRegister(0, 0)==false & CDCExx005MainWindow.memory.readBitRegister(1, 0)==false) ) //nothing is selected
						CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(0);
						else if(CDCExx005MainWindow.memory.readBitRegister(0, 0)==false & CDCExx005MainWindow.memory.readBitRegister(1, 0)==true) //Input (stdby)
							CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(1);
								else if(CDCExx005MainWindow.memory.readBitRegister(0, 0)==true & CDCExx005MainWindow.memory.readBitRegister(1, 0)==false) //input buffer
									CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(2);
									else
										CDCExx005MainWindow.f.inputBufferSelect.setSelectedIndex(3);

					if(CDCExx005MainWindow.memory.readBitRegister(4, 0)==true)	//ac
						CDCExx005MainWindow.f.ACDCTermination.setSelectedIndex(1);
					else
						CDCExx005MainWindow.f.ACDCTermination.setSelectedIndex(0);
					CDCExx005MainWindow.f.setVisible(true);
			}
		});
	}
	/**
	 * Gives a size of 41 by 36.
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
