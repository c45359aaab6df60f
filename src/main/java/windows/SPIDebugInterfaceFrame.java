/*
 * Builds a window for editing three device registers, each with 28 named bits, as eight-digit hex
 * text backed by the shared store in CDCExx005MainWindow.memory. Text in any field is parsed and
 * written to that store on Enter or focus loss, then refreshRegister redraws the field and the
 * matching RegisterFrame check boxes from the store, so the display follows the store. Buttons
 * read registers from the board, save or load them through SaveFile and OpenFile, and send fixed
 * SPI words for EEPROM operations. Check boxes drive single port bits. The register fields, check
 * boxes and LEDs are static, so other classes reach the most recently built frame's widgets
 * through the class.
 */
package windows;

import renlalin.HeraFunctions;
import renlalin.LED;
import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.filechooser.FileFilter;

import menubar.OpenFile;
import menubar.SaveFile;

public class SPIDebugInterfaceFrame extends JFrame {
   
    private static final long serialVersionUID = 1L;

    MyPanel mainPanel = new MyPanel(270, 750); 
    MyPanel evmStatus = new MyPanel(138, 360);
    MyPanel evmControlLines = new MyPanel(138,150);
    
    /**
     * Number of registers. It sizes every per-register array below and bounds the commit and
     * refresh loops.
     */
    static int  nRegister = 3;
    JLabel[] registerLabel=new JLabel[nRegister];
    JLabel Note = new JLabel("Note:All register values are in hexadecimal notation");
    
    /**
     * Static, so each new frame replaces these fields and code using
     * SPIDebugInterfaceFrame.register sees the newest frame's text fields.
     */
    public static JTextField[] register=new JTextField[nRegister];
    JButton[] bits = new JButton[nRegister];
    JButton writeAllSPIButton = new JButton("Write ALL SPI Registers");
    JButton readAllSPIButton = new JButton("Read ALL SPI Registers");
    JButton saveToFileButton = new JButton("Save Registers To File");
    JButton loadFromFileButton = new JButton("Load Registers From File");
    JButton writeToEEPROMUnlockedButton = new JButton("Write To EEPROM Unlocked");
    JButton writeToEEPROMLockedButton = new JButton("Write To EEPROM Locked");
    JButton unlockEEPROMButton = new JButton("Unlock EEPROM");
    
    /**
     * One bit-level window per register, created in the constructor and hidden until its Bits
     * button is pressed.
     */
    RegisterFrame[] registerframe = new RegisterFrame[nRegister];
    
