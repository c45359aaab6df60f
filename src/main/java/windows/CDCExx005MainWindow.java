package windows;

import buttons.AUXInputButton;
import buttons.CalibrateButton;
import buttons.FeedbackDividerButton;
import buttons.InputBufferButton;
import buttons.InputDividerButton;
import buttons.LockButton;
import buttons.LoopFilterButton;
import buttons.OutputBufferButton;
import buttons.OutputdividerButton;
import buttons.PFDChargePumpButton;
import buttons.PrescalerButton;
import buttons.RefDividerButton;
import buttons.SmartMuxButton;
import buttons.VCOButton;

import renlalin.ButtonsUpdate;
import renlalin.HeraFunctions;
import renlalin.LED;
import renlalin.Memory;
import renlalin.MyPanel;
import renlalin.TextManipulation;
import renlalin.UpdateThread;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import menubar.HeraMenuBar;
import menubar.OpenFile;
import menubar.OpenPathFile;
import menubar.SaveFile;
import menubar.SavePathFile;
import menubar.StatusBar;

public class CDCExx005MainWindow 
{
	/**
	 * Shared by both input fields: keyPressed sets it when the edited text would not be numeric,
	 * keyTyped and keyReleased consume the event, and keyReleased always clears it for the next
	 * key.
	 */
	public static boolean KeyConsume = false;
	public static final int NUMBEROFOUTPUTS = 2;

	//	Declarations for the Base Components
	public static JFrame MainFrame = new JFrame();																				// Create Windows Frame
	public static JPanel MainPanel = new JPanel(); 																				// Create Main Panel
	public static MyPanel evmStatusPanel = new MyPanel(420,116); 																	// Create EVM Status Panel
	public static MyPanel calibratePanel = new MyPanel(120,160);																					// Create Calibration Panel
	/**
	 * Captured once when the class loads, before any border is set on MainPanel; every setBounds
	 * offset below adds these same values.
	 */
	public static Insets insets = MainPanel.getInsets(); 																		// Get Insets of the main panel
	public static HeraMenuBar menubar = new HeraMenuBar();

	// Declarations for the Primary and Auxiliary Input text fields
	public static JTextField primaryInput = new JTextField("0");
	public static JTextField auxInput = new JTextField("0");	

	//	Declaration for the Memory Class
	public static Memory memory;
	public static TextManipulation TextFunctions;

	// Declarations for the External Pop-up Frames
	public static OutputdividerButton outputdividerbutton[] = new OutputdividerButton[NUMBEROFOUTPUTS];									// Array to hold the individual Output Divider(s)
	/**
	 * Built once and shared by the Primary and Auxiliary input buffer buttons, so changing its
	 * settings from one button changes what the other shows.
	 */
	public static InputBufferFrame f;																			// One InputBufferFrame shared by the Primary and Auxiliary buttons

	// Declarations for the Jbuttons with 1 instantiation.
	public static InputBufferButton inputbufferbuttonPRI;																					// Button controlling the Input Buffer Frame
	public static AUXInputButton auxinputbutton;
	public CalibrateButton calibratebutton;
	JLabel CalibrationLabel = new JLabel("Calibration Word");
	public static JLabel CalibrationWord = new JLabel("0");
	public static InputDividerButton inputdividerbutton;
	public LockButton lockbutton;
	public static PFDChargePumpButton pfdchargepumpbutton;
	public static LoopFilterButton loopfilterbutton;
	public static VCOButton vcobutton;
	public static PrescalerButton prescalerbutton;
	public static FeedbackDividerButton feedbackdividerbutton;
	public static OutputBufferButton outputbufferbutton[] = new OutputBufferButton[NUMBEROFOUTPUTS];
	public static SmartMuxButton smartmuxbutton;
	public static RefDividerButton refdividerbutton;

	// Declarations for the LEDs with 1 instantiation
	public static LED usbStatus;
	public static LED spiBusStatus;
	public static LED vccOut;
	public static LED vccA;
	public static LED onBoardPower ;
	public static LED pllLock;
	public static LED update;

	// Declarations for the JCheckBoxes with 1 instantiation
	public static JCheckBox enableAutoUpdate;
	public static JCheckBox enablePower;
	public static JCheckBox calselect;

