/*
 * Text button labelled Prescaler that owns one PrescalerFrame, reused on every click. Clicking
 * reads register 1 from the shared memory and maps bits 14..13 to a prescalerDivider index. It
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
import windows.PrescalerFrame;

public class PrescalerButton extends JButton{

	private static final long serialVersionUID = 1L;
	int width = 88;
	int length = 47;
	public PrescalerFrame f;
	public float OutputPB;

	public PrescalerButton(){

		setMargin(new Insets(1, 1, 1, 1));
		setText("Prescaler");
		f = new PrescalerFrame();
		setLayout(null);

		addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent evt) {
					long tempLong = CDCExx005MainWindow.memory.readRegister(1);
					int pre = 0;
					// The mask keeps only bits 14..13, so the value is 0 to 3 and one case always
					// matches. The mapping is 0 to 3, 1 to 1, 2 to 2, 3 to 0; e.g. 0x4000 gives 2
					// and index 2.
					switch((int)((tempLong&0x00006000)>>13)){
					case 0:
						pre = 3; break;
					case 1:
						pre = 1; break;
					case 2:
						pre = 2; break;
					case 3:
						pre = 0; break;
					}

					f.prescalerDivider.setSelectedIndex(pre);
					f.setVisible(true);

			}
		});
	}
	/**
	 * The preferred size is 47 pixels wide and 88 tall.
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
