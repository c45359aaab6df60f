/*
 * Builds a window where the user picks a feedback divider and a bypass divider; on Ok both choices
 * are packed into register 1 of the register memory held on CDCExx005MainWindow. The feedback
 * choice is translated through a parallel table of register codes, while the bypass choice is
 * written almost directly as its list index. After the write the window closes, the SPI debug view
 * re-reads that register, and a ButtonsUpdate is created. Cancel and the window's close button
 * only dispose the frame.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class FeedbackDividerFrame extends JFrame{
		
		private static final long serialVersionUID = 1L;
		MyPanel mainPanel= new MyPanel(100,480);
		//Labels
		JLabel fbDividerLabel= new JLabel ("Select FB Divider Value");
		JLabel bypassDividerLabel= new JLabel ("Select Bypass Divider Value");
		
		/**
		 * Only the positions of these strings matter to the register write, because Ok uses the
		 * selected index to look up fbDividerRegisterValues.
		 */
		public static String[] fbDividerValues = new String[]{"8","12","16","20","24","32","36","40",
															"48","56","60","64","72","80","84","96",
															"100","108","112","120","128","140","144","160",
															"168","180","192","200","216","224","240","252",
															"256","280","288","300","320","336","360","384",
															"392","400","420","432","448","480","500","504",
															"512","560","576","588","600","640","672","700",
															"720","768","784","800","840","896","960","980",
															"1024","1120","1280"};
		/**
		 * Indices 0 to 5 are written to the bypass field as they are; "Disabled", index 6, is
		 * written as 7.
		 */
		public static String[] bypassDividerValues= new String[]{"2","5","8","10","16","20","Disabled"};
		//register codes matching fbDividerValues index by index
		public int[] fbDividerRegisterValues={0,1,2,3,5,6,9,7,10,24,
											11,14,21,15,25,22,19,73,26,23,30,27,53,31,57,81,
											54,51,85,58,55,89,62,59,86,83,63,90,87,94,216,115,
											91,181,122,95,147,185,126,123,182,217,151,127,186,155,
											183,190,218,159,187,222,191,219,254,223,255};

		

		public JComboBox fbDivider;
		public JComboBox bypassDivider;

		//Buttons
		JButton ok;
		JButton cancel;
		
		public FeedbackDividerFrame(){
			
			fbDivider = new JComboBox<>(fbDividerValues);
			bypassDivider = new JComboBox<>(bypassDividerValues);
			ok= new JButton ("Ok");
			cancel= new JButton ("Cancel");
			//****************** Set the frame icon to TI Logo **********************************
					ImageIcon tiImage= new ImageIcon("Images/LogoTexasInstruments.gif");
					Image tiLogo= tiImage.getImage();
					setIconImage(tiLogo);
					
			//****************** set the initial location of this window in the middle of the screen ********************
					final Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
					final int w= 480;
					final int h= 100;
					final int x= (dim.width- w)/2;
					final int y= (dim.height- h)/2;
					this.setLocation( x, y);
					
			//*******************  set the title and close behaviour of this window ****************************	
					this.setTitle("Feedback Divider Settings");
					setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			
			//****************** add the main panel to the content frame ******************************************
					mainPanel.setLayout(null);
					Insets insets= mainPanel.getInsets();//returns an Insets object that contains this container's inset values.
					
		    // ***** Labels and select boxes ********************
					mainPanel.add(fbDividerLabel);
					fbDividerLabel.setBounds(20+insets.left, 20+insets.top, 160, 25);	
					mainPanel.add(fbDivider);
					fbDivider.setBounds(20+insets.left, 40+insets.top, 140, 25);
					fbDivider.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent evt){
							
						}
					});
					
					mainPanel.add(bypassDividerLabel);
					bypassDividerLabel.setBounds(200+insets.left, 20+insets.top, 160, 25);	
					mainPanel.add(bypassDivider);
					bypassDivider.setBounds(200+insets.left, 40+insets.top, 140, 25);
					bypassDivider.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent evt){
							
						}
					});
				
			//****************** create new buttons and set location into mainPanel *************** 
					//ok Button
					mainPanel.add( ok);
					ok.setBounds( 380+insets.left, 20+insets.top, 80, 25);
					ok.addActionListener( new ActionListener(){
						public void actionPerformed( ActionEvent evt){
							int tempLong= 0;
							// The current value is read first so that bits outside the two divider
							// fields keep their values.
							tempLong= CDCExx005MainWindow.memory.readRegister(1);
							// 0xFC007FFF clears bits 15 to 25, where bits 15 to 22 take the
							// feedback code and bits 23 to 25 take the bypass value, which is at
							// most 7.
							tempLong= tempLong & 0xFC007FFF;
							tempLong= tempLong | fbDividerRegisterValues[fbDivider.getSelectedIndex()]<<15;
							if(bypassDivider.getSelectedIndex()==6)
							{
								// For example, choosing "16" and "Disabled" ORs 2 << 15 = 0x10000
								// and 7 << 23 = 0x3800000 onto the masked value.
								tempLong= tempLong | 7<<23;
							}else{
								tempLong= tempLong | bypassDivider.getSelectedIndex()<<23;
							}
							
							CDCExx005MainWindow.memory.writeRegister(1, tempLong);
							dispose();
							// The debug view re-reads register 1 only after the write above, so it
							// shows the new value.
							CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
							new ButtonsUpdate();
						}
					});
					
					//cancel Button
					mainPanel.add( cancel);
					cancel.setBounds( 380+insets.left, 55+insets.top, 80, 25);
					cancel.addActionListener(new ActionListener(){
						public void actionPerformed( ActionEvent e){
							dispose();
						}
					});
					
					/**
					  * if user press x button in window, execute cancel action
					  */
					this.addWindowListener(new WindowAdapter(){
						@Override
						public void windowClosing(WindowEvent e) {
							// Together with DO_NOTHING_ON_CLOSE below, this makes the close button
							// take Cancel's path.
							cancel.doClick();
						}
					});
					
					add(mainPanel);//add main panel to the frame
					setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					pack();
					
		

	}
}
