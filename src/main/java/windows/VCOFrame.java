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

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

/**
 * Dialog that selects VCO 1 or VCO 2 (SELVCO, bit 0 of register 1) and shows the calibration word
 * of register 2. With auto VCO select on, ButtonsUpdate picks the VCO from the computed frequency.
 */
public class VCOFrame extends JFrame
  {
	private static final long serialVersionUID = 1L;
    // Declaring the main panel
    MyPanel mainPanel = new MyPanel(130, 280);
    // Declaring the VCO choice
    public JRadioButton vco1 = new JRadioButton("VCO 1");
    public JRadioButton vco2 = new JRadioButton("VCO 2");
    ButtonGroup vcoGroup = new ButtonGroup();
    public JCheckBox enableAutoVCO = new JCheckBox("Auto VCO Select");
    // The calibration word is read from the board, so the list only shows it.
    JLabel vcoCalibrationWordLabel = new JLabel("Calibration Word");
    public JComboBox vcoCalibrationWord = new JComboBox();
    // Declaring the Ok and Cancel buttons
    JButton ok     = new JButton("Ok");
    JButton cancel = new JButton("Cancel");

    public VCOFrame()
    {
    	// Changing the frame's icon 
        ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
        Image tiLogo = tiImage.getImage();
        setIconImage(tiLogo);
        
        // Centering this frame
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        // These repeat the panel size, because the frame is placed before pack(). Keep them in
        // step when resizing.
        int w = 280;
        int h = 130;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        setLocation(x, y);
        setTitle("VCO Settings");

        mainPanel.setLayout(null);
        Insets insetsMain = mainPanel.getInsets();

        vcoGroup.add(vco1);
        vcoGroup.add(vco2);
        mainPanel.add(vco1);
        vco1.setBounds(10 + insetsMain.left, 10 + insetsMain.top, 80, 25);
        mainPanel.add(vco2);
        vco2.setBounds(90 + insetsMain.left, 10 + insetsMain.top, 80, 25);
        mainPanel.add(enableAutoVCO);
        enableAutoVCO.setBounds(10 + insetsMain.left, 35 + insetsMain.top, 160, 25);
        // Auto select starts on. While it stays on, ButtonsUpdate may replace the radio choice
        // with its own.
        enableAutoVCO.setSelected(true);

        mainPanel.add(vcoCalibrationWordLabel);
        vcoCalibrationWordLabel.setBounds(10 + insetsMain.left, 65 + insetsMain.top, 120, 25);
        // 64 entries for calibration words 0 to 63. Entry i shows i, so the index is the word. A
        // register 2 word of 0x152 shows index 21 (0x152 >> 4).
        for (int i = 0; i < 64; i++)
        	vcoCalibrationWord.addItem("" + i);
        vcoCalibrationWord.setEnabled(false);
        mainPanel.add(vcoCalibrationWord);
        vcoCalibrationWord.setBounds(10 + insetsMain.left, 90 + insetsMain.top, 80, 25);

        // Declaring the Ok Button, for writing the VCO choice
        mainPanel.add(ok);
        ok.setBounds(185 + insetsMain.left, 35 + insetsMain.top, 80, 25);
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(final ActionEvent evt) 
            {
        		// A set SELVCO bit means VCO 2. Bit 0 is word bit 4. The whole register 1 word
        		// held in memory is sent, not just this bit.
        		CDCExx005MainWindow.memory.writeBitRegister(0, 1, vco2.isSelected());
        		CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
        		dispose();
        		new ButtonsUpdate();
            }
        });
        
        mainPanel.add(cancel);
        // Declaring the Cancel Button, for closing this frame
        cancel.setBounds(185 + insetsMain.left, 70 + insetsMain.top, 80, 25);
        cancel.addActionListener(new ActionListener()
          {
            public void actionPerformed(final ActionEvent evt)
            {
              dispose();
            }
          }
        		);

        // Closing the window acts as Cancel and writes nothing.
        addWindowListener(new WindowAdapter()
          {
          public void windowClosing(WindowEvent evt)
            {
          	// Routes the close through Cancel, so closing and Cancel always behave the same.
          	cancel.doClick();
            }
          }
        );
        add(mainPanel);
        // Without this, JFrame's default would hide the frame on close. This way closing is left
        // entirely to Cancel's dispose.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        pack();
     }
  }
