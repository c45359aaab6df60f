/*
 * Image button for one output buffer. The constructor's int picks its icon files and is passed to
 * its own OutputBufferFrame. Clicking reads a two-bit field of register 0 for buffer 0 or 1 and
 * prints trace lines to standard output. It then selects the frame's outputBuffer entry in reverse
 * order and shows the frame.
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

import windows.CDCExx005MainWindow;
import windows.OutputBufferFrame;

public class OutputBufferButton extends JButton {

	private static final long serialVersionUID = 1L;
	public int width = 52;
	int length = 60;
	int bufferNo;
	public OutputBufferFrame f;
	public float InputOBB = (float) 0.0;
	public float OutputOBB = (float) 0.0;


	public OutputBufferButton(int name) { // default size button
		bufferNo = name;

		Icon imageButton = new ImageIcon("Images/OutputBuffer"+name+"Unpressed.png");
		Icon imageRolloverButton = new ImageIcon("Images/OutputBuffer"+name+"Scrolled.png");
		Icon imagePressedButton = new ImageIcon("Images/OutputBuffer"+name+"Pressed.png");

		setFocusPainted(false);
		setIcon(imageButton);
		setRolloverEnabled(true);
		setRolloverIcon(imageRolloverButton);
		setPressedIcon(imagePressedButton);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new Insets(1, 1, 1, 1));
		f = new OutputBufferFrame(name);
		setLayout(null);

		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					// Stays 0 for any buffer number other than 0 or 1, which selects index 3.
					long tempLong=0;
					if(bufferNo==0)
					 {	//output0
						// Each trace print performs its own readRegister call, so the register is
						// read twice for one click.
						System.out.println("Lectura 0 "+Long.toHexString(CDCExx005MainWindow.memory.readRegister(0)));
						// Masking then shifting by 28 gives 0 to 3; e.g. 0x20000000 gives 2.
						tempLong = (CDCExx005MainWindow.memory.readRegister(0)&0x30000000)>>28;	//bits b29-b28
					}
					else if(bufferNo==1){
						//output1
						System.out.println("Lectura 1 "+Long.toHexString(CDCExx005MainWindow.memory.readRegister(0)&0xC0000000));
						// Shifting first and masking with 3 keeps only bits 31..30, so the result
						// is 0 to 3 however wide the long value is.
						tempLong = (CDCExx005MainWindow.memory.readRegister(0)>>30)&0x00000003;	//bits b31-b30
					}
						System.out.println("Buffer No = "+bufferNo+"  templong = "+Long.toHexString(tempLong));
						// The mapping is reversed: field 0 selects index 3, 1 selects 2, 2 selects
						// 1 and 3 selects 0.
						switch((int)tempLong){
					case 0:
						 f.outputBuffer.setSelectedIndex( 3 );
						break;
					case 1:
						f.outputBuffer.setSelectedIndex( 2 );
						break;
					case 2:
						f.outputBuffer.setSelectedIndex( 1 );
						break;
					case 3:
						f.outputBuffer.setSelectedIndex( 0 );
						break;
					}

					f.setVisible(true);
			}
		});
	}

	/**
	 * The preferred size is 60 pixels wide and 52 tall.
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
