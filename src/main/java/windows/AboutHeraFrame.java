package windows;

import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class AboutHeraFrame extends JFrame{
	   private static final long serialVersionUID = 1L;
	   MyPanel mainPanel= new MyPanel(80,350);
	   //Labels
	   JLabel controlGUILabel= new JLabel ("CDCE62005 EVM Software v1.1.9");
	   JLabel copyrightLabel= new JLabel ("Copyright (C) 2011");
	   //Buttons
	   JButton ok= new JButton("Ok");

	public AboutHeraFrame(){
		
		//****************** Set the frame icon to TI Logo **********************************
		ImageIcon tiImage= new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo= tiImage.getImage();
		setIconImage(tiLogo);
		
		//****************** set the initial location of this window in the middle of the screen ********************
		final Dimension dim= Toolkit.getDefaultToolkit().getScreenSize();
		// These sizes mirror the MyPanel arguments, given there as (height, width). The location
		// is set before pack(), so centring uses these numbers rather than the packed size. On a
		// 1920x1080 screen this gives x=785, y=500.
		final int w= 350;
		final int h= 80;
		final int x= (dim.width- w)/2;
		final int y= (dim.height- h)/2;
		this.setLocation( x, y);
		
		//*******************  set the title and close behaviour of this window ****************************	
		this.setTitle("About CDCE62002 v1.1.9 Control GUI");
		// This is overridden by DISPOSE_ON_CLOSE below. The later call decides the close
		// behaviour.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
			
		//****************** add the main panel to the content frame ******************************************
		mainPanel.setLayout(null);
		Insets insets= mainPanel.getInsets();//returns an Insets object that contains this container's inset values.
		
		// ***** All Labels ********************
		mainPanel.add(controlGUILabel);
		controlGUILabel.setBounds(30+insets.left, 20+insets.top, 190, 25);	
		mainPanel.add(copyrightLabel);
		copyrightLabel.setBounds(30+insets.left, 40+insets.top, 165, 25);
		
		//****************** create new buttons and set location into mainPanel *************** 
		mainPanel.add(ok);
		ok.setBounds(250+insets.left, 20+insets.top, 80, 25);
		ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				// Disposing frees the frame. Showing it again needs a new instance.
				dispose();
			}
		});
		add(mainPanel);//add main panel to the frame
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		pack();
	}
}