	// Declarations for the Tone Labels
	public static JLabel smartmuxlabel;
	public static JLabel pfdlabel1;
	public static JLabel pfdlabel2;
	public static JLabel vco;
	public static JLabel prescalerlabel;
	public static JLabel outputLabel1 = new JLabel("Install LVPECL Termination Jumper");
	public static JLabel outputLabel2 = new JLabel("Install LVPECL Termination Jumper");
	public static JLabel mHz1 =  new JLabel("MHz");
	public static JLabel mHz2 = new JLabel("MHz");
	public static JLabel outmuxlabel[] = new JLabel[NUMBEROFOUTPUTS];
	public static JLabel odivlabel[] = new JLabel[NUMBEROFOUTPUTS];

	// Declarations for the Status Bar and Control Buttons
	public static StatusBar statusbar;
	public static boolean enablepowerflag; 
	public static JButton pLLRESET = new JButton("PLL RESET");
	public static JButton sync = new JButton("/SYNC");
	public static JButton pdbutton = new JButton("/PD");
	public static JCheckBox hiPerformance = new JCheckBox("Hi Performance Mode");
	public static JLabel arrowLabel1 = new JLabel(new ImageIcon("Images/arrow_32.gif"));
	public static JLabel arrowLabel2 = new JLabel(new ImageIcon("Images/arrow_32.gif"));


	/**
	 * Cleared while either input field has focus and set again only after the field's text is
	 * reformatted on focus loss.
	 */
	public static boolean TimerActivated = true;

	// This is the class constructor
	public CDCExx005MainWindow() throws Exception 
	{
		initComponents();
	}

