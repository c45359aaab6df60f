/*
 * Builds a small window, titled by its caller, with three drop-downs for input buffer termination,
 * buffer type and AC/DC termination. Ok turns each selection into single-bit writes through
 * CDCExx005MainWindow.memory.writeBitRegister, every one of them with 0 as the second argument. It
 * then has the SPI debug view refresh register 0 and disposes the frame. Cancel and the close
 * button just dispose it.
 */
package windows;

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

public class InputBufferFrame extends JFrame{
	
	private static final long serialVersionUID = 1L;
	
	MyPanel mainPanel= new MyPanel(220,200);
	String[] norInvString= new String[]{"Normal","Inverted"};
	String[] enDisString= new String[]{"Enabled","Disabled"}; 
	String[] disEnString= new String[]{"Disabled","Enabled"}; 
	String[] SelectString={"Disabled","LVPECL","LVDS","LVCMOS"};
	String[] ACDCString=new String[]{"AC Termination","DC Termination"};
	
	public JComboBox inputBufferTermination= new JComboBox<>(enDisString);
	public JComboBox inputBufferSelect= new JComboBox<>(SelectString);
	public JComboBox ACDCTermination= new JComboBox<>(ACDCString);
	
	JButton ok= new JButton ("Ok");
	
	JButton cancel= new JButton("Cancel");
	
	
	public InputBufferFrame( String name){
	//****************** Set the frame icon to TI Logo **********************************
		ImageIcon tiImage= new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo= tiImage.getImage();
			setIconImage(tiLogo);
			
	//****************** set the initial location of this window in the middle of the screen ********************
		final Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 200 by 220 window, the reverse of the pair given to the main MyPanel.
		final int w= 200;
		final int h= 220;
		final int x= (dim.width- w)/2;
		final int y= (dim.height- h)/2;
		this.setLocation( x, y);
			
	//*******************  set the title and close behaviour of this window ****************************
		this.setTitle(name);
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
	//*******************  add the main panel to the content frame ***************************	
		mainPanel.setLayout( null);
		Insets insets= mainPanel.getInsets();
		
		JLabel inputBufferTerminationLabel= new JLabel("Input Buffer Termination");
		mainPanel.add(inputBufferTerminationLabel);
		inputBufferTerminationLabel.setBounds(20+insets.left, 20+insets.top, 150, 25);
		mainPanel.add( inputBufferTermination);
		inputBufferTermination.setBounds(20+insets.left, 40+insets.top, 150, 25);
		
		JLabel inputBufferSelectLabel= new JLabel("Input Buffer Select");
		mainPanel.add(inputBufferSelectLabel);
		inputBufferSelectLabel.setBounds(20+insets.left, 70+insets.top, 150, 25);
		mainPanel.add(inputBufferSelect);
		inputBufferSelect.setBounds(20+insets.left, 90+insets.top, 150, 25);
		
		JLabel ACDCTerminationLabel= new JLabel("AC/DC Termination");
		mainPanel.add(ACDCTerminationLabel);
		ACDCTerminationLabel.setBounds(20+insets.left, 120+insets.top, 150, 25);
		mainPanel.add(ACDCTermination);
		ACDCTermination.setBounds(20+insets.left, 140+insets.top, 150, 25);

		mainPanel.add(ok);
		ok.setBounds(10+insets.left, 180+insets.top, 80, 25);
		ok.addActionListener(new ActionListener(){
			public void actionPerformed( ActionEvent evt){
				// The written bit is the inverse of the label: "Enabled", index 0, writes false
				// and "Disabled" writes true.
				if ( inputBufferTermination.getSelectedIndex()==0)
				{
					CDCExx005MainWindow.memory.writeBitRegister(5, 0, false);
				}else{
					CDCExx005MainWindow.memory.writeBitRegister(5, 0, true);
				}
				
				// The index is split into two bits: its high bit goes to the write whose first
				// argument is 0 and its low bit to the write whose first argument is 1. For
				// example, LVDS is index 2, binary 10, and writes true then false, while LVCMOS,
				// index 3, writes true twice.
				switch( inputBufferSelect.getSelectedIndex()){
					case 0:
						CDCExx005MainWindow.memory.writeBitRegister(0, 0, false);
						CDCExx005MainWindow.memory.writeBitRegister(1, 0, false);
						break;
				
					case 1:
						CDCExx005MainWindow.memory.writeBitRegister(0, 0, false);
						CDCExx005MainWindow.memory.writeBitRegister(1, 0, true);
						break;
				
					case 2:
						CDCExx005MainWindow.memory.writeBitRegister(0, 0, true);
						CDCExx005MainWindow.memory.writeBitRegister(1, 0, false);
						break;
				
					case 3:
						CDCExx005MainWindow.memory.writeBitRegister(0, 0, true);
						CDCExx005MainWindow.memory.writeBitRegister(1, 0, true);
						break;
					default: 
						break;
				}
				
				// "AC Termination", index 0, writes false to the bit whose first argument is 4;
				// "DC Termination" writes true.
				if ( ACDCTermination.getSelectedIndex()==0)
				{
					CDCExx005MainWindow.memory.writeBitRegister(4, 0, false);
				}else{
					CDCExx005MainWindow.memory.writeBitRegister(4, 0, true);
				}
				
				// The refresh runs after all three writes, so the debug view shows register 0 with
				// every change applied.
				CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(0);
				dispose();
			}
		});
		
		// ********** cancel button ************************************************************
		mainPanel.add(cancel);
		cancel.setBounds(100 + insets.left, 180 + insets.top, 80, 25);
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				dispose();
			}

		});
		
		/**
		  * if user press x button in window, execute cancel action
		  */
		this.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e) {
				// Together with DO_NOTHING_ON_CLOSE below, this makes closing the window follow
				// Cancel's path.
				cancel.doClick();
			}
		});
		
		add( mainPanel);
		setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE);
		pack();
	}
}
