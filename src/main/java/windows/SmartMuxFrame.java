/*
 * Shows a dialog for choosing the reference input and, on Ok, writes the choice into bits 6 and 7
 * of register 0 in the shared store. Ok also toggles the main window's two arrow labels to show
 * the chosen input, redraws register 0 in the debug frame, disposes the dialog and then runs
 * ButtonsUpdate. Cancel and the window's close box both only dispose the dialog, leaving the
 * register as it was.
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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.border.Border;

public class SmartMuxFrame extends JFrame {
  
    private static final long serialVersionUID = 1L;

    MyPanel mainPanel = new MyPanel(150, 380); 
    MyPanel smartMUXClockSelection = new MyPanel(80, 360);
    JLabel smartMUXSettingLabel = new JLabel("SmarMUX Setting:");
    
    String[] muxsetting = {"PRI SEL","AUX SEL","Auto select PRI then AUX"};
    /**
     * Item index 0, 1 or 2 becomes code 1, 2 or 3 in the Ok handler.
     */
    public JComboBox smartMUXSetting = new JComboBox(muxsetting);
    
    
    JButton ok = new JButton("Ok");
    JButton cancel = new JButton("Cancel");
    
    public SmartMuxFrame(){
        ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
        Image tiLogo = tiImage.getImage();
        setIconImage(tiLogo);

        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w   =    380;
        int h    =   250;
        int x = (dim.width-w)/2;
        int y = (dim.height-h)/2;
        setLocation(x, y);
        
        setTitle("Smart MUX");
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        
        mainPanel.setLayout(null);
        Insets insetsMain = mainPanel.getInsets();
        
        smartMUXClockSelection.setLayout(null);
        Insets smartMUXInsets = smartMUXClockSelection.getInsets();

        Border smartMUXBorder = BorderFactory.createTitledBorder("Reference Select");
        smartMUXClockSelection.setBorder(smartMUXBorder);
        mainPanel.add(smartMUXClockSelection);
        smartMUXClockSelection.setBounds(10+insetsMain.left,20+insetsMain.top, 360, 80);
        smartMUXClockSelection.add(smartMUXSettingLabel);
        smartMUXSettingLabel.setBounds(10+smartMUXInsets.left, 20+smartMUXInsets.top, 130, 25);
        smartMUXClockSelection.add(smartMUXSetting);
        smartMUXSetting.setBounds(120+smartMUXInsets.left, 20+smartMUXInsets.top, 230, 25);
        // The selection has no effect until Ok is pressed.
        smartMUXSetting.addActionListener(new ActionListener(){
            public void actionPerformed (ActionEvent evt){
            }
        });
        mainPanel.add(ok);
        ok.setBounds(185+insetsMain.left, 110+insetsMain.top, 80, 25);
        ok.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent evt){
                int temp, tempLong=0;
                tempLong = CDCExx005MainWindow.memory.readRegister(0);
                // Clears bits 6 and 7 before the new selection is ORed in.
                tempLong &= ~0xC0;
                
                // Each index maps to a two-bit code and an arrow state. For example, register 0
                // holding 0x1234ABFF with AUX chosen is cleared to 0x1234AB3F, then ORed with 2<<6
                // (0x80) to give 0x1234ABBF.
                switch(smartMUXSetting.getSelectedIndex()){
                    case 0:// PRI
                        temp = 1;
                        CDCExx005MainWindow.arrowLabel1.setVisible(true);
                        CDCExx005MainWindow.arrowLabel2.setVisible(false);
                    break;
                    case 1://AUX
                        temp = 2;
                        CDCExx005MainWindow.arrowLabel1.setVisible(false);
                        CDCExx005MainWindow.arrowLabel2.setVisible(true);
                    break;
                    case 2://Auto
                        temp = 3;
                        CDCExx005MainWindow.arrowLabel1.setVisible(true);
                        CDCExx005MainWindow.arrowLabel2.setVisible(true);
                    break;
                    // With no item selected the index is -1. Both bits stay cleared and the arrows
                    // are left as they were.
                    default: temp = 0;
                }
                
                tempLong |= (temp<<6);
                CDCExx005MainWindow.memory.writeRegister(0, tempLong);
                // Keeps the debug frame's text field and bit window for register 0 in step with
                // the new value.
                CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(0);
                
                dispose();
                new ButtonsUpdate();
            }
        });
        mainPanel.add(cancel);
        cancel.setBounds(270+insetsMain.left,110+insetsMain.top, 80, 25);
        cancel.addActionListener(new  ActionListener(){
            public void actionPerformed(ActionEvent evt){
                dispose();
            }
        });
        
        // Turns the close box into a Cancel click, so closing never writes the register.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent evt){
                cancel.doClick();
            }
        });      
        add(mainPanel);
        // Stops the frame's own close handling, so closing acts only through the listener above.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        pack();
       }
       
}
