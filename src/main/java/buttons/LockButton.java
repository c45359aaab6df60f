/*
 * Text button labelled Lock that owns one LockFrame, reused on every click. Clicking reads
 * register 0 from the shared memory, selects the selectLock entry given by bits 18..17, and shows
 * the frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.LockFrame;

public class LockButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 47;
	int length = 25;
	LockFrame f;
	public LockButton(){

		f = new LockFrame();

		setMargin(new Insets(1, 1, 1, 1));
		setText("Lock");
		setLayout(null);

		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					long tempLong = CDCExx005MainWindow.memory.readRegister(0);

					// Mask 0x00060000 and shift by 17 give 0 to 3; e.g. 0x00040000 selects index
					// 2.
					f.selectLock.setSelectedIndex((int)((tempLong&0x00060000)>>17)); //read bit 17 t 18

					f.setVisible(true);
			}
		});

	}
	/**
	 * The preferred size is 25 pixels wide and 47 tall.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(length, width);
	}
	public void paintComponent(Graphics g){
		super.paintComponent(g);
	}

	public int getLength(){
		return length;
	}
	public int getWidth(){
		return width;
	}
}