    /**
     * Row i holds the bit names handed to RegisterFrame i. Each row has exactly 28 entries, which
     * matches the 28-bit loop in refreshRegister.
     */
    String[][] nameOfBits = { {"INBUFSELX","INBUFSELY","REFSEL","AUXSEL","ACDCSEL", "TERMSEL", 
            "REFDIVIDE0", "REFDIVIDE1", "REFDIVIDE2", "REFDIVIDE3", "RESERVED","I70TEST", "ATETEST",
            "LOCKW(0)", "LOCKW(1)", "OUT0DIVSEL0", "OUT0DIVSEL1", "OUT0DIVSEL2", "OUT0DIVSEL3",
            "OUT1DIVSEL0", "OUT1DIVSEL1", "OUT1DIVSEL2", "OUT1DIVSEL3", "HIPERORMANCE", "OUTBUFSEL0X", "OUTBUFSEL0Y",
            "OUTBUFSEL1X", "OUTBUFSEL1Y"},
            {"SELVCO","SELINDIV0","SELINDIV1","SELINDIV2","SELINDIV3", "SELINDIV4", 
             "SELINDIV5", "SELINDIV6", "SELINDIV7", "SELPRESCA", "SELPRESCB","SELFBDIV0", 
             "SELFBDIV1", "SELFBDIV2", "SELFBDIV3", "SELFBDIV4", "SELFBDIV5", "SELFBDIV6",
             "SELFBDIV7", "SELBPDIV0", "SELBPDIV1", "SELBPDIV2", "LFRCSEL0", "LFRCSEL1", "LFRCSEL2",
             "LFRCSEL3", "RESERVED", "RESERVED"},
             {"RESERVED","RESERVED","RESERVED","RESERVED","RESERVED", "RESERVED", 
              "PLLLOCKPIN", "/PD", "/SYNC", "RESERVED", "VERSION0","VERSION1", "VERSION2", 
              "CALSELECT", "RESERVED", "RESERVED", "RESERVED", "RESERVED", "RESERVED",
              "RESERVED", "PLLRESET", "TITSTCFG0", "TITSTCFG1", "TITSTCFG2", "TITSTCFG3", 
              "RESERVED", "RESERVED", "RESERVED"}        };
    
    
    public static JCheckBox powerEnable = new JCheckBox("Power Enable");
    public static JCheckBox sync = new JCheckBox("SYNC");
    public static JCheckBox powerDown = new JCheckBox("Power Down");
    
    
    /**
     * Of these seven LEDs, only pllLock, onBoardPower and devCommLed are added to this frame's
     * panel.
     */
    public static LED onBoardPower = new LED("On Board Power");
    public static LED vccOut = new LED("VCC OUT");
    public static LED vccA = new LED("VCC A");
    public static LED pllLock = new LED("PLL Lock");
    public static LED devCommLed = new LED("DEV COMM LED");
    public static LED pllLockLed = new LED("PLL LOCK LED");
    public static LED cdModeLed = new LED("CD MODE LED");
    
