/*
 * Text button for one output divider, numbered by the constructor's int. It owns an
 * OutputDividerFrame built with that same number. Clicking reads register 0 from the shared memory
 * and takes the four-bit divide code for this divider. It maps that code to a divideBy index and
 * then shows the frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.OutputDividerFrame;

public class OutputdividerButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 146;
	int length = 35;
	public OutputDividerFrame f;
	int dividerNo;
	public float InputODB = (float) 0.0;
	public float OutputODB = (float) 0.0;

	public OutputdividerButton(int name) { // default size button
		setMargin(new Insets(1, 1, 1, 1));
		setText("Output Divider "+name);
		dividerNo = name;
		f = new OutputDividerFrame(name);
		setLayout(null);
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					long tempLong = CDCExx005MainWindow.memory.readRegister(0);
					// Divider 0 uses bits 22..19 and divider 1 bits 26..23. Any other number
					// leaves the whole register value in tempLong, so the switch sees that
					// unmasked value.
					if(dividerNo==0){
						tempLong = (tempLong&0x00780000)>>19;
					}
					else if(dividerNo==1){
						tempLong = (tempLong&0x07800000)>>23;
					}

					// Codes 1 to 6 select indexes 0 to 5, code 8 selects 6, and codes 10 to 15
					// select 7 to 12; e.g. 0x00500000 for divider 0 gives code 10 and index 7.
					// Codes 0, 7, 9 and any unlisted value leave the selection unchanged.
					switch((int)tempLong){
					  case 1:
						  f.divideBy.setSelectedIndex( 0 );
							break;
					  case 2:
						  f.divideBy.setSelectedIndex( 1 );
							break;
					  case 3:
						  f.divideBy.setSelectedIndex( 2 );
							break;
					  case 4:
						  f.divideBy.setSelectedIndex( 3 );
							break;
					  case 5:
						  f.divideBy.setSelectedIndex( 4 );
							break;
					  case 6:
						  f.divideBy.setSelectedIndex( 5 );
							break;
					  case 8:
						  f.divideBy.setSelectedIndex( 6 );
							break;
					  case 10:
						  f.divideBy.setSelectedIndex( 7 );
							break;
					  case 11:
						  f.divideBy.setSelectedIndex( 8 );
							break;
					  case 12:
						  f.divideBy.setSelectedIndex( 9 );
							break;
					  case 13:
						  f.divideBy.setSelectedIndex( 10);
							break;
					  case 14:
						  f.divideBy.setSelectedIndex(11 );
							break;
					  case 15:
						  f.divideBy.setSelectedIndex( 12 );
							break;
					}

					f.setVisible(true);
			}
		});
	}
	/**
	 * The preferred size is 35 pixels wide and 146 tall.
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
