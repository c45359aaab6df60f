/*
 * Text button labelled Loop Filter that owns one LoopFilterFrame, reused on every click. Clicking
 * reads register 1, selects the chargepumpandfilter entry given by bits 29..26, and shows the
 * frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.LoopFilterFrame;

public class LoopFilterButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 70;
	int length = 76;
	public LoopFilterFrame f;
	public LoopFilterButton(){

		setMargin(new Insets(1, 1, 1, 1));
		setText("Loop Filter");
		f = new LoopFilterFrame();
		setLayout(null);
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
									long tempLong = CDCExx005MainWindow.memory.readRegister(1);

									// Mask 0x3C000000 and shift by 26 give 0 to 15, for example
									// 0x0C000000 selects index 3. JComboBox.setSelectedIndex
									// throws if that index is past the last entry.
									f.chargepumpandfilter.setSelectedIndex((int)((tempLong&0x3C000000)>>26));
									f.setVisible(true);
			}
		});
	}
	/**
	 * The preferred size is 76 pixels wide and 70 tall.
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
