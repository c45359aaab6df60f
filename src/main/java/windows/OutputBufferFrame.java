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

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

/**
 * Dialog that sets the buffer type of output 0 or 1 through two bits and updates that output's
 * button image.
 */
public class OutputBufferFrame extends JFrame
{
  private static final long serialVersionUID = 1L;
  // Declaring the main panel
  MyPanel         mainPanel                = new MyPanel(190, 210);
  // Declaring the output buffer panel
  MyPanel         outputBufferPanel        = new MyPanel(100, 175);
  // Declaring the output buffer label and its buffer types
  JLabel          outputBufferLabel        = new JLabel("Output Buffer Type");
  /**
   * Index order maps to the bit pairs written on Ok: LVPECL 11, LVCMOS 01, LVDS 10, disabled 00.
   */
  String[]        type =
  {
    "LVPECL",
    "LVCMOS",
    "LVDS",
	"Output Disabled"
  };
  public JComboBox  outputBuffer  = new JComboBox(type);
  public JLabel  resistor  = new JLabel(new ImageIcon("Images/150Termination.png"));
  // Declaring the Ok and Cancel buttons
  JButton         ok                       = new JButton("Ok");
  JButton         cancel                   = new JButton("Cancel");  
  int bufferNo;
  Icon imageButton;
  Icon imageRolloverButton;
  Icon imagePressedButton; 
  /**
   * Visual dialog box for setting the output buffer style
   * 
   * @param name
   *            is the number of the output buffer
   */
  public OutputBufferFrame(int name)
  {
	// Only 0 and 1 change register bits; any other number still updates the button images at this
	// index.
	bufferNo = name;  
	  
	// Changing the frame's icon
    ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
    Image tiLogo = tiImage.getImage();
    setIconImage(tiLogo);

    // Centering this frame
    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
    int w = 210;
    int h = 190;
    int x = (dim.width - w) / 2;
    int y = (dim.height - h) / 2;
    setLocation(x, y);
    setTitle("Output Buffer Config " + name);

    // Defining the close operation
    setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
    // Creating and adding the main panel
    mainPanel.setLayout(null);
    final Insets insetsMain = mainPanel.getInsets();
    // Creating the output buffer panel to be added at the main panel
    outputBufferPanel.setLayout(null);
    Insets outputBufferInsets = outputBufferPanel.getInsets();
    // Adding a title at the output buffer panel border
    Border outputBufferBorder = BorderFactory.createTitledBorder("Output Buffer");
    outputBufferPanel.setBorder(outputBufferBorder);
    // Adding the output buffer panel at the main panel
    mainPanel.add(outputBufferPanel);
    outputBufferPanel.setBounds(10 + insetsMain.left, 10 + insetsMain.top, 175, 100);
    // Adding the output buffer label at the output buffer panel
    outputBufferPanel.add(outputBufferLabel);
    outputBufferLabel.setBounds(10 + outputBufferInsets.left, 25 + outputBufferInsets.top, 130,25);
    // Adding the output buffer combo box at the output buffer panel
    outputBufferPanel.add(outputBuffer);
    outputBuffer.setBounds(10 + outputBufferInsets.left, 45 + outputBufferInsets.top, 130,25);


    // Declaring the Ok Button, for treating the output buffer choice
    mainPanel.add(ok);

    ok.setBounds(10 + insetsMain.left, 130 + insetsMain.top, 80, 25);
    ok.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(final ActionEvent evt)
        {        		
        	if(bufferNo==0){
        		// Output 0's LVPECL label is hidden first and shown again only when LVPECL is
        		// chosen.
        		CDCExx005MainWindow.outputLabel1.setVisible(false);
	    		switch(outputBuffer.getSelectedIndex()){
	    		// Output 0 uses bits 24 and 25 of register 0.
	    		case 0: CDCExx005MainWindow.memory.writeBitRegister(24, 0, true);
	    		        CDCExx005MainWindow.memory.writeBitRegister(25, 0, true);
	    		        CDCExx005MainWindow.outputLabel1.setVisible(true);
	    		        break;
	    		case 1: CDCExx005MainWindow.memory.writeBitRegister(24, 0, false);
	    		        CDCExx005MainWindow.memory.writeBitRegister(25, 0, true);
	    		        break;	
	    		case 2: CDCExx005MainWindow.memory.writeBitRegister(24, 0, true);
	    		        CDCExx005MainWindow.memory.writeBitRegister(25, 0, false);
	    		        break;
	    		case 3: CDCExx005MainWindow.memory.writeBitRegister(24, 0, false);
	    		        CDCExx005MainWindow.memory.writeBitRegister(25, 0, false);
	    		        break;
	    		default: break;
	    		}        		
        	} else
        		if(bufferNo==1){
        			// Output 1 uses bits 26 and 27 of register 0 and its own label.
        			CDCExx005MainWindow.outputLabel2.setVisible(false);
    	    		switch(outputBuffer.getSelectedIndex()){
    	    		case 0: CDCExx005MainWindow.memory.writeBitRegister(26, 0, true);
    	    		        CDCExx005MainWindow.memory.writeBitRegister(27, 0, true);
    	    		        CDCExx005MainWindow.outputLabel2.setVisible(true);
    	    		        break;
    	    		case 1: CDCExx005MainWindow.memory.writeBitRegister(26, 0, false);
    	    		        CDCExx005MainWindow.memory.writeBitRegister(27, 0, true);
    	    		        break;	
    	    		case 2: CDCExx005MainWindow.memory.writeBitRegister(26, 0, true);
    	    		        CDCExx005MainWindow.memory.writeBitRegister(27, 0, false);
    	    		        break;
    	    		case 3: CDCExx005MainWindow.memory.writeBitRegister(26, 0, false);
    	    		        CDCExx005MainWindow.memory.writeBitRegister(27, 0, false);
    	    		        break;
    	    		default: break;
    	    		}   
        		}      
        	// LVCMOS gets a narrower button (26 wide) and its own images; every other type uses
        	// the 52 wide buffer images.
        	if (outputBuffer.getSelectedIndex()==1){
        		CDCExx005MainWindow.outputbufferbutton[bufferNo].width = 26;   
        		imageButton = new ImageIcon("Images/OutputLVCMOS"+bufferNo+"Unpressed.png");
    			imageRolloverButton = new ImageIcon("Images/OutputLVCMOS"+bufferNo+"Scrolled.png");
    			imagePressedButton  = new ImageIcon("Images/OutputLVCMOS"+bufferNo+"Pressed.png");      
        	} else {
        		CDCExx005MainWindow.outputbufferbutton[bufferNo].width = 52;   
        		imageButton = new ImageIcon("Images/OutputBuffer"+bufferNo+"Unpressed.png");
    			imageRolloverButton = new ImageIcon("Images/OutputBuffer"+bufferNo+"Scrolled.png");
    			imagePressedButton  = new ImageIcon("Images/OutputBuffer"+bufferNo+"Pressed.png");
        	}
    		CDCExx005MainWindow.outputbufferbutton[bufferNo].setIcon(imageButton);
    		CDCExx005MainWindow.outputbufferbutton[bufferNo].setRolloverIcon(imageRolloverButton);
    		CDCExx005MainWindow.outputbufferbutton[bufferNo].setPressedIcon(imagePressedButton);    		
    		// Both outputs' buffer bits are in register 0, so only that register is refreshed.
    		CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(0);
        	dispose();
            new ButtonsUpdate();
        }
      }
      );
    mainPanel.add(cancel);
    // Declaring the Cancel Button, for closing this frame
    cancel.setBounds(100 + insetsMain.left, 130 + insetsMain.top, 80, 25);
    cancel.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(final ActionEvent evt)
        {
          dispose();
        }
      }
    );

    // Adding a window listener
    addWindowListener(new WindowAdapter()
      {
        @Override
        public void windowClosing(final WindowEvent evt)
        {
        	// Closing the window acts as Cancel, leaving registers and images unchanged.
        	cancel.doClick();
        }
      }
    );  
    add(mainPanel);
    // Defining the close operation
    setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    pack();
  }
}
