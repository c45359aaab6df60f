/*
 * Builds a window of drop-down selectors grouped in two titled panels, "External Control Pins" and
 * "CD MODE PINS", inside one main panel with Ok and Cancel buttons. All of the work happens in the
 * constructor. Every component is placed by absolute bounds offset by its parent's insets, so
 * moving one control means editing its numbers by hand. Ok, Cancel and the window's close button
 * all end in dispose(); the close button gets there by clicking Cancel in code.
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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class ExternalControlPinsFrame extends JFrame{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Each MyPanel pair here is, in reverse order, the width and height used later: 360 by 295 for
	 * centring the frame, and 165 by 275 and 165 by 225 for the two child panels' bounds.
	 */
	MyPanel mainPanel= new MyPanel(295, 360);
	MyPanel externalControlPinsPanel= new MyPanel(275, 165);
	MyPanel cdModePinsPanel= new MyPanel(225, 165);
	
	//Labels
	JLabel powerDownLabel= new JLabel("Power Down");
	JLabel resetHoldLabel= new JLabel("/RESET or /HOLD");
	JLabel resetPinModeLabel= new JLabel("Reset Pin Mode");
	JLabel referenceSelectLabel= new JLabel("Reference Select");
	JLabel modeSelectLabel= new JLabel("Mode Select Output");
	
	JLabel cd1Label= new JLabel("CD1");
	JLabel cd2Label= new JLabel("CD2");
	JLabel cd3Label= new JLabel("CD3");
	JLabel auxSelLabel= new JLabel("AUX_SEL");
	//Arrays
	String[] power= {"","Power Down","Normal"};
	String[] loHiString= {"","Low","High"};
	String[] reHoString= {"","RESET","/HOLD"};
	String[] sePrString= {"", "Secondary","Primary"};
	String[] modes= {"","CD MODE","SPI MODE"};
	
	//Select Boxes
	JComboBox powerDown= new JComboBox<>(power);
	JComboBox resetHold= new JComboBox<>(loHiString);
	JComboBox resetPinMode= new JComboBox<>(reHoString);
	JComboBox referenceSelect= new JComboBox<>(sePrString);
	JComboBox modeSelect= new JComboBox<>(modes);
	
		
	/**
	 * Like resetHold, these four boxes are built from the same loHiString array, but each
	 * JComboBox keeps its own selection.
	 */
	JComboBox cd1= new JComboBox<>(loHiString);
	JComboBox cd2= new JComboBox<>(loHiString);
	JComboBox cd3= new JComboBox<>(loHiString);
	JComboBox auxSel= new JComboBox<>(loHiString);
	
	//buttons
	JButton ok= new JButton ("Ok");
	JButton cancel= new JButton ("Cancel");
	
	public ExternalControlPinsFrame(){
	//****************** Set the frame icon to TI Logo **********************************
		ImageIcon tiImage= new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo= tiImage.getImage();
		setIconImage(tiLogo);
	//****************** set the initial location of this window in the middle of the screen ********************
		final Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
		final int w= 360;
		final int h= 295;
		final int x= (dim.width- w)/2;
		final int y= (dim.height- h)/2;
		this.setLocation( x, y);
	//*******************  set the title and close behaviour of this window ****************************	
		this.setTitle("External Control Pins");
		// This holds only until the end of the constructor, where DO_NOTHING_ON_CLOSE replaces it.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	//****************** add the main panel to the content frame ******************************************
		mainPanel.setLayout(null);
		// With a null layout each child appears only where its setBounds puts it, and adding the
		// insets makes positions count from inside the panel's edge.
		Insets insetsMain= mainPanel.getInsets();//returns an Insets object that contains this container's inset values.
		
    //****************** panel contains all settings for the external control pins ****************		
		externalControlPinsPanel.setLayout(null);
	    Insets controlPinsInsets= externalControlPinsPanel.getInsets();
	    
	    Border controlPinsBorder= BorderFactory.createTitledBorder("External Control Pins");
	    externalControlPinsPanel.setBorder(controlPinsBorder);
	    mainPanel.add( externalControlPinsPanel);
	    // Placed at x 10, y 10, 165 wide and 275 tall, so its last row ends at 240 + 25 = 265,
	    // inside that height.
	    externalControlPinsPanel.setBounds(10+insetsMain.left, 10+insetsMain.top, 165, 275);
	    externalControlPinsPanel.add( powerDownLabel);
		// Each row is a label with its combo box 20 pixels lower, and the rows step by 50: 20/40,
		// 70/90, 120/140, 170/190, 220/240.
		powerDownLabel.setBounds( 10+controlPinsInsets.left, 20+controlPinsInsets.top, 130, 25);
	    externalControlPinsPanel.add( powerDown);
	    powerDown.setBounds( 10+controlPinsInsets.left, 40+controlPinsInsets.top, 130, 25);
	    
	    powerDown.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	    externalControlPinsPanel.add( resetHoldLabel);
		resetHoldLabel.setBounds( 10+controlPinsInsets.left, 70+controlPinsInsets.top, 130, 25);
	    externalControlPinsPanel.add( resetHold);
	    resetHold.setBounds( 10+controlPinsInsets.left, 90+controlPinsInsets.top, 130, 25);	    
	    
	    resetHold.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	    
	    externalControlPinsPanel.add(resetPinModeLabel);
	    resetPinModeLabel.setBounds(10+controlPinsInsets.left, 120+controlPinsInsets.top, 130, 25);
	    externalControlPinsPanel.add(resetPinMode);
	    resetPinMode.setBounds( 10+controlPinsInsets.left, 140+controlPinsInsets.top, 130, 25);
	    
	    resetPinMode.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	    
	    externalControlPinsPanel.add(referenceSelectLabel);
	    referenceSelectLabel.setBounds(10+controlPinsInsets.left, 170+controlPinsInsets.top, 130, 25);
	    externalControlPinsPanel.add(referenceSelect);
	    referenceSelect.setBounds( 10+controlPinsInsets.left, 190+controlPinsInsets.top, 130, 25);	    

	    referenceSelect.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	    
	    externalControlPinsPanel.add(modeSelectLabel);
	    modeSelectLabel.setBounds(10+controlPinsInsets.left, 220+controlPinsInsets.top, 130, 25);
	    externalControlPinsPanel.add(modeSelect);
	    modeSelect.setBounds( 10+controlPinsInsets.left, 240+controlPinsInsets.top, 130, 25);	    

	    modeSelect.addActionListener( new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	    
	 //*********************** panel contains CD MODE PINS settings ***************************    
	    cdModePinsPanel.setLayout(null);
	   
	    Insets cdModeInsets= cdModePinsPanel.getInsets();
	    Border cdModeBorder= BorderFactory.createTitledBorder("CD MODE PINS");
	    
	    cdModePinsPanel.setBorder(cdModeBorder);
	   	mainPanel.add(cdModePinsPanel);
	   	// Placed at x 185 beside the first panel and at y 60, below the Ok and Cancel buttons that
	   	// sit at y 20 in the same column; its four rows end at 190 + 25 = 215 of its 225 height.
	   	cdModePinsPanel.setBounds( 185+insetsMain.left, 60+insetsMain.top, 165, 225);
	   	
	   	cdModePinsPanel.add(cd1Label);
	   	cd1Label.setBounds(10+cdModeInsets.left, 20+cdModeInsets.top, 130, 25);
	   	cdModePinsPanel.add(cd1);
	   	cd1.setBounds(10+cdModeInsets.left, 40+cdModeInsets.top, 130, 25);
	   	
	   	cd1.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	   	
	   	cdModePinsPanel.add(cd2Label);
	   	cd2Label.setBounds(10+cdModeInsets.left, 70+cdModeInsets.top, 130, 25);
	   	cdModePinsPanel.add(cd2);
	   	cd2.setBounds(10+cdModeInsets.left, 90+cdModeInsets.top, 130, 25);
	   	
	   	cd2.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	   	
	   	cdModePinsPanel.add(cd3Label);
	   	cd3Label.setBounds(10+cdModeInsets.left, 120+cdModeInsets.top, 130, 25);
	   	cdModePinsPanel.add(cd3);
	   	cd3.setBounds(10+cdModeInsets.left, 140+cdModeInsets.top, 130, 25);
	   	
	   	cd3.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
	   	
	   	cdModePinsPanel.add(auxSelLabel);
	   	auxSelLabel.setBounds(10+cdModeInsets.left, 170+cdModeInsets.top, 130, 25);
	   	cdModePinsPanel.add(auxSel);
	   	auxSel.setBounds(10+cdModeInsets.left, 190+cdModeInsets.top, 130, 25);
	   	
	   	auxSel.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent evt) {
				
			}
		});
		
	//****************** create new buttons and set location into mainPanel ***************		
		//ok Button
		mainPanel.add( ok);
		// Ok spans x 185 to 265 and Cancel spans 270 to 350, which together cover the 165-pixel
		// column of the CD MODE PINS panel below them.
		ok.setBounds( 185+insetsMain.left, 20+insetsMain.top, 80, 25);
		ok.addActionListener( new ActionListener(){
			public void actionPerformed( ActionEvent evt){
				dispose();
			}
		});
		
		//cancel Button
		mainPanel.add( cancel);
		cancel.setBounds( 270 + insetsMain.left, 20 + insetsMain.top, 80, 25);
		cancel.addActionListener(new ActionListener() {

			@Override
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
				// doClick fires Cancel's listener, so closing the window runs the same dispose()
				// as pressing Cancel.
				cancel.doClick();
			}
		});
		
		
		add(mainPanel);//add main panel to the frame
		// With this setting, closing is left entirely to the windowClosing listener above, so the
		// close button and Cancel follow one path.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		// pack() is called last so the frame is sized after every component has been added.
		pack();
		
	}
	    
	
	
	

}
