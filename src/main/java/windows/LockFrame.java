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

/**
 * Dialog that picks the lock detect window setting and stores it in bits 17 and 18 of register 0.
 */
public class LockFrame extends JFrame
  {
	  private static final long serialVersionUID = 1L;
    // Declaring the main panel
    MyPanel mainPanel = new MyPanel(130, 280);
    // Declaring the lock select combo box and its label
    JLabel selectLockLabel = new JLabel("Select Lock Detect Window");
    /**
     * The list index, not the text, is what gets written, so the order of these entries must stay
     * 0..3.
     */
    String[] typeLock = new String[]
    {
      "0",
      "1",
      "2",
      "3",  
    };
    public JComboBox selectLock = new JComboBox(typeLock);
    // Declaring the Ok and Cancel buttons
    JButton ok     = new JButton("Ok");
    JButton cancel = new JButton("Cancel");
    /**
     * Visual dialog box for the lock detect window settings
     */
    public LockFrame()
    {
    	// Changing the frame's icon 
        ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
        Image tiLogo = tiImage.getImage();
        setIconImage(tiLogo);
        
        // Centering this frame
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = 280;
        int h = 130;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        setLocation(x, y);
        setTitle("Lock Detect Settings");

        // Defining the close operation
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        // Creating and adding the main panel
        mainPanel.setLayout(null);
        Insets insetsMain = mainPanel.getInsets();
        
        mainPanel.add(selectLockLabel);
        selectLockLabel.setBounds((10 + insetsMain.left), (40 + insetsMain.top), 165,25);
        mainPanel.add(selectLock);
        selectLock.setBounds((10 + insetsMain.left), (60 + insetsMain.top), 155,25);
        selectLock.addActionListener(new ActionListener() 
        {
          @Override
          public void actionPerformed(ActionEvent evt) 
          {
          }
        });
        
        // Declaring the Ok Button, for treating the lock choice
        mainPanel.add(ok);
        ok.setBounds(185 + insetsMain.left, 35 + insetsMain.top, 80, 25);
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) 
            {
            	int tempLong = 0;
            	tempLong = CDCExx005MainWindow.memory.readRegister(0);
        		// Mask 0x60000 clears bits 17 and 18 only; index 3 becomes 0x60000 after the shift
        		// below.
        		tempLong = tempLong & (~0x00060000);
        		tempLong = tempLong | (selectLock.getSelectedIndex() << 17);
        		CDCExx005MainWindow.memory.writeRegister(0, tempLong);     		
        		CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(0);
        		dispose();
            }
        });
        
        mainPanel.add(cancel);
        // Declaring the Cancel Button, for closing this frame
        cancel.setBounds(185 + insetsMain.left, 70 + insetsMain.top, 80, 25);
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
          public void windowClosing(WindowEvent evt)
            {
          	// Closing the window acts as Cancel and writes nothing.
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
