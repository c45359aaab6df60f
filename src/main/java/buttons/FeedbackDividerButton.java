/*
 * Text button that owns one FeedbackDividerFrame, created in the constructor and reused on every
 * click. Clicking reads register 1 from the shared memory, copies two bit fields of it into the
 * frame's combo boxes, and then shows the frame.
 */
package buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import windows.CDCExx005MainWindow;
import windows.FeedbackDividerFrame;

public class FeedbackDividerButton extends JButton {

	private static final long serialVersionUID = 1L;
	int width = 70;
	int length = 38;
	public FeedbackDividerFrame f;
	public float InputFDB = (float) 0.0;
	public float OutputFDB = (float) 0.0;
	public FeedbackDividerButton() { // default size button

		setMargin(new Insets(1, 1, 1, 1));
		String buttontext = "<html><P ALIGN=center> Feedback <br>Divider<br></html>";
		setText(buttontext);
		f = new FeedbackDividerFrame();
		setLayout(null);
		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					long tempLong = CDCExx005MainWindow.memory.readRegister(1);

						// Finds the entry of fbDividerRegisterValues equal to bits 22..15 (mask
						// 0x007F8000, values 0 to 255); if no entry matches, the fbDivider
						// selection is left unchanged.
						for(int i=0;i<f.fbDividerRegisterValues.length;i++)
						{
							if(f.fbDividerRegisterValues[i]==(int)((tempLong&0x007F8000)>>15))
							{
								f.fbDivider.setSelectedIndex(i);
								break;
							}

						}

						// Bits 25..23 give 0 to 7; values 0 to 6 become the same index, while 7
						// also maps to index 6, so codes 6 and 7 show as the same entry.
						if((int)((tempLong&0x03800000)>>23)==7)
							f.bypassDivider.setSelectedIndex(6);
							else
								f.bypassDivider.setSelectedIndex((int)((tempLong&0x03800000)>>23));
					f.setVisible(true);
			}
		});
	}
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