	// Build the user interface
	private void initComponents() throws Exception 
	{	
		//	Create the memory class and update the read, write, and input arrays.
		memory = new Memory();
		TextFunctions = new TextManipulation();
		// Reads registers 0 to 2 over SPI into Memory before any component is built, so the values
		// shown at startup come from the device.
		for(int counter=0;counter<3;counter++)
			memory.writeRegister(counter,HeraFunctions.Hera_Read_SPI_DWORD(counter,0));

		// Set the Default File Path to LastUsed.ini
		memory.filePath = "LastUsed.ini";

		// Setup the MainFrame Close Operations and Title
		MainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		MainFrame.setIconImage(tiLogo);
		MainFrame.setTitle("CDCE62002 EVM Software v1.1.9");

		// Set Main Panel Size
		MainPanel.setPreferredSize(new Dimension(1000,470));

		// Setup Screen Size and Location
		Toolkit tk = Toolkit.getDefaultToolkit();   
		Dimension d = tk.getScreenSize(); 	        
		// Centres the panel's preferred size on the screen, raised by 20 px. Example: a 1920x1080
		// screen gives x = 960 - 500 = 460 and y = 540 - 235 - 20 = 285.
		MainFrame.setLocation((d.width)/2 - MainPanel.getPreferredSize().width/2, (d.height)/2 - MainPanel.getPreferredSize().height/2 - 20);

		// Set the Main Panel Layout to default absolute positioning.
		MainPanel.setLayout(null);						

		// Set the Menu Bar
		MainFrame.setJMenuBar(menubar); 

		// Open the Paths File
		new OpenPathFile(new File("Paths.ini"));
		// Get the Status Bar
		statusbar = new StatusBar();
		MainFrame.getContentPane().add(statusbar,BorderLayout.SOUTH);
		Border statusBorder = BorderFactory.createEtchedBorder();
		statusbar.setBorder(statusBorder);
		// The status bar is added to the frame but kept hidden.
		statusbar.setVisible(false);

		//			******************************************************************************************************
		//			Add Primary Frequency Input Description
		//			******************************************************************************************************
		MainPanel.add(primaryInput);									// Add Primary Input Field to Main Panel
		primaryInput.setBounds(28 + insets.left, 20 + insets.top, 70, 25);									// Set Size and Bounds

		primaryInput.addFocusListener(new FocusListener() 
		{
			public void focusLost(FocusEvent evt) 
			{
				// Reformats the typed text into its decimal form with 0 as the second argument,
				// then lets TimerActivated go true again.
				primaryInput.setText(TextFunctions.adjustFormat_Dec(primaryInput.getText(),0));
				TimerActivated = true;
			}
			public void focusGained(FocusEvent arg0) 
			{
				// Stays false for as long as the user is editing this field.
				TimerActivated = false;
			}
		});
		// Add Key Listener so only numerical values are added
		primaryInput.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e) 
			{
				String keyString; 
				// Only KEY_PRESSED is handled; the text for the keystroke is rebuilt before the
				// field changes, so the check sees the value that would result.
				int id = e.getID();
				if (id == KeyEvent.KEY_PRESSED) 
				{
					// Get Key Character Press
					char c = e.getKeyChar();
					// If the key is not a delete, backspace, or enter, then test that it is a number
					if((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE))
					{
						// Create String to Test if text selected
						if(primaryInput.getSelectedText() != null)
						{ 
							// Create new KeyString value with text selected and the new digit
							keyString = primaryInput.getText().substring(0, primaryInput.getSelectionStart()) + c + primaryInput.getText().substring(primaryInput.getSelectionStart() + primaryInput.getSelectedText().length(), primaryInput.getText().length());
						}
						else
							// Create new KeyString value with just the new digit
							keyString = primaryInput.getText().substring(0, primaryInput.getSelectionStart()) + c + primaryInput.getText().substring(primaryInput.getSelectionStart(), primaryInput.getText().length());
						// Consume the input if the result is not a number
						if(!TextFunctions.checkNumericValue_Double(keyString)) 
							KeyConsume = true;
					}
					else
					{
						// Get the backspace value
						if(c == KeyEvent.VK_BACK_SPACE)
						{
							// Create String to Test if text selected
							if(primaryInput.getSelectedText() != null)
								// Create new KeyString value with the selected text removed
								keyString = primaryInput.getText().substring(0, primaryInput.getSelectionStart()) + primaryInput.getText().substring(primaryInput.getSelectionStart() + primaryInput.getSelectedText().length(), primaryInput.getText().length());
							else
								// Create new KeyString value with the character before the caret removed
								keyString = primaryInput.getText().substring(0, Math.max(0, primaryInput.getSelectionStart()-1)) + primaryInput.getText().substring(primaryInput.getSelectionStart(), primaryInput.getText().length());

							// Consume the input if the result is not a number
							if(!TextFunctions.checkNumericValue_Double(keyString)) 
								KeyConsume = true;
						}
						//	Get the delete value
						if(c == KeyEvent.VK_DELETE)
						{
							// Create String to Test if text selected
							if(primaryInput.getSelectedText() != null)
								// Create new KeyString value with the selected text removed
								keyString = primaryInput.getText().substring(0, primaryInput.getSelectionStart()) + primaryInput.getText().substring(primaryInput.getSelectionStart() + primaryInput.getSelectedText().length(), primaryInput.getText().length());
							else
								// Create new KeyString value with the character after the caret removed
								keyString = primaryInput.getText().substring(0, primaryInput.getSelectionStart()) + primaryInput.getText().substring(Math.min(primaryInput.getSelectionStart()+1, primaryInput.getText().length()), primaryInput.getText().length());
							// Consume the input if the result is not a number
							if(!TextFunctions.checkNumericValue_Double(keyString)) 
								KeyConsume = true;
						}
						// Enter moves focus to the frame, which fires focusLost and reformats the
						// field.
						if(c == KeyEvent.VK_ENTER)
						{
							MainFrame.requestFocusInWindow();
						}
					}
				}
			}
			public void keyTyped(KeyEvent e) 
			{
				// Typed-character events are the ones that insert text, so consuming here stops a
				// non-numeric result from reaching the field.
				if (KeyConsume) 
					e.consume();
			}
			public void keyReleased(KeyEvent e) 
			{
				if (KeyConsume) 
					e.consume();
				// Reset on every release so one rejected key does not block the next one.
				KeyConsume = false;
			}
		});

		//			******************************************************************************************************
		//			Add MHz Description
		//			******************************************************************************************************
		MainPanel.add(mHz1);									// Add MHz Label to Main Panel
		mHz1.setBounds(98 + insets.left, 20 + insets.top, 30, 25);									// Set Size and Bounds

		//			******************************************************************************************************
		//			Add Auxiliary Frequency Input Description
		//			******************************************************************************************************
		MainPanel.add(auxInput);	
		auxInput.setBounds(28 + insets.left, 68 + insets.top, 70, 25);									// Set Size and Bounds
		auxInput.addFocusListener(new FocusListener() 
		{
			public void focusLost(FocusEvent evt) 
			{
				// Same reformat as the primary field, applied to the auxiliary text.
				auxInput.setText(TextFunctions.adjustFormat_Dec(auxInput.getText(),0));
				TimerActivated = true;
			}
			public void focusGained(FocusEvent arg0) 
			{
				// Same focus rule as the primary field: false while the auxiliary field is being
				// edited.
				TimerActivated = false;
			}
		});

		// Add Key Listener so only numerical values are added
		auxInput.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e) 
			{
				String keyString; 
				int id = e.getID();
				// Same rebuild-and-check logic as the primary field, applied to the auxiliary
				// text.
				if (id == KeyEvent.KEY_PRESSED) 
				{
					// Get Key Character Press
					char c = e.getKeyChar();
					// If the key is not a delete, backspace, or enter, then test that it is a number
					if((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE))
					{
						// Create String to Test if text selected
						if(auxInput.getSelectedText() != null)
						{ 
							// Create new KeyString value with text selected and the new digit
							keyString = auxInput.getText().substring(0, auxInput.getSelectionStart()) + c + auxInput.getText().substring(auxInput.getSelectionStart() + auxInput.getSelectedText().length(), auxInput.getText().length());
						}
						else
							// Create new KeyString value with just the new digit
							keyString = auxInput.getText().substring(0, auxInput.getSelectionStart()) + c + auxInput.getText().substring(auxInput.getSelectionStart(), auxInput.getText().length());
						// Consume the input if the result is not a number
						if(!TextFunctions.checkNumericValue_Double(keyString)) 
							KeyConsume = true;
					}
					else
					{
						// Get the backspace value
						if(c == KeyEvent.VK_BACK_SPACE)
						{
							// Create String to Test if text selected
							if(auxInput.getSelectedText() != null)
								// Create new KeyString value with the selected text removed
								keyString = auxInput.getText().substring(0, auxInput.getSelectionStart()) + auxInput.getText().substring(auxInput.getSelectionStart() + auxInput.getSelectedText().length(), auxInput.getText().length());
							else
								// Create new KeyString value with the character before the caret removed
								keyString = auxInput.getText().substring(0, Math.max(0, auxInput.getSelectionStart()-1)) + auxInput.getText().substring(auxInput.getSelectionStart(), auxInput.getText().length());

							// Consume the input if the result is not a number
							if(!TextFunctions.checkNumericValue_Double(keyString)) 
								KeyConsume = true;
						}
						//	Get the delete value
						if(c == KeyEvent.VK_DELETE)
						{
							// Create String to Test if text selected
							if(auxInput.getSelectedText() != null)
								// Create new KeyString value with the selected text removed
								keyString = auxInput.getText().substring(0, auxInput.getSelectionStart()) + auxInput.getText().substring(auxInput.getSelectionStart() + auxInput.getSelectedText().length(), auxInput.getText().length());
							else
								// Create new KeyString value with the character after the caret removed
								keyString = auxInput.getText().substring(0, auxInput.getSelectionStart()) + auxInput.getText().substring(Math.min(auxInput.getSelectionStart()+1, auxInput.getText().length()), auxInput.getText().length());
							// Consume the input if the result is not a number
							if(!TextFunctions.checkNumericValue_Double(keyString)) 
								KeyConsume = true;
						}
						// Enter moves focus to the frame, which reformats the auxiliary field
						// through focusLost.
						if(c == KeyEvent.VK_ENTER)
						{
							MainFrame.requestFocusInWindow();
						}
					}
				}
			}
			public void keyTyped(KeyEvent e) 
			{
				if (KeyConsume) 
					e.consume();
			}
			public void keyReleased(KeyEvent e) 
			{
				if (KeyConsume) 
					e.consume();
				// Clears the shared flag after each auxiliary key release.
				KeyConsume = false;
			}
		});


		//			******************************************************************************************************
		//			Add MHz Description
		//			******************************************************************************************************
		MainPanel.add(mHz2);																			// Add the component
		mHz2.setBounds(98 + insets.left, 68 + insets.top, 30, 25);									// Set size and bounds

		//			******************************************************************************************************
		//			Add Input Buffer Button
		//			******************************************************************************************************
		f = new InputBufferFrame("Set Input Buffer Properties");
		// Create Another JButton and add it to main panel
		inputbufferbuttonPRI = new InputBufferButton("PRI");																		// Instantiate JButton
		MainPanel.add(inputbufferbuttonPRI);																						// Add Pop-up Frame Button to Main Panel
		// The button supplies its own size through getWidth and getLength; only the position is
		// fixed here.
		inputbufferbuttonPRI.setBounds(157 + insets.left, 10 + insets.top, inputbufferbuttonPRI.getWidth(), inputbufferbuttonPRI.getLength());	// Set Size and Bounds

		// Add the Auxiliary Input Button
		auxinputbutton = new AUXInputButton();																			// Instantiate JButton
		MainPanel.add(auxinputbutton);
		auxinputbutton.setBounds(177 + insets.left, 63 + insets.top, auxinputbutton.getWidth(), auxinputbutton.getLength());	// Set Size and Bounds

		//			******************************************************************************************************
		//			Add Calibration Panel and Calibration Button
		//			******************************************************************************************************
		calibratePanel.setLayout(null);
		// Insets of the calibration panel, taken after its layout is set and before its titled
		// border is added.
		Insets calibrateInsets = calibratePanel.getInsets();
		Border calibrateBorder = BorderFactory.createTitledBorder("PLL Calibration");
		calibratePanel.setBorder(calibrateBorder);
		// Added to the frame itself, not to MainPanel, with bounds measured from MainPanel's
		// insets.
		MainFrame.add(calibratePanel);
		calibratePanel.setBounds(5 + insets.left, 120 + insets.top, 130, 110);
		calselect = new JCheckBox ("CALSELECT");
		calibratePanel.add(calselect);
		calselect.setBounds(15+ calibrateInsets.left, 20 + calibrateInsets.top, 100,20);
		// CALSELECT starts selected; its action listener does nothing, so clicking it changes only
		// the box.
		calselect.setSelected(true);
		calselect.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
			}
		}); 

		calibratebutton = new CalibrateButton();
		calibratePanel.add(calibratebutton);
		calibratebutton.setBounds(15 + calibrateInsets.left, 50 + calibrateInsets.top, calibratebutton.getWidth(), calibratebutton.getLength());

		calibratePanel.add(CalibrationLabel);
		CalibrationLabel.setBounds(17 + calibrateInsets.left, 70 + calibrateInsets.top, 100, 25); 

		calibratePanel.add(CalibrationWord);
		// Calibration word is bits 4 to 9 of register 2, so it ranges from 0 to 63. Example:
		// register value 0x2A5 masks to 0x2A0 and shifts to 42.
		CalibrationWord.setText(""+((memory.readRegisterFromEVM(2)&0x3F0)>>4));
		CalibrationWord.setBounds(60+ calibrateInsets.left, 85 + calibrateInsets.top, 100, 25); 


		//			******************************************************************************************************
		//			Add Input Divider Button
		//			******************************************************************************************************
		inputdividerbutton = new InputDividerButton();
		MainPanel.add(inputdividerbutton);
		inputdividerbutton.setBounds(150 + insets.left, 159 + insets.top, inputdividerbutton.getWidth(), inputdividerbutton.getLength());

		//			******************************************************************************************************
		//			Add Lock Button
		//			******************************************************************************************************
		lockbutton = new LockButton();
		MainPanel.add(lockbutton);
		lockbutton.setBounds(311 + insets.left, 264 + insets.top, lockbutton.getWidth(), lockbutton.getLength());

		//			******************************************************************************************************
		//			Add Locks Status
		//			******************************************************************************************************
		pllLock = new LED("PLL Lock");
		MainPanel.add(pllLock);
		pllLock.setBounds(380 + insets.left, 264 + insets.top, 90, 30);

		// 			******************************************************************************************************
		//			Charge Pump PFD 
		//			******************************************************************************************************
		pfdchargepumpbutton = new PFDChargePumpButton();
		MainPanel.add(pfdchargepumpbutton);
		pfdchargepumpbutton.setBounds(299 + insets.left, 161 + insets.top, pfdchargepumpbutton.getWidth(), pfdchargepumpbutton.getLength());

		// 			******************************************************************************************************
		//			Loop Filter Button
		//			******************************************************************************************************
		loopfilterbutton = new LoopFilterButton();
		MainPanel.add(loopfilterbutton);
		loopfilterbutton.setBounds(400 + insets.left, 161 + insets.top, loopfilterbutton.getWidth(), loopfilterbutton.getLength());

		// 			******************************************************************************************************
		//			VCO Button
		//			******************************************************************************************************
		vcobutton = new VCOButton();
		MainPanel.add(vcobutton);
		vcobutton.setBounds(497 + insets.left, 167 + insets.top, vcobutton.getWidth(), vcobutton.getLength());

		// 			******************************************************************************************************
		//			Pre-Scaler Button
		//			******************************************************************************************************
		prescalerbutton = new PrescalerButton();
		MainPanel.add(prescalerbutton);
		prescalerbutton.setBounds(495 + insets.left, 245 + insets.top, prescalerbutton.getWidth(), prescalerbutton.getLength());

		//			******************************************************************************************************
		//			Feedback Button
		//			******************************************************************************************************
		feedbackdividerbutton = new FeedbackDividerButton();
		MainPanel.add(feedbackdividerbutton);
		feedbackdividerbutton.setBounds(150 + insets.left, 203 + insets.top, feedbackdividerbutton.getWidth(), feedbackdividerbutton.getLength());

		//			******************************************************************************************************
		//			Add Output Divider 0 - 1
		//			******************************************************************************************************
		for(int count=0;count<outputdividerbutton.length;count++)
		{
			outputdividerbutton[count] = new OutputdividerButton(count);
			MainPanel.add(outputdividerbutton[count]);
			// Output dividers are stacked 126 px apart: output 0 at y 47 and output 1 at y 173,
			// plus the top inset.
			outputdividerbutton[count].setBounds(650 + insets.left, 47 + count*126 + insets.top, outputdividerbutton[count].getWidth(), outputdividerbutton[count].getLength());
		}

		//			******************************************************************************************************
		//			Add Output Buffer 0 - 1
		//			******************************************************************************************************
		for(int count=0;count<outputbufferbutton.length;count++)
		{
			outputbufferbutton[count] = new OutputBufferButton(count);
			MainPanel.add(outputbufferbutton[count]);	
			// Output buffers use the same 126 px row pitch as the dividers, starting at y 34.
			outputbufferbutton[count].setBounds(852 + insets.left, 34 + count*126 + insets.top, outputbufferbutton[count].getWidth(), outputbufferbutton[count].getLength());
		}

		//			******************************************************************************************************
		//			Add PowerDown Button
		//			******************************************************************************************************
		MainPanel.add(pdbutton);
		pdbutton.setBounds(5 + insets.left, 264 + insets.top, 130, 20);
		pdbutton.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
			}
		});
		pdbutton = new JButton("PD");
		//			******************************************************************************************************
		//			Add PLLRESET Button
		//			******************************************************************************************************
		MainPanel.add(pLLRESET);
		pLLRESET.setBounds(5 + insets.left, 295 + insets.top, 130, 20);
		pLLRESET.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// PLL RESET clears bit 20 of register 2, then drives bit 8 of register 2 high, low
				// and high again. The steps must run in this order so the bit ends high after a
				// low pulse.
				memory.writeBitRegister(20,2,false);
				memory.writeBitRegister(8,2,true);
				memory.writeBitRegister(8,2,false);
				memory.writeBitRegister(8,2,true);
			}
		}); 
		//			******************************************************************************************************
		//			Add SYNC Button
		//			******************************************************************************************************
		MainPanel.add(sync);
		sync.setBounds(5 + insets.left, 235 + insets.top, 130, 20);
		sync.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// SYNC pulses bit 8 of register 2 low and then back high, leaving it high.
				memory.writeBitRegister(8,2,false);
				memory.writeBitRegister(8,2,true);
			}
		}); 
		//			******************************************************************************************************
		//			Add hiPerformance
		//			******************************************************************************************************
		MainPanel.add(hiPerformance);
		hiPerformance.setBounds(650 + insets.left, 235 + insets.top, 180, 20);
		hiPerformance.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// Bit 23 of register 0 follows the checkbox state.
				if(hiPerformance.isSelected())
					memory.writeBitRegister(23,0,true);
				else
					memory.writeBitRegister(23,0,false);
				// Refreshes register 0 in the SPI debug frame after the write so that frame shows
				// the new value.
				menubar.spidebuginterfaceframe.refreshRegister(0);
			}
		}); 

		//			******************************************************************************************************
		//			Add EVM Status Panel with the Labels/Values Inside
		//			******************************************************************************************************
		evmStatusPanel.setLayout(null);
		Insets evmStatusInsets = evmStatusPanel.getInsets();
		Border evmStatusBorder = BorderFactory.createTitledBorder("EVM Status");
		evmStatusPanel.setBorder(evmStatusBorder);
		// The status panel is added to the frame, not to MainPanel, with bounds measured from
		// MainPanel's insets.
		MainFrame.add(evmStatusPanel);
		evmStatusPanel.setBounds(10 + insets.left, 349 + insets.top, 370, 110);

		// Create and Configure Components for Enable Power Check Box
		enablePower = new JCheckBox ("Enable EVM Power");
		evmStatusPanel.add(enablePower);
		enablePower.setBounds(20 + evmStatusInsets.left, 25 + evmStatusInsets.top, 175, 30);
		enablePower.setSelected(true);
		enablePower.addActionListener (new ActionListener () 
		{
			public void actionPerformed(ActionEvent evt) 
			{
				// Keeps the SPI debug frame's power checkbox in step with this one before writing
				// the port bits.
				if(enablePower.isSelected())
				{					
					SPIDebugInterfaceFrame.powerEnable.setSelected(true);
					// Enabling sets bits 6 and 7 of port 3 and clears bit 1 of port 0. Disabling
					// sets only bit 1 of port 0.
					memory.writeBitPort(6,3,true);
					memory.writeBitPort(7,3,true);
					memory.writeBitPort(1,0,false);
				}	
				else
				{
					SPIDebugInterfaceFrame.powerEnable.setSelected(false);
					memory.writeBitPort(1,0,true);
				}
				// enablepowerflag is true only while ButtonsUpdate is being constructed, and it is
				// always cleared right after.
				enablepowerflag = true;
				new ButtonsUpdate();
				enablepowerflag = false;

			}
		});

		// Create and Configure Components for Enable AutoUpdate Check Box
		enableAutoUpdate = new JCheckBox ("Enable Auto-Update Timer");
		evmStatusPanel.add(enableAutoUpdate);
		enableAutoUpdate.setBounds(20 + evmStatusInsets.left, 60 + evmStatusInsets.top, 175, 30);
		// The auto-update checkbox starts selected and has no listener here; only its selected
		// state is set.
		enableAutoUpdate.setSelected(true);
		//			******************************************************************************************************
		// Create LEDs
		//			******************************************************************************************************            
		onBoardPower = new LED("On Board Power");
		evmStatusPanel.add(onBoardPower);
		onBoardPower.setBounds(210 + evmStatusInsets.left, 25 + evmStatusInsets.top, 130, 25);

		usbStatus = new LED("USB Status");
		evmStatusPanel.add(usbStatus);
		usbStatus.setBounds(210 + evmStatusInsets.left, 50 + evmStatusInsets.top, 130, 25);

		spiBusStatus = new LED("SPI Bus Status");
		evmStatusPanel.add(spiBusStatus);
		spiBusStatus.setBounds(210 + evmStatusInsets.left, 75 + evmStatusInsets.top, 130, 25);

		//			******************************************************************************************************
		//			Add Smart MUX Button
		//			******************************************************************************************************
		smartmuxbutton = new SmartMuxButton();
		MainPanel.add(smartmuxbutton);
		smartmuxbutton.setBounds(333 + insets.left, 14 + insets.top, smartmuxbutton.getWidth(), smartmuxbutton.getLength());
		//			******************************************************************************************************
		//			Add Reference Divider Button
		//			******************************************************************************************************
		refdividerbutton = new RefDividerButton();
		MainPanel.add(refdividerbutton);
		refdividerbutton.setBounds(213 + insets.left, 14 + insets.top, refdividerbutton.getWidth(), refdividerbutton.getLength());

		//			******************************************************************************************************
		//			Add Arrows
		//			******************************************************************************************************
		MainPanel.add(arrowLabel1);
		// Both arrow images share x 305 and are placed 50 px apart on the primary and auxiliary
		// input rows.
		arrowLabel1.setBounds(305 + insets.left, 25 + insets.top, 28, 10);
		MainPanel.add(arrowLabel2);
		arrowLabel2.setBounds(305 + insets.left, 75 + insets.top, 28, 10);

		//			******************************************************************************************************
		//			Labels and Tones
		//			******************************************************************************************************
		smartmuxlabel = new JLabel();
		MainPanel.add(smartmuxlabel);
		smartmuxlabel.setBounds(345 + insets.left, 115 + insets.top, 100, 25);

		pfdlabel2 = new JLabel();
		MainPanel.add(pfdlabel2);
		pfdlabel2.setBounds(224 + insets.left, 217 + insets.top, 100, 25);

		pfdlabel1 = new JLabel();
		MainPanel.add(pfdlabel1);
		pfdlabel1.setBounds(224 + insets.left, 157 + insets.top, 100, 25);

		vco = new JLabel();
		MainPanel.add(vco);
		vco.setBounds(510 + insets.left, 145 + insets.top, 100, 25);

		prescalerlabel = new JLabel();
		MainPanel.add(prescalerlabel);
		prescalerlabel.setBounds(515 + insets.left, 308 + insets.top, 100, 25);

		//			******************************************************************************************************
		//			Multiplexed and Divider Values
		//			******************************************************************************************************
		outmuxlabel[0] = new JLabel();
		MainPanel.add(outmuxlabel[0]);
		outmuxlabel[0].setBounds(650 + insets.left, 28 + insets.top, 100, 25);

		MainPanel.add(outputLabel1);
		outputLabel1.setBounds(620 + insets.left, 8 + insets.top, 300, 25);

		outmuxlabel[1] = new JLabel();
		MainPanel.add(outmuxlabel[1]);
		outmuxlabel[1].setBounds(650 + insets.left, 154 + insets.top, 100, 25);

		MainPanel.add(outputLabel2);
		outputLabel2.setBounds(620 + insets.left, 134 + insets.top, 300, 25);


		odivlabel[0] = new JLabel();
		MainPanel.add(odivlabel[0]);
		odivlabel[0].setBounds(852 + insets.left, 107 + insets.top, 150, 25);

		odivlabel[1] = new JLabel();
		MainPanel.add(odivlabel[1]);
		odivlabel[1].setBounds(852 + insets.left, 232 + insets.top, 150, 25);

		//			******************************************************************************************************
		//			Add Diagram Images
		//			******************************************************************************************************
		JLabel input = new JLabel(new ImageIcon("Images/Input.png"));
		MainPanel.add(input);
		input.setBounds(125 + insets.left, 18 + insets.top, 33, 27);

		JLabel inputLines = new JLabel(new ImageIcon("Images/InputLines.png"));
		MainPanel.add(inputLines);
		inputLines.setBounds(139 + insets.left, 29 + insets.top, 196, 84);

		JLabel loop = new JLabel(new ImageIcon("Images/Loop.png"));
		MainPanel.add(loop);
		loop.setBounds(180 + insets.left, 53 + insets.top, 413, 261);

		JLabel loopMux = new JLabel(new ImageIcon("Images/LoopMUX.png"));
		MainPanel.add(loopMux);
		loopMux.setBounds(590 + insets.left, 41 + insets.top, 339, 271);

		JLabel exitMux = new JLabel(new ImageIcon("Images/ExitMux.png"));
		MainPanel.add(exitMux);
		exitMux.setBounds(627 + insets.left, 41 + insets.top, 302, 172);
		
		JLabel cdce62005 = new JLabel(new ImageIcon("Images/CDCE62002.png"));
		MainPanel.add(cdce62005);
		cdce62005.setBounds(470 + insets.left, 365 + insets.top, 504, 70);
		
		/*
		 * 	This will open the previously visited file.
		 */
		new OpenFile(new File("LastUsed.ini"));

		//	Start the Update Thread
		UpdateThread clock = new UpdateThread();
		// The update thread starts before the main panel is added to the frame and before the
		// frame is packed.
		clock.start();

		// Add the Main Panel to the Frame.
		MainFrame.add(MainPanel);
		// pack sizes the frame from the 1000x470 preferred size of MainPanel plus the menu bar and
		// status bar.
		MainFrame.pack();

		MainFrame.addWindowListener(new WindowAdapter()
		{
			// Saves the paths file and then the settings file before the frame is disposed.
			// EXIT_ON_CLOSE then ends the program after the listeners have run.
			public void windowClosing(WindowEvent evt)
			{
				// Save for the next user
				new SavePathFile(new File("Paths.ini"));
				new SaveFile(new File("LastUsed.ini"));
				MainFrame.dispose();
			}
		});
	}

	public static void main(String args[]) throws Exception 
	{
		// Build the main window
		new CDCExx005MainWindow();

		// Show GUI Frame
		MainFrame.setVisible(true);
	}
}
