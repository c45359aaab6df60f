package menubar;

import renlalin.HeraFunctions;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

import windows.AboutHeraFrame;
import windows.CDCExx005MainWindow;
import windows.PleaseWaitFrame;
import windows.ReverseFrequencyCalculationFrame;
import windows.SPIDebugInterfaceFrame;

/* This class displays the Menu Bar for the main Window */
public class HeraMenuBar extends JMenuBar {
	private static final long serialVersionUID = 1L;
	//Declaration of menus and submenus
	JMenu menu, submenu;
	
	//For the Hex file generation. Checksum value calculation
	public static int ChecksumValue = 0;
	
	//For the Loop filter tool
	public LFTSave_Load LFTool = new LFTSave_Load();
	
	//File Menu
	public static JMenuItem menuItem;
	public static JMenuItem menuItemHex;
	/**
	 * Index 0 is the most recently used file, and index 3 is the oldest.
	 */
	public static JMenuItem pathItem[] = new JMenuItem[4];	//Entries for the file path menu items
	
	//View Menu
	public static JCheckBoxMenuItem cbMenuItem;
	
	//Tools Menu
	public SPIDebugInterfaceFrame spidebuginterfaceframe = new SPIDebugInterfaceFrame();
	public static ReverseFrequencyCalculationFrame reverseFrequencyCalculationFrame = new ReverseFrequencyCalculationFrame();
	public static PleaseWaitFrame pleaseWaitFrame = new PleaseWaitFrame();
	