    public SPIDebugInterfaceFrame() {
        ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
        Image tiLogo = tiImage.getImage();
        setIconImage(tiLogo);

        // Centers a 750 by 270 box on the screen; on a 1920 by 1080 screen x is 585 and y is 405.
        // The final size comes from pack at the end, so the centering uses these fixed numbers.
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        int w = 750;
        int h = 270;
        int x = (dim.width - w) / 2;
        int y = (dim.height - h) / 2;
        setLocation(x, y);
        
        setTitle("SPI Debug Interface");
        // The later call near the end of the constructor sets DISPOSE_ON_CLOSE, and that is the
        // setting in effect.
        setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
        
        // With no layout manager, every component is placed by setBounds, offset by the panel
        // insets.
        mainPanel.setLayout(null);
       
        Insets insetsMain = mainPanel.getInsets();
       
            for(int i =0;i< register.length;i++){
                
               registerLabel[i]= new JLabel("Register "+i);
               mainPanel.add(registerLabel[i]);
               // Rows are 35 pixels apart, so the label, field and button rows sit at y 20, 55 and
               // 90.
               registerLabel[i].setBounds(10+insetsMain.left, 20+35*i+insetsMain.top, 60,25);
               
               register[i] = new JTextField();
                register[i].setFont(new Font("Courier New",Font.PLAIN,12));
                mainPanel.add(register[i]);
                register[i].setBounds(80+insetsMain.left, 20+35*i+insetsMain.top, 70,25);    
                
                register[i].addFocusListener(new FocusListener(){
                    public void focusLost(FocusEvent evt) {
                          for(int j =0; j < nRegister;j++){
                              // Commits all three registers, not just the field that lost focus,
                              // then redraws each one from memory. parseLong reads up to 16 hex
                              // digits and the cast keeps the low 32 bits, so "FFFFFFFF" becomes
                              // -1. Empty or non-hex text is not written, and the redraw puts the
                              // register's value back in the field.
                              try {
                                  CDCExx005MainWindow.memory.writeRegister(j,(int)(Long.parseLong(register[j].getText(),16)));
                              } catch (NumberFormatException e) {}
                              CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(j);
                          }
                    }
                    public void focusGained(FocusEvent arg0) {
                        
                    }
                });
                
                // Pressing Enter in any field runs the same commit-and-redraw pass over all
                // registers as focus loss.
                register[i].addActionListener(new  ActionListener(){
                    public void actionPerformed(ActionEvent evt) {
                        for(int j =0; j < nRegister;j++){
                            try {
                                CDCExx005MainWindow.memory.writeRegister(j,(int)(Long.parseLong(register[j].getText(),16)));
                            } catch (NumberFormatException e) {}
                            CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(j);
                        }
                    }
                });
                
                bits[i] = new JButton("Bits");
                mainPanel.add(bits[i]);
                bits[i].setBounds(180+insetsMain.left, 20+35*i+insetsMain.top, 150,25);
                // Each bit window gets its register index and the names from row i of nameOfBits.
                registerframe[i] = new RegisterFrame(i,nameOfBits[i]);
            }
           
            // Each Bits button shows its window and refreshes that register, so the check boxes
            // match the store when the window opens.
            bits[0].addActionListener(new  ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                   registerframe[0].setVisible(true);
                   refreshRegister(0);
                }
            });
            bits[1].addActionListener(new  ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                   registerframe[1].setVisible(true);
                   refreshRegister(1);
                }
            });
            bits[2].addActionListener(new  ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                   registerframe[2].setVisible(true);
                   refreshRegister(2);
                }
            });
           
            
            mainPanel.add(Note);
            Note.setBounds(30+insetsMain.left, 230+insetsMain.top, 300,25);
            mainPanel.add(writeAllSPIButton);
            writeAllSPIButton.setBounds(370+insetsMain.left, 20+insetsMain.top, 200, 25);
            writeAllSPIButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt) {
                     for(int i=0; i < register.length;i++){
                          // Unlike the field listeners, this writes the registers without
                          // refreshing the bit windows or the text; a field that is not hex
                          // is not written and gets the register's value back.
                          try {
                              CDCExx005MainWindow.memory.writeRegister(i,(int)(Long.parseLong(register[i].getText(), 16)));
                          } catch (NumberFormatException e) {
                              refreshRegister(i);
                          }
                     }   
                }
            });
            mainPanel.add(readAllSPIButton);
            readAllSPIButton.setBounds(370+insetsMain.left, 50+insetsMain.top, 200, 25);
            readAllSPIButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt)
                {
                    // Reads each register from the board, not from the in-memory store, and pads
                    // it to eight hex digits; 0xABC shows as 00000abc. Only the text changes. The
                    // store and bit windows keep their values until a field is committed.
                    for(int i=0; i < SPIDebugInterfaceFrame.register.length;i++){
                         String string = Integer.toHexString(CDCExx005MainWindow.memory.readRegisterFromEVM(i));
                         int temp = string.length();
                         for (int j = 0; j < 8-temp; j++) {
                            string = "0" + string;
                         }
                         SPIDebugInterfaceFrame.register[i].setText(string);
                     }
                }
            });
            mainPanel.add(saveToFileButton);
            saveToFileButton.setBounds(370+insetsMain.left, 80+insetsMain.top, 200, 25);
            saveToFileButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                         JFileChooser fc = new JFileChooser();
                         // The filter is added next to the chooser's default all-files filter.
                         fc.addChoosableFileFilter(new IniFilter());
                         fc.setDialogTitle("Save as...");
                         
                         int result = fc.showSaveDialog(null);
                         File file = null;
                         if( result == JFileChooser.APPROVE_OPTION){
                            file =  fc.getSelectedFile();
                            String path = file.getPath();
                            // Removes a trailing ".ini", then appends one. So "a" and "a.ini"
                            // both save to "a.ini".
                            path = path.replaceAll("\\.ini$", "");
                            file =  new File(path+".ini");
                            // Remembers the chosen path in the store's filePath field.
                            CDCExx005MainWindow.memory.filePath = path + ".ini";
                        }
                         // Runs whether or not a file was chosen. On cancel it receives null and
                         // filePath keeps its earlier value.
                         new SaveFile(file);
                }
            });
            mainPanel.add(loadFromFileButton);
            loadFromFileButton.setBounds(370+insetsMain.left, 110+insetsMain.top, 200, 25);
            loadFromFileButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                        JFileChooser fc = new JFileChooser();
                        fc.addChoosableFileFilter(new IniFilter());
                        int result = fc.showOpenDialog(null);
                        File file = null;
                        if( result == JFileChooser.APPROVE_OPTION){
                           file =  fc.getSelectedFile();
                        }
                        // Receives null if the dialog was cancelled. Afterward every register is
                        // redrawn from the store, so the fields and bit windows show whatever the
                        // store now holds.
                        new OpenFile(file);
                        for(int j =0; j < nRegister;j++){
                            refreshRegister(j);
                        }
                }
            });
            mainPanel.add(writeToEEPROMUnlockedButton);
            writeToEEPROMUnlockedButton.setBounds(370+insetsMain.left,140+insetsMain.top,200,25);
            writeToEEPROMUnlockedButton.addActionListener(new ActionListener()
            {
                public void actionPerformed (ActionEvent evt)
                {
                    // Each EEPROM button sends one fixed word through Hera_Write_SPI_DWORD. A
                    // return of 0 counts as success and any other value as failure.
                    // The menu item is never shown; it only serves as the parent component of the
                    // dialog. The second argument is its mnemonic key code.
                    JMenuItem menuItem = new JMenuItem("Write EEPROM Unlocked",KeyEvent.VK_U);
                    

                    if (HeraFunctions.Hera_Write_SPI_DWORD(0x1F) == 0)
                    {
                       JOptionPane.showMessageDialog(menuItem, "EEPROM Written Unlocked","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(menuItem, "Error while writing EEPROM","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                }  
            });
            mainPanel.add(writeToEEPROMLockedButton);
            writeToEEPROMLockedButton.setBounds(370+insetsMain.left,170+insetsMain.top,200,25);
            writeToEEPROMLockedButton.addActionListener(new ActionListener()
            {
                public void actionPerformed (ActionEvent evt)
                {
                    JMenuItem menuItem = new JMenuItem("Write EEPROM Locked",KeyEvent.VK_L);
                   
                    // Same pattern as the unlocked write, with a different fixed word and message.
                    if (HeraFunctions.Hera_Write_SPI_DWORD(0xA03F) == 0)
                    {
                        JOptionPane.showMessageDialog(menuItem,"EEPROM Written Locked","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(menuItem,"Error while writing EEPROM","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            });
            mainPanel.add(unlockEEPROMButton);
            unlockEEPROMButton.setBounds(370+insetsMain.left,200+insetsMain.top,200,25);
            unlockEEPROMButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent evt)
                {
                    JMenuItem menuItem = new JMenuItem("Unlock EEPROM",KeyEvent.VK_N);
                    if (HeraFunctions.Hera_Write_SPI_DWORD(0x4607F) == 0)
                    {
                        JOptionPane.showMessageDialog(menuItem,"EEPROM Unlocked","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(menuItem,"Error while unlocking EEPROM","EEPROM",JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            });   
            // EVM status
            evmStatus.setLayout(null);
            Insets EVMStatusInsets = evmStatus.getInsets();

            Border evmStatusBorder = BorderFactory.createTitledBorder("EVM Status");
            evmStatus.setBorder(evmStatusBorder);
            mainPanel.add(evmStatus);
            // The status group sits below the three register rows at y 125, 320 by 100 pixels, and
            // holds three LEDs.
            evmStatus.setBounds( 10+insetsMain.left,125+insetsMain.top, 320, 100);
             evmStatus.add(pllLock);
             pllLock.setBounds(15+EVMStatusInsets.left, 25+EVMStatusInsets.top, 100, 25);
             evmStatus.add(onBoardPower);
             onBoardPower.setBounds(15+EVMStatusInsets.left, 55+EVMStatusInsets.top, 125, 25);
             evmStatus.add(devCommLed);
             devCommLed.setBounds(170+EVMStatusInsets.left, 25+EVMStatusInsets.top, 130, 20);
             
             // EVM Control Lines
             evmControlLines.setLayout(null);
             Insets EVMControlInsets = evmControlLines.getInsets();
             
             Border evmControlLinesBorder = BorderFactory.createTitledBorder("EVM Control Lines");
             evmControlLines.setBorder(evmControlLinesBorder);
             mainPanel.add(evmControlLines);
             // The control-line group takes the right-hand column at x 580, beside the action
             // buttons.
             evmControlLines.setBounds(580+insetsMain.left,20+insetsMain.top, 150, 130);
             evmControlLines.add(powerEnable);
             powerEnable.setBounds(10+EVMControlInsets.left, 20+EVMControlInsets.top, 130, 20);
             powerEnable.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                     // The port bit is driven opposite to the box: clearing the box writes true to
                     // bit 1 of port 0, and checking it writes false. The main window's
                     // enablePower box is set to match this box in both cases.
                     if(!powerEnable.isSelected()){
                        CDCExx005MainWindow.memory.writeBitPort(1, 0,true);
                        CDCExx005MainWindow.enablePower.setSelected(false);
                     }else{
                        CDCExx005MainWindow.memory.writeBitPort(1, 0,false);
                        CDCExx005MainWindow.enablePower.setSelected(true);
                    }
                }
             });
             evmControlLines.add(sync);
             sync.setBounds(10+EVMControlInsets.left, 50+EVMControlInsets.top, 130, 20);
             sync.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                     // SYNC uses bit 6 of port 3, with the same inversion relative to the box.
                     if(!sync.isSelected()){
                        CDCExx005MainWindow.memory.writeBitPort(6, 3,true);
                    }else{
                        CDCExx005MainWindow.memory.writeBitPort(6, 3,false);
                    }
                }
             });
             evmControlLines.add(powerDown);
             powerDown.setBounds(10+EVMControlInsets.left, 80+EVMControlInsets.top, 130, 20);
             powerDown.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent evt){
                     // Power Down uses bit 7 of port 3, also inverted relative to the box.
                     if(!powerDown.isSelected()){
                        CDCExx005MainWindow.memory.writeBitPort(7, 3, true);
                    }else{
                        CDCExx005MainWindow.memory.writeBitPort(7, 3, false);
                    }
                }
             });
             
        add(mainPanel);
        // This is the close behaviour in effect: closing disposes the frame instead of hiding it.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        // Sizes the frame from the preferred sizes of its contents; the location set earlier is
        // kept.
        pack();
    }

        /**
         * Redraws register regNo from the store. Bits 0 to 27 each set the matching check box in
         * that register's RegisterFrame, then the whole value goes into the text field as
         * zero-padded lowercase hex, so 0xABC becomes 00000abc and -1 becomes ffffffff. regNo must
         * be 0 to nRegister-1, and the RegisterFrame must hold at least 28 bit boxes.
         */
        public void refreshRegister(int regNo){
            for(int i =0;i<28;i++){
                if(CDCExx005MainWindow.memory.readBitRegister(i, regNo)){
                    registerframe[regNo].bit[i].setSelected(true);
                }else{
                    registerframe[regNo].bit[i].setSelected(false);
                }
            }
            String string = Integer.toHexString(CDCExx005MainWindow.memory.readRegister(regNo));
            int temp = string.length();
            // Adds one leading zero for each digit short of eight. A value already eight digits
            // long gets none.
            for (int j = 0; j < 8-temp; j++) {
                    string = "0" + string;
            }
            register[regNo].setText(string);
        }
          
        /**
         * File chooser filter that lists directories, so the user can move between folders, and
         * files whose names end in .ini.
         */
        class IniFilter extends FileFilter{

            public boolean accept(File f)
            {
                if(f.isDirectory())
                    return true;
                String name = f.getName();
                // The whole name must match and the test is case sensitive, so a.ini is listed but
                // a.INI and a.ini.bak are not.
                if(name.matches(".*\\.ini")){
                    return true;
                }else{
                    return false;
                }
            }

            public String getDescription()
            {
                return("Ini files (*.ini)");
             }
            
        }

   
}