	//Help Menu
	AboutHeraFrame aboutheraframe = new AboutHeraFrame(); //About Hera Frame Menu
	/*********************************************************/
	
	
	//Function to create the main Menu Items of the Window and the different sub-menus
	public HeraMenuBar(){
		/*********************************************************************************************/
		/*----File----*/
		menu = new JMenu("File");
		menu.setMnemonic(KeyEvent.VK_F);
		add(menu);
			//Open
			menuItem = new JMenuItem("Open...", KeyEvent.VK_O);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
				//This method loads the settings from the .ini file that the user selects.
				public void actionPerformed(ActionEvent evt) {						
					//Open the file selector to choose the file to open.
					JFileChooser fc = new JFileChooser();
					fc.addChoosableFileFilter(new IniFilter());

					int result = fc.showOpenDialog(null);
					File file = null;

					if (result == JFileChooser.APPROVE_OPTION) {
							file = fc.getSelectedFile();
							String path = file.getPath(); //The path of the selected file
							
							// A trailing ".ini" is removed and exactly one is appended, so "a" and
							// "a.ini" both become "a.ini". The suffix is case-sensitive, so "a.INI"
							// becomes "a.INI.ini".
							path = path.replaceAll("\\.ini$","");
							file = new File(path+".ini");
							
							// The chosen path becomes the current document, so a later Save writes
							// here without asking.
							CDCExx005MainWindow.memory.filePath = path + ".ini";
							new OpenFile(file);
					}
				}
			});
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Open an existing document");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Open an existing document");
				}
				});
			
			//Save
			menuItem = new JMenuItem("Save",KeyEvent.VK_S);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
				//This method saves the settings made using the GUI to the .ini file that the user specify. It was made in an .ini style so that it can be read several times.
				public void actionPerformed(ActionEvent evt) {						
					if(CDCExx005MainWindow.memory.filePath == "LastUsed.ini")
					{
						int result;
						
						//Open the file selector to choose the file to save.
						JFileChooser fc = new JFileChooser();
						fc.addChoosableFileFilter(new IniFilter());
						
						result = fc.showSaveDialog(null);
						File file = null;

						if (result == JFileChooser.APPROVE_OPTION) {
								file = fc.getSelectedFile();
								String path = file.getPath(); //The path of the selected file
								
								// Same suffix rule as Open: a trailing ".ini" is stripped and one
								// is appended.
								path = path.replaceAll("\\.ini$","");
								file = new File(path+".ini");
						}
						
						// A cancelled or closed dialog leaves file null, so nothing is saved and
						// filePath is unchanged.
						if(file == null) //Dialog was cancelled
							return;
						
						// The file becomes the document only when it is written; when the user
						// answers No, nothing is written and filePath stays as it was.
						if(file.exists()) //Check if the file exists. If so, prompt to override it.
						{
							int n = JOptionPane.showConfirmDialog(fc, "This file already exists. Do you want to overwrite it?",
									"Texas Instruments", JOptionPane.YES_NO_OPTION);
							if (n == JOptionPane.YES_OPTION)
							{
								CDCExx005MainWindow.memory.filePath = file.getPath();
								new SaveFile(file);
							}
						}
						else  //Don't prompt to override it.
						{
							CDCExx005MainWindow.memory.filePath = file.getPath();
							new SaveFile(file);
						}
					}
					else
						//Just save the file with the file name and path that is in the GUI. 
						new SaveFile(new File(CDCExx005MainWindow.memory.filePath));
						
				}
			});
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Save the active document");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Save the active document");
				}
				});
			
			//Save as
			menuItem = new JMenuItem("Save as...",KeyEvent.VK_A);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
				//This method saves the settings made using the GUI to the .ini file that the user specify. It was made in an .ini style so that it can be read several times.
				public void actionPerformed(ActionEvent evt) {		
					//Open the file selector to choose the file to save.
					JFileChooser fc = new JFileChooser();
					fc.addChoosableFileFilter(new IniFilter());
					fc.setDialogTitle("Save as...");
					
					int result = fc.showSaveDialog(null);
					File file = null;

					if (result == JFileChooser.APPROVE_OPTION) {
							file = fc.getSelectedFile();
							String path = file.getPath(); //The path of the selected file
							
							// Same suffix rule as Open: a trailing ".ini" is stripped and one is
							// appended.
							path = path.replaceAll("\\.ini$","");
							file = new File(path+".ini");
					}
					
					if(file == null) //Dialog was cancelled
						return;
					
					// filePath is updated only when the file is written, so it stays as it was if
					// the user declines to overwrite.
					if(file.exists()) //Check if the file exists. If so, prompt to override it.
					{
						int n = JOptionPane.showConfirmDialog(fc, "This file already exists. Do you want to overwrite it?",
								"Texas Instruments", JOptionPane.YES_NO_OPTION);
						if (n == JOptionPane.YES_OPTION)
						{
							CDCExx005MainWindow.memory.filePath = file.getPath();
							new SaveFile(file);
						}
					}
					else  //Don't prompt to override it.
					{
						CDCExx005MainWindow.memory.filePath = file.getPath();
						new SaveFile(file);
					}
				}
			});
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Create a new document with a new name");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Create a new document with a new name");
				}
				});
			
			menu.addSeparator();
			
			//SaveHex
			menuItemHex = new JMenuItem("Save as Intel Hex File",KeyEvent.VK_R);
			menu.add(menuItemHex);
			// This listener is on the File menu itself, not on the hex item. The checksum in the
			// hex item's label is recalculated each time the File menu header is clicked, so it
			// reflects the registers as they are when the menu opens.
			menu.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
					
					ChecksumValue = 0;
					// Only registers 0 and 1 go into the checksum.
					for (int i=0;i<2;i++)
					{
												
						//Sum the bytes of register i
						int h1 = (CDCExx005MainWindow.memory.readRegister(i) & 0xff000000) >> 24;
						int h2 = (CDCExx005MainWindow.memory.readRegister(i) & 0x00ff0000) >> 16;
						int h3 = (CDCExx005MainWindow.memory.readRegister(i) & 0x0000ff00) >> 8;
						int h4 = (CDCExx005MainWindow.memory.readRegister(i) & 0x000000ff);
						ChecksumValue += (h1 &  0x000000ff)+(h2 & 0x000000ff)+(h3 & 0x000000ff)+(h4 & 0x000000ff);
					}
					
					// The checksum is the two's complement of the byte sum, kept to its low byte,
					// so the bytes plus the checksum add up to 0 mod 256. With the defaults
					// 72a000e0 and 8389a061 the bytes sum to 1023 (0x3FF), and the checksum is
					// 0x01, because 1023 + 1 = 1024 is 0 mod 256. The hex string has no leading
					// zero, so the label shows "1".
					String string = Long.toHexString((~ChecksumValue+1)&0xff);
					menuItemHex.setText("Save as Intel Hex File, Checksum = " + string.toUpperCase() + " Hex");
				}

				public void mouseEntered(MouseEvent evt) {
				}
				public void mouseExited(MouseEvent evt) {
				}
				public void mousePressed(MouseEvent evt) {
				}
				});
			menuItemHex.addActionListener(new ActionListener() {
					//This method saves the settings made using the GUI to the .hex file and checksum value that the user specify.
					public void actionPerformed(ActionEvent evt) {		
						//Open the file selector to choose the file to save.
						JFileChooser fc = new JFileChooser();
						fc.addChoosableFileFilter(new HexFilter());
						fc.setDialogTitle("Save as Intel Hex File");
						
						int result = fc.showSaveDialog(null);
						File file = null;

						if (result == JFileChooser.APPROVE_OPTION) {
								file = fc.getSelectedFile();
								String path = file.getPath(); //The path of the selected file
								
								// A trailing ".hex" is stripped and one is appended, e.g. "out"
								// becomes "out.hex". The settings document keeps its path, so a
								// later Save does not write over the hex file.
								path = path.replaceAll("\\.hex$","");
								file = new File(path+".hex");
						}
						
						//Don't prompt to override it.
						new SaveAsHexFile(file);
					}
			});
			
			menu.addSeparator();
			
			//The next four submenus show the last 4 files that this program used
			pathItem[0] = new JMenuItem("",KeyEvent.VK_R); //This is the last file used
			menu.add(pathItem[0]);
			pathItem[0].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {		
					// The item's text is used directly as the file path, so the recent-file
					// entries must hold full paths.
					File file = new File(HeraMenuBar.pathItem[0].getText());
					CDCExx005MainWindow.memory.filePath = file.getPath();
					new OpenFile(file);
					}
			});
			
			pathItem[1] = new JMenuItem("",KeyEvent.VK_R); //2nd last file used
			menu.add(pathItem[1]);
			pathItem[1].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {		
					File file = new File(HeraMenuBar.pathItem[1].getText());
					CDCExx005MainWindow.memory.filePath = file.getPath();
					new OpenFile(file);
					}
			});
			
			pathItem[2] = new JMenuItem("",KeyEvent.VK_R); //3rd last file used
			menu.add(pathItem[2]);
			pathItem[2].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {		
					File file = new File(HeraMenuBar.pathItem[2].getText());
					CDCExx005MainWindow.memory.filePath = file.getPath();
					new OpenFile(file);
					}
			});
			
			pathItem[3] = new JMenuItem("",KeyEvent.VK_R); //4th last file used
			menu.add(pathItem[3]);
			pathItem[3].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {		
					File file = new File(HeraMenuBar.pathItem[3].getText());
					CDCExx005MainWindow.memory.filePath = file.getPath();
					new OpenFile(file);
					}
			});
			
			menu.addSeparator();

			//Exit
			menuItem = new JMenuItem("Exit",KeyEvent.VK_E);
			menu.add(menuItem);
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Quit the application; prompts to save documents");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				// Paths.ini is saved as soon as the mouse is pressed on Exit, before the action runs.
				public void mousePressed(MouseEvent evt) {
					new SavePathFile(new File("Paths.ini"));
					
					CDCExx005MainWindow.statusbar.setMessage("Quit the application; prompts to save documents");
				}
				});
			menuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Paths.ini is saved before LastUsed.ini, which SaveFile puts into the recent
					// list, so both are written when Exit is chosen from the keyboard; then the
					// program ends.
					new SavePathFile(new File("Paths.ini"));
					new SaveFile(new File("LastUsed.ini")); //Save the last used file
					CDCExx005MainWindow.MainFrame.dispose();
					System.exit(0);
					}
			});
			
		/*********************************************************************************************/
		//-----EDIT-----
		menu = new JMenu("Edit");
		menu.setMnemonic(KeyEvent.VK_E);
		add(menu);
			//Undo
			menuItem = new JMenuItem("Undo",KeyEvent.VK_U);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Undo the last action");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Undo tha last action");
				}
				});
			
			menu.addSeparator();
			
			//Cut
			menuItem = new JMenuItem("Cut",KeyEvent.VK_T);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Cut the selection and put it on the Clipboard");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Cut the selection and put it on the Clipboard");
				}
				});
			
			//Copy
			menuItem = new JMenuItem("Copy",KeyEvent.VK_C);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Copy the selection and put it on the Clipboard");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Copy the selection and put it on the Clipboard");
				}
				});
	
			//Paste
			menuItem = new JMenuItem("Paste",KeyEvent.VK_P);
			menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));
			menu.add(menuItem);
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Insert Clipboard contents");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Insert Clipboard contents");
				}
				
				});
		/*********************************************************************************************/
		//-----View-----
		menu = new JMenu("View");
		menu.setMnemonic(KeyEvent.VK_V);
		add(menu);
			//Status Bar
			cbMenuItem = new JCheckBoxMenuItem("Status Bar");
			cbMenuItem.setMnemonic(KeyEvent.VK_S);
			menu.add(cbMenuItem);
			cbMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Each click shows or hides the status bar to match the check state.
					if(cbMenuItem.isSelected())	CDCExx005MainWindow.statusbar.setVisible(true);
					else						CDCExx005MainWindow.statusbar.setVisible(false);
					}
				});
			cbMenuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Show or hide the statusbar");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Show or hide the statusbar");

					}
				});
		/*********************************************************************************************/
		//-----Tools-----
		menu = new JMenu("Tools");
		menu.setMnemonic(KeyEvent.VK_T);
		add(menu);
			//Go back to the default values
			menuItem = new JMenuItem("Go Default", KeyEvent.VK_D);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
				//This method writes the default register values.
				public void actionPerformed(ActionEvent evt) {	
					// The values are parsed as long and then cast because 8389a061 is above
					// Integer.MAX_VALUE, and Integer.parseInt would throw on it. The cast keeps
					// the same 32-bit pattern.
					CDCExx005MainWindow.memory.writeRegister(0, (int)Long.parseLong("72a000e0",16));
					CDCExx005MainWindow.memory.writeRegister(1, (int)Long.parseLong("8389a061",16));
					//Also set the Frequency input fields to 25MHz
					CDCExx005MainWindow.primaryInput.setText("25");
					CDCExx005MainWindow.auxInput.setText("25");
				}
			});
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Tool used to set the Register default values");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Tool used to set the Register default values");
					}
			});
			
			menu.addSeparator();
			
			//SPI Debug
			menuItem = new JMenuItem("SPI Debug...",KeyEvent.VK_S);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {	
						String string;
						int temp;
						
						//------- FIRST READ THE SPI REGISTERS --------//
						for (int i=0;i<SPIDebugInterfaceFrame.register.length;i++)
						{
							string = Integer.toHexString(CDCExx005MainWindow.memory.readRegister(i));
							temp = string.length();
							// The hex text is left-padded to 8 digits so every register shows a
							// full 32-bit word, e.g. 0xe0 becomes "000000e0".
							for (int j=0;j<8-temp;j++)
								string = "0" + string;
							SPIDebugInterfaceFrame.register[i].setText(string);
						}
						
						//------ READ PORTS 1, 2, 3 -------//
						for (int i=1;i<4;i++)
						{
							// Ports 1 to 3 are read from the hardware into memory first, so the
							// bit checks below see the current state.
							CDCExx005MainWindow.memory.writePort(i,HeraFunctions.Hera_ReadPort(i, 0) );
						}
						
						//------ DETERMINE THE CHECKBOXES FOR PD, SYNC, AND PDEN ---/
						if ( CDCExx005MainWindow.memory.readBitPort(1,0) == false )	SPIDebugInterfaceFrame.powerEnable.setSelected(true);
						else							SPIDebugInterfaceFrame.powerEnable.setSelected(false);
						
						if ( CDCExx005MainWindow.memory.readBitPort(6,3) == false )	SPIDebugInterfaceFrame.sync.setSelected(true);
						else							SPIDebugInterfaceFrame.sync.setSelected(false);
						
						if ( CDCExx005MainWindow.memory.readBitPort(7,3) == false )	SPIDebugInterfaceFrame.powerDown.setSelected(true);
						else							SPIDebugInterfaceFrame.powerDown.setSelected(false);
						
						spidebuginterfaceframe.setVisible(true);
					}
				});
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Tool used to debug SPI registers");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Tool used to debug SPI registers");
					}
			});
			
			//Frequency Planner
			menuItem = new JMenuItem("Frequency Planner",KeyEvent.VK_F);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						reverseFrequencyCalculationFrame.setVisible(true);						
					}
			});
				
			//Loop Filter Tool		
			menuItem = new JMenuItem("Loop Filter Tool",KeyEvent.VK_L);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						try {							
							boolean loopToolRunning = false;

							if (loopToolRunning)
							{
								JOptionPane.showMessageDialog(null, "The Loop Filter Tool is already open");
							}
							else {
								//--First write a TICS register file which the GUI generates
								// Its loop filter is taken from register 1, as the Loop Filter button does.
								long tempLong = CDCExx005MainWindow.memory.readRegister(1);
								CDCExx005MainWindow.loopfilterbutton.f.chargepumpandfilter.setSelectedIndex((int)((tempLong&0x3C000000)>>26));
								LFTool.SaveTPSFile(new File(System.getProperty("user.dir") +"/LoopBandwidthTool/Resources/CDCE62002_init.tps"));

					            //--Open Loop Filter Tool		
					            
								pleaseWaitFrame.setLocationRelativeTo(null);
								pleaseWaitFrame.setVisible(true);
								pleaseWaitFrame.repaint();

								// The pause gives the wait window time to paint before the desktop
								// open call runs.
								Thread.sleep(250);
								
								//-Open the LoopFilterTool
 								File currentDir = new File("");
 								System.out.println(currentDir.getAbsolutePath());
								Desktop.getDesktop().open(new File(currentDir.getAbsolutePath() + "/LoopBandwidthTool/CDCE62002_LoopBTool.exe"));
								
								Thread.sleep(250);
								pleaseWaitFrame.setVisible(false);
								
								//--check if the loop bandwidth tool closes, then read the .TPS file for the new initialization registers
								do{
									loopToolRunning = LFTool.isRunning("CDCE62002_LoopBTool.exe");
								} while(loopToolRunning);
								// The short pause lets the tool finish writing its file before it
								// is read back.
								Thread.sleep(250);

								//--Update GUI with the new Loop filter settings
								LFTool.OpenTPSFFile(new File(System.getProperty("user.dir") +"/LoopBandwidthTool/Resources/CDCE62002_init.tps"));

							}//end else							

						} catch (IOException e) {
							e.printStackTrace();
							pleaseWaitFrame.setVisible(false);
							JOptionPane.showMessageDialog(null, "The Loop Filter Tool could not be opened");
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
					}
				});
			
			
			menu.addSeparator(); //Separator to separate the following menus from the previous ones

			//EEPROM SETTINGS
			menuItem = new JMenuItem("Write EEPROM Unlocked", KeyEvent.VK_U);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {	
						// A return value of 0 means the SPI write succeeded; any other value is
						// reported as an error.
						if (HeraFunctions.Hera_Write_SPI_DWORD(0x00001f) == 0)
						{
							JOptionPane.showMessageDialog(menuItem, "EEPROM Written Unlocked", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
						}
						else JOptionPane.showMessageDialog(menuItem, "Error while writing EEPROM", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
					}
				});
			
			menuItem = new JMenuItem("Write EEPROM Locked", KeyEvent.VK_L);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {	
						if (HeraFunctions.Hera_Write_SPI_DWORD(0x00a03f) == 0)
						{
							JOptionPane.showMessageDialog(menuItem, "EEPROM Written Locked", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
						}
						else JOptionPane.showMessageDialog(menuItem, "Error while writing EEPROM", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
					}
				});
			
			//Unlock EEPROM
			menuItem = new JMenuItem("Unlock EEPROM", KeyEvent.VK_N);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {	
						if (HeraFunctions.Hera_Write_SPI_DWORD(0x04607f) == 0)
						{
							JOptionPane.showMessageDialog(menuItem, "EEPROM Unlocked", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
						}
						else JOptionPane.showMessageDialog(menuItem, "Error while unlocking EEPROM", "EEPROM", JOptionPane.INFORMATION_MESSAGE);
					}
				});
			
			menu.addSeparator(); //Separator to separate the following menus from the previous ones
			
			//Download Firmware
			menuItem = new JMenuItem("Download firmware to EVM",KeyEvent.VK_D);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent evt) {	
						//Open the file selector to choose the file to open.
						JFileChooser fc = new JFileChooser();
						fc.addChoosableFileFilter(new BinFilter());

						int result = fc.showOpenDialog(null);
						File file = null;

						if (result == JFileChooser.APPROVE_OPTION) {
							file = fc.getSelectedFile();							
						}
						new DownloadFirmware(file);
					}
			});
			/*********************************************************************************************/
			//-----Help-----
			menu = new JMenu("Help");
			menu.setMnemonic(KeyEvent.VK_H);
			add(menu);
			//about
			menuItem = new JMenuItem("About CDCE62005 Control GUI...",KeyEvent.VK_A);
			menu.add(menuItem);
			menuItem.addActionListener(new ActionListener() {
				//This method shows the About window.
				public void actionPerformed(ActionEvent evt) {	
					aboutheraframe.setVisible(true);
					}
				});
			
			menuItem.addMouseListener(new MouseListener() {
				public void mouseReleased(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Ready");
					}
				public void mouseClicked(MouseEvent evt) {
				}
				public void mouseEntered(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Display program information, version number and copyright");
				}
				public void mouseExited(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("");
				}
				public void mousePressed(MouseEvent evt) {
					CDCExx005MainWindow.statusbar.setMessage("Display program information, version number and copyright");
				}
				});
		//---------------------------------------------------------------------------------------------------------//
	}
	/*---------------------------------------------------------------*/
	/*							Ini filter							 */
	/*---------------------------------------------------------------*/
	class IniFilter extends FileFilter {

		//Accept all directories and all Ini files.
		public boolean accept(File f) {
			// Directories are accepted so the user can still browse into folders.
			if (f.isDirectory()) {
				return true;
			}

			String s = f.getName();
			// Check whether the file relates to .ini or not. If it does return true
			if (s.matches(".*\\.ini")) {
				return true;
			}
			return false;
		}

		//The description of this filter
		public String getDescription() {
			return "Ini files (*.ini)";
		}
	}
	/*---------------------------------------------------------------*/
	/*							Hex filter							 */
	/*---------------------------------------------------------------*/
	private class HexFilter extends FileFilter {

		//Accept all directories and all hex files.
		public boolean accept(File f) {
			// Directories are accepted so the user can still browse into folders.
			if (f.isDirectory()) {
				return true;
			}

			String s = f.getName();
			// Check whether the file relates to .hex or not. If it does return true
			if (s.matches(".*\\.hex")) {
				return true;
			}
			return false;
		}

		//The description of this filter
		public String getDescription() {
			return "Ini files (*.hex)";
		}
	}
	/*---------------------------------------------------------------*/
	/*							Bin filter							 */
	/*---------------------------------------------------------------*/
	private class BinFilter extends FileFilter {

		//Accept all directories and all bin files.
		public boolean accept(File f) {
			// Directories are accepted so the user can still browse into folders.
			if (f.isDirectory()) {
				return true;
			}

			String s = f.getName();
			// Check whether the file relates to .bin or not. If it does return true
			if (s.matches(".*\\.bin")) {
				return true;
			}
			return false;
		}

		//The description of this filter
		public String getDescription() {
			return "Bin files (*.bin)";
		}
	}
	/*********************************************************************************************/

}
