/*
 * Builds a Swing window that takes a reference frequency and up to two requested output
 * frequencies with PPM windows, searches for divider settings that reproduce them, and loads a
 * chosen setting into registers held by CDCExx005MainWindow.memory. The Calculate button parses
 * the input fields and calls ReverseCalculation, which sets ErrorNumber and, on success, fills the
 * public solution arrays as parallel lists ordered from highest to lowest PFD value.
 * InterpretErrorNumber shows the outcome and the PFD combo box lists the solutions; its listener
 * copies the chosen index into the *Selected fields and shows the resulting outputs. The Apply
 * button splits the selected R and N into register fields and writes prescaler and output divider
 * codes. Every input text field uses the same key filter, which passes its decision between
 * keyPressed, keyTyped and keyReleased through the static flag CDCExx005MainWindow.KeyConsume.
 */
package windows;

import renlalin.ButtonsUpdate;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every getX builder creates its component on the first call and returns that same instance
 * afterwards. The panels use a null layout, so each component is placed by explicit pixel size and
 * location.
 */
public class ReverseFrequencyCalculationFrame extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * Root panel. Pressing Enter in any input field moves focus here, which makes that field lose
	 * focus and reformat its text.
	 */
	private JPanel jContentPane = null;
	
	private JPanel inputsPanel = null;
	private JLabel inputFreqValuesLabel = null;
	private JLabel referenceFrequencyLabel = null;
	private JTextField referenceFrequencyTextField = null;
	private JLabel out1Label = null;
	private JLabel outputFrequenciesLabel = null;
	private JLabel out2Label = null;
	private JLabel negPPMLabel = null;
	private JTextField output1InputTextField = null;
	private JTextField negPPM1InputTextField = null;
	private JTextField posPPM1InputTextField = null;
	private JLabel posPPMLabel = null;
	private JTextField output2InputTextField = null;
	private JTextField negPPM2InputTextField = null;
	private JTextField posPPM2InputTextField = null;
	private JCheckBox output1InputCheckBox = null;
	private JCheckBox output2InputCheckBox = null;
	private JButton clearAllButton = null;
	private JButton calculateButton = null;
	
	private JPanel outputsPanel = null;
	private Panel messagePanel = null;
	private JLabel messageLabel = null;
	private JLabel messageResultLabel = null;
	private JLabel Title2Label = null;
	private JLabel pFDSelectorLabel = null;
	private JComboBox pFDComboBox = null;
	private JLabel vCOLabel = null;
	private JTextField vCOOutputTextField = null;
	private JLabel result1Label = null;
	private JTextField output1OutputTextField = null;
	private JLabel resultPPM1Label = null;
	private JTextField pPM1OutputTextField = null;
	private JLabel result2Label = null;
	private JTextField output2OutputTextField = null;
	private JLabel resultPPM2Label = null;
	private JTextField pPM2OutputTextField = null;
	private JButton applyButton = null;
	
	/**
	 * Records which of the two outputs were ticked when ReverseCalculation last ran; that method
	 * replaces this array with a two-element one. The combo box and Apply listeners read it, so
	 * ticking a box after calculating does not change which results are shown or written.
	 */
	boolean[] outUserControlStatus = new boolean[5];
	/**
	 * Prescaler chosen for each LCM candidate by ReverseCalculation, where 0 marks a candidate
	 * that fit no band. The search raises entries while stepping down multiples, so after a run
	 * the entries no longer hold the starting band.
	 */
	public int[] prescalerValue = {};
	/**
	 * These arrays, together with NSolutions and RSolutions, are parallel: index i in each one
	 * describes the same solution. ReverseCalculation orders them by PFDSolutions from highest to
	 * lowest PFD, which is also the combo box order.
	 */
	public double[] LCMSolutions = {};
	public double[] VCOSolutions = {};
	public double[] PFDSolutions = {};
	
	public long[] NSolutions = {};
	public long[] RSolutions = {};
	
	public double[] PrescalerSolutions = {};
	/**
	 * Output divider for each solution, with column 0 for output 1 and column 1 for output 2,
	 * after ReverseCalculation undoes its internal swap of the two outputs.
	 */
	public int[][] OutputDividerSolutions = new int[0][0];
	
	/**
	 * Outcome of the last ReverseCalculation: 0 for success, and 1 to 5 for the errors that
	 * InterpretErrorNumber spells out.
	 */
	public int ErrorNumber;
	
	public double lastReferenceFrequency = 1; // The default is 1 MHz
	/**
	 * Each array holds frequency, negative PPM and positive PPM in that order. The checkbox
	 * listeners read them to refill a field group when its box is ticked, and Clear All resets
	 * them.
	 */
	public double[] last1Frequency = {1,0,0}; // The default is 1 MHz
	public double[] last2Frequency = {1,0,0}; // The default is 1 MHz
	/**
	 * The combo box listener copies these from the solution arrays at the selected index, and the
	 * Apply button writes registers from them.
	 */
	public double LCMSelected = 0;
	public double VCOSelected = 0;
	public double PFDSelected = 0;
	public long NSelected = 0;
	public long RSelected = 0;
	public double PrescalerSelected = 0;
	public int[] OutputDividerSelected = new int[2];

	
	/* 
	 * This is the default constructor
	 */
	public ReverseFrequencyCalculationFrame()
	{
		super();
		// initialize sets the icon, size, position and content pane, and builds every component
		// through the lazy getters, so all controls exist once the constructor returns.
		initialize();
	}
	
	private void initialize() {
		//Image Icon
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif"); 
		Image tiLogo = tiImage.getImage();
		// The ImageIcon path is resolved against the working directory.
		this.setIconImage(tiLogo);			
		//Size
		this.setSize(607, 266);
		//Location
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
	
		// Centering example: on a 1920 by 1080 screen, integer division gives x = (1920 - 607) / 2
		// = 656 and y = (1080 - 266) / 2 = 407. A screen smaller than the window gives negative
		// values, which places the window partly off screen.
		int w = 607;
		int h = 266;
		int x = (dim.width-w)/2;
		int y = (dim.height-h)/2;
	
		this.setLocation(x, y);
		this.setName("freqCalculationFrame");
		
		this.setContentPane(getJContentPane());
		this.setTitle("Frequency Planner");

	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Because of the null layout, the three panels keep the fixed bounds their getters give
		// them: inputs at (5,5), results at (290,5) and the message strip at (5,200).
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBackground(SystemColor.controlDkShadow);
			// Listeners in the inputs panel refer to pFDComboBox, applyButton and the result
			// fields, which getOutputsPanel creates on the next line. They read these only when
			// events arrive, and by then both panels exist.
			jContentPane.add(getInputsPanel(), null);
			jContentPane.add(getOutputsPanel(), null);
			jContentPane.add(getMessagePanel(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes inputsPanel	
	 * 	
	 * @return javax.swing.JPanel
	 */
	private JPanel getInputsPanel() {
		// The labels are built first and then added along with the input controls. Each control
		// getter is called here for the first time, which is where the control is created.
		if (inputsPanel == null) {
			
			posPPMLabel = new JLabel();
			posPPMLabel.setText("PPM ( + )");
			posPPMLabel.setSize(new Dimension(44, 14));
			posPPMLabel.setLocation(new Point(205, 85));
			posPPMLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			
			negPPMLabel = new JLabel();
			negPPMLabel.setText("PPM ( - )");
			negPPMLabel.setSize(new Dimension(41, 14));
			negPPMLabel.setLocation(new Point(130, 85));
			negPPMLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			
			out2Label = new JLabel();
			out2Label.setText("2.");
			out2Label.setSize(new Dimension(10, 14));
			out2Label.setLocation(new Point(5, 137));
			out2Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			outputFrequenciesLabel = new JLabel();
			outputFrequenciesLabel.setText("Output Frequency (MHz)");
			outputFrequenciesLabel.setSize(new Dimension(116, 14));
			outputFrequenciesLabel.setLocation(new Point(5, 85));
			outputFrequenciesLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			
			out1Label = new JLabel();
			out1Label.setText("1.");
			out1Label.setSize(new Dimension(10, 14));
			out1Label.setLocation(new Point(5, 112));
			out1Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			referenceFrequencyLabel = new JLabel();
			referenceFrequencyLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			referenceFrequencyLabel.setSize(new Dimension(139, 16));
			referenceFrequencyLabel.setLocation(new Point(15, 30));
			referenceFrequencyLabel.setText("Reference Frequency (MHz)");
			
			inputFreqValuesLabel = new JLabel();
			inputFreqValuesLabel.setText("Input Frequency Values");
			inputFreqValuesLabel.setFont(new Font("Dialog", Font.BOLD, 14));
			inputFreqValuesLabel.setBounds(new Rectangle(5, 5, 173, 16));
			inputsPanel = new JPanel();
			inputsPanel.setLayout(null);
			inputsPanel.setSize(new Dimension(281, 190));
			inputsPanel.setLocation(new Point(5, 5));
			inputsPanel.add(inputFreqValuesLabel, null);
			inputsPanel.add(referenceFrequencyLabel, null);
			inputsPanel.add(getReferenceFrequencyTextField(), null);
			inputsPanel.add(out1Label, null);
			inputsPanel.add(outputFrequenciesLabel, null);
			inputsPanel.add(out2Label, null);
			inputsPanel.add(negPPMLabel, null);
			inputsPanel.add(getOutput1InputTextField(), null);
			inputsPanel.add(getNegPPM1InputTextField(), null);
			inputsPanel.add(getPosPPM1InputTextField(), null);
			inputsPanel.add(posPPMLabel, null);
			inputsPanel.add(getOutput2InputTextField(), null);
			inputsPanel.add(getNegPPM2InputTextField(), null);
			inputsPanel.add(getPosPPM2InputTextField(), null);
			inputsPanel.add(getOutput1InputCheckBox(), null);
			inputsPanel.add(getOutput2InputCheckBox(), null);
			inputsPanel.add(getClearAllButton(), null);
			inputsPanel.add(getCalculateButton(), null);
		}
		return inputsPanel;
	}
	/**	This method initializes referenceFrequencyTextField */
	private JTextField getReferenceFrequencyTextField() {
		// Reference frequency input, starting at 1. The tooltip states a range, but the listeners
		// here only check that the edited text would pass checkNumericValue_Double.
		if (referenceFrequencyTextField == null) {
			referenceFrequencyTextField = new JTextField();
			referenceFrequencyTextField.setToolTipText("The Reference Frequency must be a value between 1 and 9999.");
			referenceFrequencyTextField.setSize(new Dimension(140, 20));
			referenceFrequencyTextField.setLocation(new Point(15, 50));
			referenceFrequencyTextField.setText("1");
			// Key filter: keyPressed predicts the text the key would produce, and sets the static
			// KeyConsume flag when checkNumericValue_Double rejects it. keyTyped and keyReleased
			// then consume the event, and keyReleased clears the flag for the next key. Each input
			// field below repeats this filter.
			referenceFrequencyTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						// The key char is compared with VK constants. For Enter, Backspace and
						// Delete, the characters '\n' (10), '\b' (8) and DEL (127) equal those
						// codes, so the test separates these keys from typed characters.
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	// With a selection, the typed character replaces it. For example, text
		                	// "12.5" with "2." selected from index 1 and key '3' predicts "1" +
		                	// "3" + "5" = "135".
		                	if (referenceFrequencyTextField.getSelectedText() != null) {
			                    keyString = referenceFrequencyTextField.getText().substring(0,referenceFrequencyTextField.getSelectionStart())+c+referenceFrequencyTextField.getText().substring(referenceFrequencyTextField.getSelectionStart()+referenceFrequencyTextField.getSelectedText().length(),referenceFrequencyTextField.getText().length());
		                    } else {
		                    	// Without a selection, the character is inserted at the caret,
		                    	// which getSelectionStart returns. For example, "12" with the
		                    	// caret at 2 and key '.' predicts "12.".
		                    	keyString = referenceFrequencyTextField.getText().substring(0,referenceFrequencyTextField.getSelectionStart())+c+referenceFrequencyTextField.getText().substring(referenceFrequencyTextField.getSelectionStart(),referenceFrequencyTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	// Backspace with a selection predicts the text with the whole
		                	// selection removed, the same as Delete with a selection.
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (referenceFrequencyTextField.getSelectedText() != null) {
				                    keyString = referenceFrequencyTextField.getText().substring(0,referenceFrequencyTextField.getSelectionStart())+referenceFrequencyTextField.getText().substring(referenceFrequencyTextField.getSelectionStart()+referenceFrequencyTextField.getSelectedText().length(),referenceFrequencyTextField.getText().length());
			                    } else {
			                    	// Backspace removes the character before the caret;
			                    	// Math.max keeps a caret at 0 from giving a negative index.
			                    	keyString = referenceFrequencyTextField.getText().substring(0,Math.max(0, referenceFrequencyTextField.getSelectionStart()-1))+referenceFrequencyTextField.getText().substring(referenceFrequencyTextField.getSelectionStart(),referenceFrequencyTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	// Delete without a selection drops the character after the caret.
		                	// Math.min stops a caret at the end from indexing past the text, so
		                	// "12" with the caret at 2 predicts "12" unchanged.
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (referenceFrequencyTextField.getSelectedText() != null) {
				                    keyString = referenceFrequencyTextField.getText().substring(0,referenceFrequencyTextField.getSelectionStart())+referenceFrequencyTextField.getText().substring(referenceFrequencyTextField.getSelectionStart()+referenceFrequencyTextField.getSelectedText().length(),referenceFrequencyTextField.getText().length());
			                    } else {
			                    	keyString = referenceFrequencyTextField.getText().substring(0,referenceFrequencyTextField.getSelectionStart())+referenceFrequencyTextField.getText().substring(Math.min(referenceFrequencyTextField.getSelectionStart()+1, referenceFrequencyTextField.getText().length()),referenceFrequencyTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		// Enter moves focus to the content pane, which fires this field's
	                		// focusLost and reformats the text.
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					// Consuming KEY_TYPED stops a rejected character from being inserted into the
					// field.
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					// The flag is static and shared by every input field here. It must be cleared
					// after each key release, or the next key in any field would be blocked too.
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			referenceFrequencyTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					// adjustFormat_Dec rewrites the text on every focus loss. The reference and
					// output-frequency fields pass 1 as the second argument, and the PPM fields
					// pass 0.
					referenceFrequencyTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(referenceFrequencyTextField.getText(),1));
				}
			});
		}
		return referenceFrequencyTextField;
	}

	/**	This method initializes output1InputTextField */
	private JTextField getOutput1InputTextField() {
		if (output1InputTextField == null) {
			output1InputTextField = new JTextField();
			// Starts disabled with text "0" and is enabled only while output 1's checkbox is
			// ticked. ReverseCalculation ignores an output whose frequency is 0.
			output1InputTextField.setEnabled(false);
			output1InputTextField.setText("0");
			output1InputTextField.setEditable(true);
			output1InputTextField.setSize(new Dimension(80, 20));
			output1InputTextField.setLocation(new Point(45, 110));
			// Right-to-left orientation puts the leading edge on the right, so the value is shown
			// right-aligned.
			output1InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same prediction filter as the reference field, checking the edited output-frequency
			// text with checkNumericValue_Double.
			output1InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (output1InputTextField.getSelectedText() != null) {
			                    keyString = output1InputTextField.getText().substring(0,output1InputTextField.getSelectionStart())+c+output1InputTextField.getText().substring(output1InputTextField.getSelectionStart()+output1InputTextField.getSelectedText().length(),output1InputTextField.getText().length());
		                    } else {
		                    	keyString = output1InputTextField.getText().substring(0,output1InputTextField.getSelectionStart())+c+output1InputTextField.getText().substring(output1InputTextField.getSelectionStart(),output1InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (output1InputTextField.getSelectedText() != null) {
				                    keyString = output1InputTextField.getText().substring(0,output1InputTextField.getSelectionStart())+output1InputTextField.getText().substring(output1InputTextField.getSelectionStart()+output1InputTextField.getSelectedText().length(),output1InputTextField.getText().length());
			                    } else {
			                    	keyString = output1InputTextField.getText().substring(0,Math.max(0, output1InputTextField.getSelectionStart()-1))+output1InputTextField.getText().substring(output1InputTextField.getSelectionStart(),output1InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (output1InputTextField.getSelectedText() != null) {
				                    keyString = output1InputTextField.getText().substring(0,output1InputTextField.getSelectionStart())+output1InputTextField.getText().substring(output1InputTextField.getSelectionStart()+output1InputTextField.getSelectedText().length(),output1InputTextField.getText().length());
			                    } else {
			                    	keyString = output1InputTextField.getText().substring(0,output1InputTextField.getSelectionStart())+output1InputTextField.getText().substring(Math.min(output1InputTextField.getSelectionStart()+1, output1InputTextField.getText().length()),output1InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			// Output-frequency fields reformat with the same second argument, 1, as the reference
			// field.
			output1InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					output1InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(output1InputTextField.getText(),1));
				}
			});
		}
		return output1InputTextField;
	}
	/**	This method initializes negPPM1InputTextField */
	private JTextField getNegPPM1InputTextField() {
		if (negPPM1InputTextField == null) {
			negPPM1InputTextField = new JTextField();
			// PPM fields stay disabled at "0" while only one output is ticked; checkDisabled and
			// the checkbox listeners switch them on and off.
			negPPM1InputTextField.setEnabled(false);
			negPPM1InputTextField.setText("0");
			negPPM1InputTextField.setSize(new Dimension(70, 20));
			negPPM1InputTextField.setLocation(new Point(130, 110));
			negPPM1InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same key filter as the other fields, applied to output 1's negative PPM.
			negPPM1InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (negPPM1InputTextField.getSelectedText() != null) {
			                    keyString = negPPM1InputTextField.getText().substring(0,negPPM1InputTextField.getSelectionStart())+c+negPPM1InputTextField.getText().substring(negPPM1InputTextField.getSelectionStart()+negPPM1InputTextField.getSelectedText().length(),negPPM1InputTextField.getText().length());
		                    } else {
		                    	keyString = negPPM1InputTextField.getText().substring(0,negPPM1InputTextField.getSelectionStart())+c+negPPM1InputTextField.getText().substring(negPPM1InputTextField.getSelectionStart(),negPPM1InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (negPPM1InputTextField.getSelectedText() != null) {
				                    keyString = negPPM1InputTextField.getText().substring(0,negPPM1InputTextField.getSelectionStart())+negPPM1InputTextField.getText().substring(negPPM1InputTextField.getSelectionStart()+negPPM1InputTextField.getSelectedText().length(),negPPM1InputTextField.getText().length());
			                    } else {
			                    	keyString = negPPM1InputTextField.getText().substring(0,Math.max(0, negPPM1InputTextField.getSelectionStart()-1))+negPPM1InputTextField.getText().substring(negPPM1InputTextField.getSelectionStart(),negPPM1InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (negPPM1InputTextField.getSelectedText() != null) {
				                    keyString = negPPM1InputTextField.getText().substring(0,negPPM1InputTextField.getSelectionStart())+negPPM1InputTextField.getText().substring(negPPM1InputTextField.getSelectionStart()+negPPM1InputTextField.getSelectedText().length(),negPPM1InputTextField.getText().length());
			                    } else {
			                    	keyString = negPPM1InputTextField.getText().substring(0,negPPM1InputTextField.getSelectionStart())+negPPM1InputTextField.getText().substring(Math.min(negPPM1InputTextField.getSelectionStart()+1, negPPM1InputTextField.getText().length()),negPPM1InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			negPPM1InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					// PPM fields pass 0 to adjustFormat_Dec, unlike the frequency fields.
					negPPM1InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(negPPM1InputTextField.getText(),0));
				}
			});
		}
		return negPPM1InputTextField;
	}
	
	/**	This method initializes posPPM1InputTextField */
	private JTextField getPosPPM1InputTextField() {
		if (posPPM1InputTextField == null) {
			posPPM1InputTextField = new JTextField();
			// Positive PPM for output 1, which becomes PositivePPMs[0] in ReverseCalculation. At
			// least one used output must have both of its PPMs at 0 to serve as the exact output
			// there.
			posPPM1InputTextField.setEnabled(false);
			posPPM1InputTextField.setText("0");
			posPPM1InputTextField.setSize(new Dimension(70, 20));
			posPPM1InputTextField.setLocation(new Point(205, 110));
			posPPM1InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same key filter as the other fields, applied to output 1's positive PPM.
			posPPM1InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (posPPM1InputTextField.getSelectedText() != null) {
			                    keyString = posPPM1InputTextField.getText().substring(0,posPPM1InputTextField.getSelectionStart())+c+posPPM1InputTextField.getText().substring(posPPM1InputTextField.getSelectionStart()+posPPM1InputTextField.getSelectedText().length(),posPPM1InputTextField.getText().length());
		                    } else {
		                    	keyString = posPPM1InputTextField.getText().substring(0,posPPM1InputTextField.getSelectionStart())+c+posPPM1InputTextField.getText().substring(posPPM1InputTextField.getSelectionStart(),posPPM1InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (posPPM1InputTextField.getSelectedText() != null) {
				                    keyString = posPPM1InputTextField.getText().substring(0,posPPM1InputTextField.getSelectionStart())+posPPM1InputTextField.getText().substring(posPPM1InputTextField.getSelectionStart()+posPPM1InputTextField.getSelectedText().length(),posPPM1InputTextField.getText().length());
			                    } else {
			                    	keyString = posPPM1InputTextField.getText().substring(0,Math.max(0, posPPM1InputTextField.getSelectionStart()-1))+posPPM1InputTextField.getText().substring(posPPM1InputTextField.getSelectionStart(),posPPM1InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (posPPM1InputTextField.getSelectedText() != null) {
				                    keyString = posPPM1InputTextField.getText().substring(0,posPPM1InputTextField.getSelectionStart())+posPPM1InputTextField.getText().substring(posPPM1InputTextField.getSelectionStart()+posPPM1InputTextField.getSelectedText().length(),posPPM1InputTextField.getText().length());
			                    } else {
			                    	keyString = posPPM1InputTextField.getText().substring(0,posPPM1InputTextField.getSelectionStart())+posPPM1InputTextField.getText().substring(Math.min(posPPM1InputTextField.getSelectionStart()+1, posPPM1InputTextField.getText().length()),posPPM1InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			posPPM1InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					posPPM1InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(posPPM1InputTextField.getText(),0));
				}
			});
		}
		return posPPM1InputTextField;
	}
	/**	This method initializes output2InputTextField */
	private JTextField getOutput2InputTextField() {
		if (output2InputTextField == null) {
			output2InputTextField = new JTextField();
			// Output 2 frequency, enabled by output 2's checkbox. A value of 0 leaves the output
			// unused in ReverseCalculation.
			output2InputTextField.setEnabled(false);
			output2InputTextField.setText("0");
			output2InputTextField.setSize(new Dimension(80, 20));
			output2InputTextField.setLocation(new Point(45, 135));
			output2InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same key filter as the other fields, applied to output 2's frequency.
			output2InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (output2InputTextField.getSelectedText() != null) {
			                    keyString = output2InputTextField.getText().substring(0,output2InputTextField.getSelectionStart())+c+output2InputTextField.getText().substring(output2InputTextField.getSelectionStart()+output2InputTextField.getSelectedText().length(),output2InputTextField.getText().length());
		                    } else {
		                    	keyString = output2InputTextField.getText().substring(0,output2InputTextField.getSelectionStart())+c+output2InputTextField.getText().substring(output2InputTextField.getSelectionStart(),output2InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (output2InputTextField.getSelectedText() != null) {
				                    keyString = output2InputTextField.getText().substring(0,output2InputTextField.getSelectionStart())+output2InputTextField.getText().substring(output2InputTextField.getSelectionStart()+output2InputTextField.getSelectedText().length(),output2InputTextField.getText().length());
			                    } else {
			                    	keyString = output2InputTextField.getText().substring(0,Math.max(0, output2InputTextField.getSelectionStart()-1))+output2InputTextField.getText().substring(output2InputTextField.getSelectionStart(),output2InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (output2InputTextField.getSelectedText() != null) {
				                    keyString = output2InputTextField.getText().substring(0,output2InputTextField.getSelectionStart())+output2InputTextField.getText().substring(output2InputTextField.getSelectionStart()+output2InputTextField.getSelectedText().length(),output2InputTextField.getText().length());
			                    } else {
			                    	keyString = output2InputTextField.getText().substring(0,output2InputTextField.getSelectionStart())+output2InputTextField.getText().substring(Math.min(output2InputTextField.getSelectionStart()+1, output2InputTextField.getText().length()),output2InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			output2InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					output2InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(output2InputTextField.getText(),1));
				}
			});
		}
		return output2InputTextField;
	}
	/**	This method initializes negPPM2InputTextField */
	private JTextField getNegPPM2InputTextField() {
		if (negPPM2InputTextField == null) {
			negPPM2InputTextField = new JTextField();
			// Negative PPM for output 2. ReverseCalculation subtracts frequency × PPM / 1e6 from
			// the requested value to get the low edge of the window, so 100 PPM on 125 MHz gives
			// 124.9875 MHz.
			negPPM2InputTextField.setEnabled(false);
			negPPM2InputTextField.setText("0");
			negPPM2InputTextField.setSize(new Dimension(70, 20));
			negPPM2InputTextField.setLocation(new Point(130, 135));
			negPPM2InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same key filter as the other fields, applied to output 2's negative PPM.
			negPPM2InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (negPPM2InputTextField.getSelectedText() != null) {
			                    keyString = negPPM2InputTextField.getText().substring(0,negPPM2InputTextField.getSelectionStart())+c+negPPM2InputTextField.getText().substring(negPPM2InputTextField.getSelectionStart()+negPPM2InputTextField.getSelectedText().length(),negPPM2InputTextField.getText().length());
		                    } else {
		                    	keyString = negPPM2InputTextField.getText().substring(0,negPPM2InputTextField.getSelectionStart())+c+negPPM2InputTextField.getText().substring(negPPM2InputTextField.getSelectionStart(),negPPM2InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (negPPM2InputTextField.getSelectedText() != null) {
				                    keyString = negPPM2InputTextField.getText().substring(0,negPPM2InputTextField.getSelectionStart())+negPPM2InputTextField.getText().substring(negPPM2InputTextField.getSelectionStart()+negPPM2InputTextField.getSelectedText().length(),negPPM2InputTextField.getText().length());
			                    } else {
			                    	keyString = negPPM2InputTextField.getText().substring(0,Math.max(0, negPPM2InputTextField.getSelectionStart()-1))+negPPM2InputTextField.getText().substring(negPPM2InputTextField.getSelectionStart(),negPPM2InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (negPPM2InputTextField.getSelectedText() != null) {
				                    keyString = negPPM2InputTextField.getText().substring(0,negPPM2InputTextField.getSelectionStart())+negPPM2InputTextField.getText().substring(negPPM2InputTextField.getSelectionStart()+negPPM2InputTextField.getSelectedText().length(),negPPM2InputTextField.getText().length());
			                    } else {
			                    	keyString = negPPM2InputTextField.getText().substring(0,negPPM2InputTextField.getSelectionStart())+negPPM2InputTextField.getText().substring(Math.min(negPPM2InputTextField.getSelectionStart()+1, negPPM2InputTextField.getText().length()),negPPM2InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			negPPM2InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					negPPM2InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(negPPM2InputTextField.getText(),0));
				}
			});
		}
		return negPPM2InputTextField;
	}
	
	/**	This method initializes posPPM2InputTextField */
	private JTextField getPosPPM2InputTextField() {
		if (posPPM2InputTextField == null) {
			posPPM2InputTextField = new JTextField();
			// Positive PPM for output 2. The high edge of the window is frequency + frequency ×
			// PPM / 1e6, so 100 PPM on 125 MHz gives 125.0125 MHz.
			posPPM2InputTextField.setEnabled(false);
			posPPM2InputTextField.setText("0");
			posPPM2InputTextField.setSize(new Dimension(70, 20));
			posPPM2InputTextField.setLocation(new Point(205, 135));
			posPPM2InputTextField.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			// Same key filter as the other fields, applied to output 2's positive PPM.
			posPPM2InputTextField.addKeyListener(new KeyAdapter() {   
				public void keyPressed(KeyEvent e) {
					System.out.println("keyPressed()");
					
					int id = e.getID();
					if (id == KeyEvent.KEY_PRESSED) {
						
						String keyString;
						char c = e.getKeyChar();
						
		                if (((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE)) && (c != KeyEvent.VK_DELETE)) {
		                	
		                	if (posPPM2InputTextField.getSelectedText() != null) {
			                    keyString = posPPM2InputTextField.getText().substring(0,posPPM2InputTextField.getSelectionStart())+c+posPPM2InputTextField.getText().substring(posPPM2InputTextField.getSelectionStart()+posPPM2InputTextField.getSelectedText().length(),posPPM2InputTextField.getText().length());
		                    } else {
		                    	keyString = posPPM2InputTextField.getText().substring(0,posPPM2InputTextField.getSelectionStart())+c+posPPM2InputTextField.getText().substring(posPPM2InputTextField.getSelectionStart(),posPPM2InputTextField.getText().length());
		                    }
		                	
		                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                    	CDCExx005MainWindow.KeyConsume = true;
		                    }
		                } else {
		                	if (c == KeyEvent.VK_BACK_SPACE) {
		                		if (posPPM2InputTextField.getSelectedText() != null) {
				                    keyString = posPPM2InputTextField.getText().substring(0,posPPM2InputTextField.getSelectionStart())+posPPM2InputTextField.getText().substring(posPPM2InputTextField.getSelectionStart()+posPPM2InputTextField.getSelectedText().length(),posPPM2InputTextField.getText().length());
			                    } else {
			                    	keyString = posPPM2InputTextField.getText().substring(0,Math.max(0, posPPM2InputTextField.getSelectionStart()-1))+posPPM2InputTextField.getText().substring(posPPM2InputTextField.getSelectionStart(),posPPM2InputTextField.getText().length());
			                    }
		                        if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
		                        	CDCExx005MainWindow.KeyConsume = true;
		                        }
		                	}
		                	if (c == KeyEvent.VK_DELETE) {
		                		if (posPPM2InputTextField.getSelectedText() != null) {
				                    keyString = posPPM2InputTextField.getText().substring(0,posPPM2InputTextField.getSelectionStart())+posPPM2InputTextField.getText().substring(posPPM2InputTextField.getSelectionStart()+posPPM2InputTextField.getSelectedText().length(),posPPM2InputTextField.getText().length());
			                    } else {
			                    	keyString = posPPM2InputTextField.getText().substring(0,posPPM2InputTextField.getSelectionStart())+posPPM2InputTextField.getText().substring(Math.min(posPPM2InputTextField.getSelectionStart()+1, posPPM2InputTextField.getText().length()),posPPM2InputTextField.getText().length());
			                    }	                		
			                    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_Double(keyString)) {
			                    	CDCExx005MainWindow.KeyConsume = true;
			                    }
	                		}
	                		
	                		if (c == KeyEvent.VK_ENTER) {
								jContentPane.requestFocusInWindow();
							}

		                }
	                }
				}
				public void keyTyped(KeyEvent e) {
					if (CDCExx005MainWindow.KeyConsume) e.consume();
				}
				public void keyReleased(KeyEvent e) {
					System.out.println("keyReleased()");
					if (CDCExx005MainWindow.KeyConsume) e.consume();
					CDCExx005MainWindow.KeyConsume = false;
					
				}
			});
			posPPM2InputTextField.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					System.out.println("focusLost()");
					posPPM2InputTextField.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(posPPM2InputTextField.getText(),0));
				}
			});
		}
		return posPPM2InputTextField;
	}


/**
 * Keeps the PPM fields consistent with how many outputs are ticked; newStatus is the state of the
 * box just clicked. With one box ticked, true returns that box's number so the caller disables its
 * PPM fields. False instead disables and zeroes the remaining box's PPM fields and returns 0. With
 * both boxes ticked and true, any disabled PPM pair is enabled with "0.0" and 0 is returned. Every
 * other case returns 0 and changes nothing.
 */
public int checkDisabled(boolean newStatus)
{
	int checkCounter = 0;
	int checkNumber = 0;
	
	if(output1InputCheckBox.isSelected()) // 1
	{
		checkCounter = checkCounter + 1;
		// When both boxes are ticked, checkNumber ends as 2, but the count, not checkNumber,
		// decides which branch runs.
		checkNumber = 1;
	}
	if(output2InputCheckBox.isSelected()) // 2
	{
		checkCounter = checkCounter + 1;
		checkNumber = 2;
	}

	if(checkCounter == 1) // Only one CheckBox Selected
	{
		// Example: ticking box 1 alone gives a count of 1 and returns 1, so its listener keeps PPM
		// 1 disabled at "0".
		if(newStatus == true)
		{
			return checkNumber;
		}
		else
		{
			// Reached when a box was just unticked and one remains. That remaining output becomes
			// the only one, so its PPM fields go back to disabled zeros.
			if(output1InputCheckBox.isSelected())
			{
				negPPM1InputTextField.setEnabled(false);
				negPPM1InputTextField.setText("0");
				posPPM1InputTextField.setEnabled(false);
				posPPM1InputTextField.setText("0");
			}
			if(output2InputCheckBox.isSelected())
			{
				negPPM2InputTextField.setEnabled(false);
				negPPM2InputTextField.setText("0");
				posPPM2InputTextField.setEnabled(false);
				posPPM2InputTextField.setText("0");
			}
			return 0;
		}
	}
	else
	{
		if(checkCounter == 2) // Two CheckBox Selected
		{
			if(newStatus == true)
			{
				// The inner if is the body of the outer one, so only a ticked output whose PPM
				// fields are still disabled gets enabled. Ticking box 2 while box 1 is ticked
				// enables PPM 1 here with "0.0", and box 2's listener then fills PPM 2.
				if(output1InputCheckBox.isSelected())
				if(!negPPM1InputTextField.isEnabled())
				{
					negPPM1InputTextField.setEnabled(true);
					negPPM1InputTextField.setText("0.0");
					posPPM1InputTextField.setEnabled(true);
					posPPM1InputTextField.setText("0.0");
				}
				if(output2InputCheckBox.isSelected())
				if(!negPPM2InputTextField.isEnabled())
				{
					negPPM2InputTextField.setEnabled(true);
					negPPM2InputTextField.setText("0.0");
					posPPM2InputTextField.setEnabled(true);
					posPPM2InputTextField.setText("0.0");
				}
			}
			return 0;
		}
		return 0;
	}		
	
}
/**	This method initializes output1InputCheckBox */
private JCheckBox getOutput1InputCheckBox() {
	if (output1InputCheckBox == null) {
		output1InputCheckBox = new JCheckBox();
		output1InputCheckBox.setSelected(false);
		output1InputCheckBox.setSize(new Dimension(21, 21));
		output1InputCheckBox.setLocation(new Point(20, 110));
		output1InputCheckBox.setBackground(SystemColor.control);
		// Ticking enables the frequency field with the stored value, then asks checkDisabled
		// whether this is the only ticked output. Unticking calls checkDisabled first so the other
		// output's PPM fields are reset, then disables and zeroes this group.
		output1InputCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("actionPerformed()");
				if(output1InputCheckBox.isSelected() == true)
				{
					output1InputTextField.setEnabled(true);
					// Double.toString turns the default stored value 1 into "1.0".
					output1InputTextField.setText(Double.toString(last1Frequency[0]));
					// A return of 1 means output 1 is ticked alone. Its PPM fields then stay
					// disabled at 0, which lets it pass ReverseCalculation's check for a zero-PPM
					// output.
					if(checkDisabled(output1InputCheckBox.isSelected()) == 1)
					{
						negPPM1InputTextField.setEnabled(false);
						negPPM1InputTextField.setText("0");
						posPPM1InputTextField.setEnabled(false);
						posPPM1InputTextField.setText("0");
					}
					else
					{
						// Both boxes are ticked, so this output may carry a PPM window. The stored
						// PPMs overwrite the "0.0" that checkDisabled has just written.
						negPPM1InputTextField.setEnabled(true);
						negPPM1InputTextField.setText(Double.toString(last1Frequency[1]));
						posPPM1InputTextField.setEnabled(true);
						posPPM1InputTextField.setText(Double.toString(last1Frequency[2]));
					}
				}
				else
				{
					// By the time checkDisabled runs here, this box already reads as unticked, so
					// checkDisabled sees only the other box and clears that output's PPM fields.
					checkDisabled(output1InputCheckBox.isSelected());
					output1InputTextField.setEnabled(false);
					output1InputTextField.setText("0");
					negPPM1InputTextField.setEnabled(false);
					negPPM1InputTextField.setText("0");
					posPPM1InputTextField.setEnabled(false);
					posPPM1InputTextField.setText("0");
				}
			}
		});
	}
	return output1InputCheckBox;
}
/**	This method initializes output2InputCheckBox */
private JCheckBox getOutput2InputCheckBox() {
	if (output2InputCheckBox == null) {
		output2InputCheckBox = new JCheckBox();
		output2InputCheckBox.setSelected(false);
		output2InputCheckBox.setSize(new Dimension(21, 21));
		output2InputCheckBox.setLocation(new Point(20, 135));
		output2InputCheckBox.setBackground(SystemColor.control);
		// Mirror of output 1's checkbox listener for the second field group.
		output2InputCheckBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.out.println("actionPerformed()");
				if(output2InputCheckBox.isSelected() == true)
				{
					output2InputTextField.setEnabled(true);
					output2InputTextField.setText(Double.toString(last2Frequency[0]));
					// A return of 2 means output 2 is ticked alone, so its PPM fields stay
					// disabled at "0".
					if(checkDisabled(output2InputCheckBox.isSelected()) == 2)
					{
						negPPM2InputTextField.setEnabled(false);
						negPPM2InputTextField.setText("0");
						posPPM2InputTextField.setEnabled(false);
						posPPM2InputTextField.setText("0");
					}
					else
					{
						negPPM2InputTextField.setEnabled(true);
						negPPM2InputTextField.setText(Double.toString(last1Frequency[1]));
						posPPM2InputTextField.setEnabled(true);
						posPPM2InputTextField.setText(Double.toString(last1Frequency[2]));
					}
				}
				else
				{
					// As for output 1, checkDisabled runs while this box reads unticked, so it
					// resets output 1's PPM fields if box 1 is still ticked.
					checkDisabled(output2InputCheckBox.isSelected());
					output2InputTextField.setEnabled(false);
					output2InputTextField.setText("0");
					negPPM2InputTextField.setEnabled(false);
					negPPM2InputTextField.setText("0");
					posPPM2InputTextField.setEnabled(false);
					posPPM2InputTextField.setText("0");
				}
			}
		});
	}
	return output2InputCheckBox;
}
	/**	This method initializes clearAllButton */
	private JButton getClearAllButton() {
		if (clearAllButton == null) {
			clearAllButton = new JButton();
			clearAllButton.setText("Clear All");
			clearAllButton.setSize(new Dimension(90, 20));
			clearAllButton.setLocation(new Point(90, 165));
			// Returns the inputs to their start state and empties the results. The solution arrays
			// and *Selected fields are left as they are, but Apply stays disabled until a new
			// Calculate succeeds.
			clearAllButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					applyButton.setEnabled(false);
					messageResultLabel.setText("");
					referenceFrequencyTextField.setText("1");
					// setSelected does not fire the checkboxes' action listeners, so every field
					// those listeners would reset is reset explicitly below.
					output1InputCheckBox.setSelected(false);
					output2InputCheckBox.setSelected(false);
					lastReferenceFrequency = 1;
					last1Frequency = new double[]{1,0,0}; // The default is 1 MHz
					last2Frequency = new double[]{1,0,0}; // The default is 1 MHz
					// Emptying the combo box leaves its selected index at -1, which the combo box
					// listener skips.
					pFDComboBox.removeAllItems();
					pFDComboBox.setEnabled(false);
					vCOOutputTextField.setText("");
					output1OutputTextField.setText("");
					output1InputTextField.setEnabled(false);
					output2InputTextField.setEnabled(false);
					output1InputTextField.setText("0");
					output2InputTextField.setText("0");
					negPPM1InputTextField.setEnabled(false);
					negPPM2InputTextField.setEnabled(false);
					negPPM1InputTextField.setText("0");
					negPPM2InputTextField.setText("0");
					posPPM1InputTextField.setEnabled(false);
					posPPM2InputTextField.setEnabled(false);
					posPPM1InputTextField.setText("0");
					posPPM2InputTextField.setText("0");
					output2OutputTextField.setText("");
					pPM1OutputTextField.setText("");
					pPM2OutputTextField.setText("");
				}
			});
		}
		return clearAllButton;
	}
	
	/**
	 * Collects candidate common multiples of the outputs within their PPM windows, stepping by
	 * outputFreq[0] up to maxValue. A candidate is kept only if it is not an exact multiple of an
	 * earlier kept candidate, because the product of remainders would be 0. All four arrays must
	 * have the same length, and that length must be at least 1.
	 */
	public ArrayList<Double> LCM_PPM(double[] outputFreq, double[] MinPPM, double[] MaxPPM, double maxValue){

		// Each output's window runs from f − f × MinPPM / 1e6 to f + f × MaxPPM / 1e6.
		// ReverseCalculation places the zero-PPM output at index 0, so candidates are exact
		// multiples of that output's frequency.
		double[] MinLCM = new double[outputFreq.length];
		double[] MaxLCM = new double[outputFreq.length];

		for(int i=0;i<outputFreq.length;i++){
			MinLCM[i] = outputFreq[i] - (outputFreq[i]*MinPPM[i])/1e6;
			MaxLCM[i] = outputFreq[i] + (outputFreq[i]*MaxPPM[i])/1e6;
		}
		
		// For each further output i+1, MinBase and MaxBase are its window edges divided by output
		// 0's. Base is the multiple of output i+1 that the current candidate is compared against.
		double[] MinBase = new double[outputFreq.length-1];
		double[] MaxBase = new double[outputFreq.length-1];
		double[] Base = new double[outputFreq.length-1];

		for(int i=0;i<outputFreq.length-1;i++){
			MinBase[i] = MinLCM[i+1]/MinLCM[0];
			MaxBase[i] = MaxLCM[i+1]/MaxLCM[0];

			// When output i+1 is below output 0, Base starts near 1/MinBase. With outputs 300 and
			// 100, MinBase is 1/3 and Base starts at 3, so the first candidate, 300, is compared
			// with 3 × 100. Otherwise Base starts at 1.
			if(MaxBase[i]<1){
				Base[i] = (int) (1/MinBase[i]);
			}
			else {
				Base[i] = 1;
			}
		}

		double[] MinCoef = new double[outputFreq.length-1];
		double[] MaxCoef = new double[outputFreq.length-1];
		// candidate runs through the multiples of output 0, and counter holds which multiple it
		// is, starting at 1.
		double candidate = outputFreq[0];
		double LCMCheck = 0;
		int counter = 1;
		
		ArrayList<Double> LCMResult	= new ArrayList<Double>();
		ArrayList<Double> LCMUnique	= new ArrayList<Double>();

		boolean LCMTrue = true;
		
		// Worked example with outputs 100 and 125 and no PPM: MinBase is 1.25 and Base steps 1, 1,
		// 2, 3, 4, so candidates 100 to 400 miss the window and 500 meets 4 × 125. The result is
		// [500]; 1000 meets 8 × 125 but is a multiple of 500. With one output no window is checked
		// and only the first candidate is kept, giving [f]. If output 0 exceeds maxValue, the loop
		// never runs and the list is empty.
		while(candidate<=maxValue){
			for(int i=0;i<outputFreq.length-1;i++){
				// MinCoef and MaxCoef are output i+1's window scaled by Base. The 10000 factors
				// cancel against 1e8, so each equals Base[i] times the window edge.
				MinCoef[i] = Base[i]*10000*(MinLCM[i+1]*10000)/(1e8);
				MaxCoef[i] = Base[i]*10000*(MaxLCM[i+1]*10000)/(1e8);
				// Once the coefficients are set, Base moves toward the multiple for the next
				// candidate, counter + 1. For a lower output i+1 it is recomputed as (counter + 1)
				// / MinBase. Otherwise it stays while MinBase × (Base + 1) is above counter + 1,
				// and else grows to at least Base + 1. For example, with counter 2 it goes from 1
				// to (int)(1.25 / 3 + 1 + 1) = 2.
				if(Base[i]>1){
					Base[i] = (int) ((counter+1)/MinBase[i]);
				}
				else {
					if(MinBase[i]*(Base[i]+1)>(counter+1)){
						Base[i] = Base[i];
					}
					else {
						Base[i] = (int) Math.abs((MinBase[i]/(counter+1)) + Base[i] + 1);
					}
				}
			}


			// A candidate is accepted only if it lies inside every scaled window. A single miss
			// clears LCMTrue, which is reset to true after each candidate.
			for(int i=0;i<MinCoef.length;i++){
				if((MinCoef[i]<=candidate && candidate<=MaxCoef[i])){	
					LCMTrue = LCMTrue;
				}
				else {
					LCMTrue = false;
				}
			}

			if(LCMTrue){
				LCMResult.add(candidate);
				// LCMCheck multiplies the newest candidate's remainders against every earlier
				// accepted candidate, including those not kept as unique. A single zero remainder
				// makes the product 0 and drops the candidate, as 1000 % 500 = 0 does.
				if(LCMResult.size()!=1){	
					LCMCheck = 1;
					for(int i=0;i<LCMResult.size()-1;i++){
						LCMCheck = LCMCheck*(LCMResult.get(LCMResult.size()-1)%LCMResult.get(i));
					}	
					if(LCMCheck!=0){
						LCMUnique.add(candidate);
					}
				}
				else {
					LCMUnique.add(candidate);
				}
			}
			LCMTrue = true;

			// Algebraically this is candidate + outputFreq[0]; counter then advances to match.
			candidate = (candidate*1e6+(outputFreq[0]*1e6))/(1e6);

			counter++;
		}

		return LCMUnique;
	}

	/**
	 * Sorts sortThis in place from largest to smallest and returns, for each sorted slot, the
	 * index that value had before sorting. Example: {0.5, 2.0, 1.0} becomes {2.0, 1.0, 0.5} and
	 * the result is {1, 2, 0}. The strict comparison never swaps equal values, so ties keep their
	 * order, and an empty array gives an empty result. The caller's array is changed.
	 */
	public static int[] bubbleSortIndex(double[] sortThis)
	{
		//tag array indices
		int[] positions = new int[sortThis.length];
		for (int i = 0; i < sortThis.length; i++) {
			positions[i] = i;
		}
		//bubblesort sortThis in descending order
		boolean swap;
		// Repeats passes over the array until one pass makes no swap.
		do {
			swap = false;
			for (int i = 0; i < sortThis.length - 1; i++) {
				if (sortThis[i] < sortThis[i+1]) {
					//bubblesort
					double temp1 = sortThis[i];
					sortThis[i] = sortThis[i+1];
					sortThis[i+1] = temp1;
					//swap positions
					int temp2 = positions[i];
					positions[i] = positions[i+1];
					positions[i+1] = temp2;
					swap = true;
				}
			}
		} while (swap == true);
		return positions;
	}

	/**
	 * Shows ErrorNum in messageResultLabel, in green for 0 and red for 1 to 5. Any other number
	 * leaves the label as it was.
	 */
	public void InterpretErrorNumber(int ErrorNum)
	{
		switch(ErrorNum)
		{
		case 0:
			messageResultLabel.setForeground(new Color(0,153,0));
			messageResultLabel.setText("Solution Generation Succeed. \n");
			break;
		case 1:
			messageResultLabel.setForeground(Color.red);
			messageResultLabel.setText("Error >>    At least one Output must be Enabled and one Output PPM must be zero. \n");
			break;
		case 2:
			messageResultLabel.setForeground(Color.red);
			messageResultLabel.setText("Error >>    There is no Least Common Multiple able to generate all the Outputs. \n");
			break;
		case 3:
			messageResultLabel.setForeground(Color.red);
			messageResultLabel.setText("Error >>    There is no Prescaler value able to generate all the Outputs. \n");
			break;
		case 4:
			messageResultLabel.setForeground(Color.red);
			messageResultLabel.setText("Error >>    There is no VCO value able to generate all the Outputs. \n");
			break;
		case 5:
			messageResultLabel.setForeground(Color.red);
			messageResultLabel.setText("Error >>    There is no N and R values able to generate all the Outputs. \n");
			break;
		}
	}
	
	/**
	 * Searches for settings that produce the requested outputs from inputFrequency, and records
	 * the outcome in ErrorNumber. It requires one used output with zero PPM and collects LCM
	 * candidates with LCM_PPM. It then picks a prescaler band for each candidate, steps down its
	 * multiples to find output dividers and a VCO value in range, and finally searches for N and R
	 * that reproduce VCO / prescaler exactly. Each failing stage sets its own error code and
	 * leaves the solution arrays holding the previous run's values.
	 */
	public void ReverseCalculation(double inputFrequency, double[] OutputValues, double[] NegativePPMs, double[] PositivePPMs)
	{

		// Feedback multiplier applied to each entry of feedBack_bypass_DividerValues. The N/R
		// search scans the whole table once for each entry, seven passes in all.
		final int[] FeedBackDivider = {1,2,5,8,10,16,20};
		// A computed output divider is accepted only if it equals one of these values.
		final int[] outputDividerValues = {1,2,3,4,5,6,8,10,20,12,24,16,32};
		// N candidates for the N/R search; a solution's N is the table entry itself.
		final int[] feedBack_bypass_DividerValues = {8,12,16,20,24,32,36,40,48,56,60,64,72,80,84,96,100,108,112,120,128,140,144,160,168,180,192,200,216,224,240,252,256,280,288,300,320,336,360,384,392,400,420,432,448,480,500,504,512,540,560,576,588,600,640,672,700,720,768,784,800,840,864,896,900,960,980,1000,1008,1024,1080,1120,1152,1176,1200,1260,1280,1344,1400,1440,1500,1536,1568,1600,1680,1728,1792,1800,1920,1960,2000,2016,2048,2100,2160,2240,2304,2400,2500,2520,2560,2688,2800,2880,2940,3000,3072,3136,3200,3360,3456,3500,3584,3600,3840,3920,4000,4032,4096,4200,4320,4480,4608,4704,4800,4900,5000,5040,5120,5376,5600,5760,5880,6000,6144,6272,6400,6720,6912,7000,7168,7200,7680,7840,8000,8064,8192,8400,8640,8960,9216,9408,9600,9800,10000,10080,10240,10752,11200,11520,11760,12000,12288,12544,12800,13440,14000,14336,14400,15360,15680,16000,16384,16800,17920,19200,19600,20480,22400,25600};

		// Per output: [0] used flag, [1] frequency, [2] negative PPM, [3] positive PPM, and [4]
		// set to 1 on slot 1 when the two outputs trade places.
		double[][] OutputFrequencySettings = new double[2][5];
		int[] DivArray = new int[2];

		// The box states are captured now, so later listeners read the boxes as they were for this
		// result.
		outUserControlStatus = new boolean[]{output1InputCheckBox.isSelected(),output2InputCheckBox.isSelected()};


		for(int n = 0; n < 2; n++)
		{
			// Unused outputs get -1 PPMs, so they never count as the zero-PPM output.
			OutputFrequencySettings[n][2] = -1;
			OutputFrequencySettings[n][3] = -1;
			
			// An output is used only if it is ticked and its frequency is non-zero. An unused
			// output keeps frequency 0 and is left out of the LCM search.
			if(outUserControlStatus[n] && OutputValues[n] != 0) {
				OutputFrequencySettings[n][0] = 1;
				OutputFrequencySettings[n][1] = OutputValues[n];
				OutputFrequencySettings[n][2] = NegativePPMs[n];
				OutputFrequencySettings[n][3] = PositivePPMs[n];
			}
		}
		// At least one used output must have both PPMs at 0, or the result is error 1. Example:
		// output 1 ticked at 100 MHz with 10 PPM each way and output 2 unticked leaves no zero-PPM
		// output.
		if(!((OutputFrequencySettings[0][2] == 0 && OutputFrequencySettings[0][3] == 0) || (OutputFrequencySettings[1][2] == 0 && OutputFrequencySettings[1][3] == 0)))
		{
			this.ErrorNumber = 1;
			return;
		}
		
		double[] lcmValues = {};
		double[] OutputFrequencySettingsBackup = new double[4];
		// When slot 0's negative PPM is not 0, the two slots trade all four values so the exact
		// output comes first; LCM_PPM and the divider step depend on that order. An unused output
		// 1 also triggers the swap, since its negative PPM is -1.
		if(OutputFrequencySettings[0][2] != 0)
		{
			for(int n = 1; n < 2; n++)
			{
				if(OutputFrequencySettings[n][2] == 0 && OutputFrequencySettings[n][3] == 0)
				{
					OutputFrequencySettingsBackup[0] = OutputFrequencySettings[n][0];
					OutputFrequencySettingsBackup[1] = OutputFrequencySettings[n][1];
					OutputFrequencySettingsBackup[2] = OutputFrequencySettings[n][2];
					OutputFrequencySettingsBackup[3] = OutputFrequencySettings[n][3];
					OutputFrequencySettings[n][0] = OutputFrequencySettings[0][0];
					OutputFrequencySettings[n][1] = OutputFrequencySettings[0][1];
					OutputFrequencySettings[n][2] = OutputFrequencySettings[0][2];
					OutputFrequencySettings[n][3] = OutputFrequencySettings[0][3];
					OutputFrequencySettings[0][0] = OutputFrequencySettingsBackup[0];
					OutputFrequencySettings[0][1] = OutputFrequencySettingsBackup[1];
					OutputFrequencySettings[0][2] = OutputFrequencySettingsBackup[2];
					OutputFrequencySettings[0][3] = OutputFrequencySettingsBackup[3];
					// Marks the swap so the divider columns can be swapped back after sorting.
					OutputFrequencySettings[n][4] = 1;
					break;
				}
			}
		}
			// Packs the used outputs, in slot order, into the arrays LCM_PPM takes. Error 1 has
			// already ruled out having none, so one or two entries remain.
			int counter = 0;
			for(int i=0;i<2;i++){
				if(OutputFrequencySettings[i][1] != 0) {
					counter = counter + 1;
				}
			}
			double[] outputFreqLCM = new double[counter];
			double[] minPPMLCM = new double[counter];
			double[] maxPPMLCM = new double[counter];
			int counter1 = 0;
			for(int i=0;i<2;i++){
				if(OutputFrequencySettings[i][1] != 0) {
					outputFreqLCM[counter1] = OutputFrequencySettings[i][1];
					minPPMLCM[counter1] = OutputFrequencySettings[i][2];
					maxPPMLCM[counter1] = OutputFrequencySettings[i][3];
					counter1 = counter1 + 1;
				}
			}
			// Candidates are searched up to 1178, the same bound used for BasePrescalerOutput
			// below.
			ArrayList<Double> LCMTempList = LCM_PPM(outputFreqLCM,minPPMLCM,maxPPMLCM,1178);
			
			if(LCMTempList.size() != 0) {
				// The list is copied into lcmValues so the candidates can be indexed alongside
				// prescalerValue and BasePrescalerOutput.
				lcmValues = new double[(LCMTempList.toArray()).length];
				for (int i=0;i<lcmValues.length;i++) {
					lcmValues[i] = (double) LCMTempList.toArray()[i];
				}
				double[] BasePrescalerOutput = new double[LCMTempList.size()];
				// prescalerValue is rebuilt on each run with one slot per candidate, and every
				// slot starts at 0.
				prescalerValue = new int[LCMTempList.size()];
				ArrayList<Boolean> invalidPrescalerList = new ArrayList<Boolean>();

				for(int i=0;i<LCMTempList.size();i++) {
					// Largest multiple of each LCM that does not exceed 1178; an LCM of 500 gives
					// floor(2.356) × 500 = 1000.
					BasePrescalerOutput[i] = Math.floor(1178.0/lcmValues[i])*lcmValues[i];
				}
				// Picks the first band, in the order listed, that holds BasePrescalerOutput,
				// stepping down one LCM at a time until one fits; i-- repeats the same index. An
				// LCM of 300 gives 900 and prescaler 2. An LCM of 400 gives 800, which fits no
				// band, drops to 400 and gets prescaler 5. If the next step would reach 0 or
				// below, the candidate is marked invalid and its prescalerValue stays 0.
				for(int i=0;i<LCMTempList.size();i++) {
					if(BasePrescalerOutput[i] >= 875.0 && BasePrescalerOutput[i] <= 1178.0) {
						prescalerValue[i] = 2;
					}else 
					if(BasePrescalerOutput[i] >= 583.0 && BasePrescalerOutput[i] <= 785.0) {
						prescalerValue[i] = 3;
					}else 
					if(BasePrescalerOutput[i] >= 437.0 && BasePrescalerOutput[i] <= 589.0) {
						prescalerValue[i] = 4;
					}else 
					if(BasePrescalerOutput[i] >= 350.0 && BasePrescalerOutput[i] <= 471.0) {
						prescalerValue[i] = 5;
					}else 
					if(BasePrescalerOutput[i]-lcmValues[i] <= 0) {
						invalidPrescalerList.add(true);
					}else {
						BasePrescalerOutput[i]=BasePrescalerOutput[i]-lcmValues[i];
						i--;
					}
				}
				



				// Continues if at least one candidate got a band; otherwise the result is error 3.
				if(invalidPrescalerList.size() != LCMTempList.size()) {
					double MinPrescalerOutput = 0;
					// These five lists are parallel, with one entry for each accepted combination
					// of LCM, prescaler and divider pair.
					ArrayList<Double> PossibleVCOList = new ArrayList<Double>();
					ArrayList<Double> PossiblePrescalerList = new ArrayList<Double>();
					ArrayList<Double> PossibleLCMList = new ArrayList<Double>();	
					ArrayList<Integer> PossibleOD1List = new ArrayList<Integer>();
					ArrayList<Integer> PossibleOD2List = new ArrayList<Integer>();

					boolean[] validOutputDivider = new boolean[2];

					for(int q=0;q<prescalerValue.length;q++) {
						if (prescalerValue[q] != 0) {
							// Integer division gives 875, 583, 437 and 350 for prescalers 2 to 5,
							// the lower edges of the bands above.
							MinPrescalerOutput = 1750/prescalerValue[q];
							// Number of LCM multiples at or below BasePrescalerOutput; 1000 / 500
							// gives two passes, at 1000 and at 500.
							int lcmMultiples = (int) ((BasePrescalerOutput[q])/lcmValues[q]);			
							for(int j=0;j<lcmMultiples;j++) {
								for(int n = 0; n < 2; n++)
								{
									if (OutputFrequencySettings[n][0] == 1) {	
										if (OutputFrequencySettings[n][2] == 0 && OutputFrequencySettings[n][3] == 0) {
											// For the exact output, the divider is
											// BasePrescalerOutput / frequency, truncated: 1000 /
											// 100 = 10 and 1000 / 125 = 8.
											DivArray[n] = (int) (BasePrescalerOutput[q]/OutputFrequencySettings[n][1]);				
										} else {
											double MinOutputValid = OutputFrequencySettings[n][1] - (OutputFrequencySettings[n][1]*OutputFrequencySettings[n][2])/1e6;
											double MaxOutputValid = OutputFrequencySettings[n][1] + (OutputFrequencySettings[n][1]*OutputFrequencySettings[n][3])/1e6;
											// For a tolerant output, the divider is worked out
											// only when the LCM/frequency quotient changes across
											// the PPM window. Otherwise no whole quotient lies in
											// the window and DivArray[n] is 0, which no output
											// divider matches. The 1e-14 test rounds
											// up quotients that sit just below a whole number
											// because of floating-point error.
											if(Math.floor(lcmValues[q]/MinOutputValid) != Math.floor(lcmValues[q]/MaxOutputValid)) {
												if(lcmValues[q]/MinOutputValid < lcmValues[q]/MaxOutputValid) {
													if(Math.ceil((BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MaxOutputValid)))) - (BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MaxOutputValid))) < 1e-14) {
														DivArray[n] = (int) Math.ceil((BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MaxOutputValid))));
													}else {
														DivArray[n] = (int) (BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MaxOutputValid)));
													}
												}
												// Worked case with LCM 500, BasePrescalerOutput 1000
												// and 124.99 MHz at 100 PPM each way: 500 / 124.9775
												// is about 4.0007 and 500 / 125.0025 about 3.9999,
												// so the floors differ. The whole count 4 gives
												// exactly 125 MHz, and the divider is 1000 / 125 =
												// 8.
												if(lcmValues[q]/MinOutputValid > lcmValues[q]/MaxOutputValid) {
													if(Math.ceil((BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MinOutputValid)))) - (BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MinOutputValid))) < 1e-14) {
														DivArray[n] = (int) Math.ceil((BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MinOutputValid))));
													}else {
														DivArray[n] = (int) (BasePrescalerOutput[q]/(lcmValues[q]/Math.floor(lcmValues[q]/MinOutputValid)));
													}
												}												
											} else {
												DivArray[n] = 0;
											}
										}
										// The divider must match an entry of outputDividerValues;
										// a DivArray of 0 never does.
										for(int i=0;i<outputDividerValues.length;i++) {
											if (DivArray[n] == outputDividerValues[i]) {
												validOutputDivider[n] = true;
												break;
											}
										}	
									} else {
										// An unused output never blocks a solution.
										validOutputDivider[n] = true;
									}
								}
								// The VCO value is slot 0's frequency × its divider × the
								// prescaler, and it must lie within 1750 to 2356. Continuing the
								// example, 100 × 10 × 2 = 2000 is kept with dividers 10 and 8.
								if((validOutputDivider[0] && validOutputDivider[1]) && (OutputFrequencySettings[0][1]*DivArray[0]*prescalerValue[q])<=2356 && (OutputFrequencySettings[0][1]*DivArray[0]*prescalerValue[q])>=1750) {
									PossibleLCMList.add(lcmValues[q]);
									PossiblePrescalerList.add((double)prescalerValue[q]);
									PossibleVCOList.add(OutputFrequencySettings[0][1]*DivArray[0]*prescalerValue[q]);
									PossibleOD1List.add(DivArray[0]);
									PossibleOD2List.add(DivArray[1]);
								}
								// Moves to the next lower multiple and clears the validity flags
								// for it. Below the band floor the prescaler moves up one: 500 <
								// 875 turns 2 into 3 with floor 583. The 500 pass then computes
								// dividers 5 and 4 and a VCO of 100 × 5 × 3 = 1500, which is
								// rejected.
								BasePrescalerOutput[q] = BasePrescalerOutput[q] - lcmValues[q];
								for(int i=0;i<validOutputDivider.length;i++) {
									validOutputDivider[i] = false;
								}
								if (BasePrescalerOutput[q] < MinPrescalerOutput) {
									prescalerValue[q] = prescalerValue[q] + 1;
									MinPrescalerOutput = 1750/prescalerValue[q];
								}
								// Prescaler 6 is past the last band, so it is set back to 5, the
								// last step is undone and this LCM is finished.
								if (prescalerValue[q] == 6) {
									prescalerValue[q] = prescalerValue[q] - 1;
									BasePrescalerOutput[q] = BasePrescalerOutput[q] + lcmValues[q];
									MinPrescalerOutput = 1750/prescalerValue[q];
									break;
								}
							}
						}
					}
					// The result is error 4 when no candidate passed the divider and VCO checks.
					if(PossiblePrescalerList.size() > 0) {
						for(int i=0;i<PossibleVCOList.size();i++) {
							// Removes later duplicates that share the same VCO, prescaler and both
							// dividers, from all five lists so that their indexes stay aligned.
							for(int j=0;j<PossibleVCOList.size();j++) {
								if(i != j) {
									if(PossibleVCOList.get(i).equals(PossibleVCOList.get(j)) && PossiblePrescalerList.get(i).equals(PossiblePrescalerList.get(j)) && PossibleOD1List.get(i).equals(PossibleOD1List.get(j)) && PossibleOD2List.get(i).equals(PossibleOD2List.get(j))) {
										PossibleVCOList.remove(j);
										PossiblePrescalerList.remove(j);
										PossibleOD1List.remove(j);
										PossibleOD2List.remove(j);
										PossibleLCMList.remove(j);
										j--;
									}
								}
							}
						}
						double[] NRRatio = new double[PossibleVCOList.size()];
						ArrayList<Long> PossibleNList = new ArrayList<Long>();
						ArrayList<Long> PossibleRList = new ArrayList<Long>();
						ArrayList<Double> PossiblePFDList = new ArrayList<Double>();
						ArrayList<Double> FinalVCOList = new ArrayList<Double>();
						ArrayList<Double> FinalPrescalerList = new ArrayList<Double>();
						ArrayList<Double> FinalLCMList = new ArrayList<Double>();

						ArrayList<Integer> FinalOD1List = new ArrayList<Integer>();
						ArrayList<Integer> FinalOD2List = new ArrayList<Integer>();
						for (int i=0;i<NRRatio.length;i++) {
							NRRatio[i] = inputFrequency/PossibleVCOList.get(i);		
						}
						// For each remaining candidate, the N table is scanned with R =
						// round(inputFrequency × N × feedback multiplier / (VCO / prescaler)). The
						// pair is kept only if inputFrequency × N / R matches VCO / prescaler
						// within a relative 1e-9, the PFD inputFrequency / R lies within 0.040 to
						// 40, and R factors as q × w × a with q ≤ 2, w ≤ 8 and a ≤ 256.
						for(int i=0;i<PossibleVCOList.size();i++) {
							long Rcalc = 1;
							int FeedbackDivIndex = 0;
							for(int k=0;k<feedBack_bypass_DividerValues.length;k++) {
								    // Example: inputFrequency 25 and VCO 2000 with prescaler 2
								    // give a target of 1000. N = 40 gives R = round(25 × 40 /
								    // 1000) = 1 and PFD 25, and N = 80 gives R = 2 and PFD 12.5,
								    // so one candidate can yield several solutions.
								    Rcalc = Math.round((inputFrequency*(feedBack_bypass_DividerValues[k]*FeedBackDivider[FeedbackDivIndex]))/(PossibleVCOList.get(i)/PossiblePrescalerList.get(i)));
								    double VCOFrequencyActual = (inputFrequency*(feedBack_bypass_DividerValues[k]))/Rcalc;
								    boolean Rvalid = false;
								    // The triple loop only tests whether such a factorisation
								    // exists, and stops at the first match.
								    for(int q = 1; q<=2; q++) {
								    	for(int w = 1; w<=8; w++){
								    		for(int a = 1; a<=256; a++) {
								    			if(q*w*a == Rcalc) {
								    				Rvalid = true;
								    				break;
								    			}
								    		}
								    		if(Rvalid) break;
								    	}
								    	if(Rvalid) break;
								    }
								    if(Math.abs((VCOFrequencyActual - PossibleVCOList.get(i)/PossiblePrescalerList.get(i))/(PossibleVCOList.get(i)/PossiblePrescalerList.get(i))) <= 1e-9) {
										if((inputFrequency/Rcalc >= 0.040 && inputFrequency/Rcalc <= 40.0) && Rvalid) {
											PossibleNList.add((long) feedBack_bypass_DividerValues[k]);
											PossibleRList.add(Rcalc);
											PossiblePFDList.add(inputFrequency/Rcalc);
											FinalVCOList.add(PossibleVCOList.get(i));
											FinalPrescalerList.add(PossiblePrescalerList.get(i));
											FinalLCMList.add(PossibleLCMList.get(i));
											FinalOD1List.add(PossibleOD1List.get(i));
											FinalOD2List.add(PossibleOD2List.get(i));
										}
								    }
								    // At the last table entry, k is set so that the next k++
								    // either ends the scan (when FeedbackDivIndex is 6) or
								    // restarts it at 0 with the next feedback multiplier.
								    if (feedBack_bypass_DividerValues[k] == feedBack_bypass_DividerValues[feedBack_bypass_DividerValues.length-1]) {
								    	if (FeedbackDivIndex == 6) {
								    		k = feedBack_bypass_DividerValues.length;
								    	} else {
								    		k = -1;
									    	FeedbackDivIndex++;
								    	}	
								    }
							}
						}
						// The result is error 5 when no N and R pair passed.
						if (FinalVCOList.size() != 0) {


							// All the final lists have the same length, with one entry for each
							// accepted N/R pair.
							LCMSolutions = new double[FinalLCMList.size()];
							VCOSolutions = new double[FinalVCOList.size()];
							NSolutions = new long[PossibleNList.size()];
							RSolutions = new long[PossibleRList.size()];
							PrescalerSolutions = new double[FinalPrescalerList.size()];
							OutputDividerSolutions = new int[FinalOD1List.size()][2];
							PFDSolutions = new double[(PossiblePFDList.toArray()).length];			
							
							for (int i=0;i<PFDSolutions.length;i++) {
								PFDSolutions[i] = (double) PossiblePFDList.toArray()[i];
							}
							// bubbleSortIndex also reorders PFDSolutions itself from highest to
							// lowest, so filling the other arrays through sortedIndex keeps every
							// index aligned with it. For example, PFDs {12.5, 25} become {25,
							// 12.5} with sortedIndex {1, 0}.
							int[] sortedIndex = bubbleSortIndex(PFDSolutions);
							for (int i=0;i<sortedIndex.length;i++) {
									LCMSolutions[i] = FinalLCMList.get(sortedIndex[i]);
									VCOSolutions[i] = FinalVCOList.get(sortedIndex[i]);
									NSolutions[i] = PossibleNList.get(sortedIndex[i]);
									RSolutions[i] = PossibleRList.get(sortedIndex[i]);
									PrescalerSolutions[i] = FinalPrescalerList.get(sortedIndex[i]);	
									OutputDividerSolutions[i][0] = FinalOD1List.get(sortedIndex[i]);
									OutputDividerSolutions[i][1] = FinalOD2List.get(sortedIndex[i]);
							}
							int BackupOutputDivider = 0;
							// If the outputs traded slots, swapping columns 0 and 1 back makes
							// column 0 hold output 1's divider again. Slot 0's flag is never set,
							// so only i = 1 can swap.
							for(int i=0;i<2;i++) {
								if (OutputFrequencySettings[i][4] == 1) {
									for(int j=0;j<PFDSolutions.length;j++) {
										BackupOutputDivider = OutputDividerSolutions[j][i];
										OutputDividerSolutions[j][i] = OutputDividerSolutions[j][0];
										OutputDividerSolutions[j][0] = BackupOutputDivider;
									}
								}
							}
							this.ErrorNumber = 0;
						} else {
							this.ErrorNumber = 5;
						}
					} else {
						this.ErrorNumber = 4;
					}		
				} else {
					this.ErrorNumber = 3;
				}
			} else {
				this.ErrorNumber = 2;
			}
	}
	
	/**	This method initializes calculateButton */
	private JButton getCalculateButton() {
		if (calculateButton == null) {
			calculateButton = new JButton();
			calculateButton.setText("Calculate");
			calculateButton.setSize(new Dimension(90, 20));
			calculateButton.setLocation(new Point(185, 165));
			calculateButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					
					// All seven input fields must hold text that Double.parseDouble accepts;
					// otherwise it throws and the rest of this handler does not run. Disabled
					// fields read "0", which parses.
					double refFrequency = Double.parseDouble(referenceFrequencyTextField.getText());
					double[] OutputValuesArray = {Double.parseDouble(output1InputTextField.getText()),Double.parseDouble(output2InputTextField.getText())};
					double[] NegativePPMArray = {Double.parseDouble(negPPM1InputTextField.getText()),Double.parseDouble(negPPM2InputTextField.getText())};
					double[] PositivePPMArray = {Double.parseDouble(posPPM1InputTextField.getText()),Double.parseDouble(posPPM2InputTextField.getText())};
					
					// Results are cleared and Apply disabled before calculating, so nothing from
					// an earlier run stays visible if this one fails.
					pFDComboBox.removeAllItems();
					pFDComboBox.setEnabled(false);
					output1OutputTextField.setText("");
					output1OutputTextField.setEnabled(false);
					output2OutputTextField.setText("");
					output2OutputTextField.setEnabled(false);
					pPM1OutputTextField.setText("");
					pPM1OutputTextField.setEnabled(false);
					pPM2OutputTextField.setText("");
					pPM2OutputTextField.setEnabled(false);
					vCOOutputTextField.setText("");
					vCOOutputTextField.setEnabled(false);
					applyButton.setEnabled(false);
					
					ReverseCalculation(refFrequency,OutputValuesArray,NegativePPMArray,PositivePPMArray);
					InterpretErrorNumber(ErrorNumber);
					
					if (ErrorNumber == 0) {
						pFDComboBox.removeAllItems();
						// Success implies at least one solution, so index 0 exists. Each item
						// reads like "(1) PFD = 25.0 MHz", numbered from 1 in the sorted order.
						if (PFDSolutions.length > 0) {
							pFDComboBox.setEnabled(true);
						}
						for(int i=0;i<PFDSolutions.length;i++) {
							pFDComboBox.addItem("(" + (i+1) + ") PFD = " + PFDSolutions[i] + " MHz");
						}
						// Selecting index 0 makes the combo box listener fill the VCO and output
						// fields for the highest-PFD solution.
						pFDComboBox.setSelectedIndex(0);
						applyButton.setEnabled(true);
								
					} else {
						pFDComboBox.removeAllItems();
						pFDComboBox.setEnabled(false);
						output1OutputTextField.setText("");
						output1OutputTextField.setEnabled(false);
						output2OutputTextField.setText("");
						output2OutputTextField.setEnabled(false);
						pPM1OutputTextField.setText("");
						pPM1OutputTextField.setEnabled(false);
						pPM2OutputTextField.setText("");
						pPM2OutputTextField.setEnabled(false);
						vCOOutputTextField.setText("");
						vCOOutputTextField.setEnabled(false);
						applyButton.setEnabled(false);
					}
				}
			});
		}
		return calculateButton;
	}
	
	/**
	 * Result side of the window, laid out by pixel position: the PFD selector, the VCO value, each
	 * output's achieved frequency and PPM error, and Apply at the bottom.
	 */
	private JPanel getOutputsPanel() {
		if (outputsPanel == null) {
			
			resultPPM2Label = new JLabel();
			resultPPM2Label.setText("PPM:");
			resultPPM2Label.setSize(new Dimension(26, 14));
			resultPPM2Label.setLocation(new Point(185, 137));
			resultPPM2Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			result2Label = new JLabel();
			result2Label.setText("2. Out Freq. (MHz):");
			result2Label.setSize(new Dimension(90, 14));
			result2Label.setLocation(new Point(5, 137));
			result2Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			resultPPM1Label = new JLabel();
			resultPPM1Label.setText("PPM:");
			resultPPM1Label.setSize(new Dimension(26, 14));
			resultPPM1Label.setLocation(new Point(185, 112));
			resultPPM1Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			result1Label = new JLabel();
			result1Label.setText("1. Out Freq. (MHz):");
			result1Label.setSize(new Dimension(90, 14));
			result1Label.setLocation(new Point(5, 112));
			result1Label.setFont(new Font("Dialog", Font.BOLD, 10));
			
			vCOLabel = new JLabel();
			vCOLabel.setText("VCO Frequency:");
			vCOLabel.setSize(new Dimension(79, 14));
			vCOLabel.setLocation(new Point(15, 77));
			vCOLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			
			pFDSelectorLabel = new JLabel();
			pFDSelectorLabel.setText("PFD Selector");
			pFDSelectorLabel.setSize(new Dimension(64, 14));
			pFDSelectorLabel.setLocation(new Point(15, 30));
			pFDSelectorLabel.setFont(new Font("Dialog", Font.BOLD, 10));
			
			Title2Label = new JLabel();
			Title2Label.setText("Result Frequencies");
			Title2Label.setSize(new Dimension(138, 19));
			Title2Label.setLocation(new Point(5, 5));
			Title2Label.setFont(new Font("Dialog", Font.BOLD, 14));
			
			outputsPanel = new JPanel();
			outputsPanel.setLayout(null);
			outputsPanel.setLocation(new Point(290, 5));
			outputsPanel.setSize(new Dimension(304, 190));
			outputsPanel.add(Title2Label, null);
			outputsPanel.add(pFDSelectorLabel, null);
			outputsPanel.add(getPFDComboBox(), null);
			outputsPanel.add(vCOLabel, null);
			outputsPanel.add(getVCOOutputTextField(), null);
			outputsPanel.add(result1Label, null);
			outputsPanel.add(getOutput1OutputTextField(), null);
			outputsPanel.add(resultPPM1Label, null);
			outputsPanel.add(getPPM1OutputTextField(), null);
			outputsPanel.add(result2Label, null);
			outputsPanel.add(getOutput2OutputTextField(), null);
			outputsPanel.add(resultPPM2Label, null);
			outputsPanel.add(getPPM2OutputTextField(), null);
			outputsPanel.add(getApplyButton(), null);
			
		}
		return outputsPanel;
	}
	/**
	 * This method initializes messagePanel
	 * 
	 * @return Panel
	 */
	private Panel getMessagePanel() {
		// Message strip across the bottom. messageResultLabel is the label that
		// InterpretErrorNumber writes to and Clear All empties.
		if (messagePanel == null) {
			messageResultLabel = new JLabel();
			messageResultLabel.setBounds(new Rectangle(70, 5, 511, 16));
			messageResultLabel.setFont(new Font("Dialog", Font.BOLD, 12));
			messageResultLabel.setForeground(new Color(204, 0, 0));
			messageResultLabel.setText("");
			messageResultLabel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			messageLabel = new JLabel();
			messageLabel.setBounds(new Rectangle(10, 5, 60, 16));
			messageLabel.setFont(new Font("Dialog", Font.BOLD, 12));
			messageLabel.setForeground(SystemColor.controlDkShadow);
			messageLabel.setText("Message:");
			messageLabel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			messagePanel = new Panel();
			messagePanel.setLayout(null);
			messagePanel.setBackground(SystemColor.control);
			messagePanel.setSize(new Dimension(589, 27));
			messagePanel.setLocation(new Point(5, 200));
			messagePanel.add(messageLabel, null);
			messagePanel.add(messageResultLabel, null);
		}
		return messagePanel;
	}
	/**
	 * This method initializes pFDComboBox.
	 * 
	 * It also has an action listener to process the selected item from the combo box
	 * 
	 * @return     javax.swing.JComboBox.
	 */
	private JComboBox getPFDComboBox() {
		if (pFDComboBox == null) {
			pFDComboBox = new JComboBox();
			pFDComboBox.setEnabled(false);
			pFDComboBox.setLocation(new Point(15, 50));
			pFDComboBox.setPreferredSize(new Dimension(11, 20));
			pFDComboBox.setSize(new Dimension(280, 20));
			pFDComboBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					// The PPM error is shown in scientific notation with four decimals, and
					// frequencies with four decimals.
					NumberFormat formatter = new DecimalFormat("#0.0000E0");
					NumberFormat outputFormatter = new DecimalFormat("#0.0000");
					
					// Index -1 occurs when the box is empty, as after removeAllItems, and nothing
					// is read then. Otherwise the same index reads all the parallel solution
					// arrays.
					if (pFDComboBox.getSelectedIndex() > -1 ) {
						LCMSelected = LCMSolutions[pFDComboBox.getSelectedIndex()];
						VCOSelected = VCOSolutions[pFDComboBox.getSelectedIndex()];
						RSelected = RSolutions[pFDComboBox.getSelectedIndex()];
						NSelected = NSolutions[pFDComboBox.getSelectedIndex()];
						PrescalerSelected = PrescalerSolutions[pFDComboBox.getSelectedIndex()];	
						OutputDividerSelected[0] = OutputDividerSolutions[pFDComboBox.getSelectedIndex()][0];
						OutputDividerSelected[1] = OutputDividerSolutions[pFDComboBox.getSelectedIndex()][1];
					
						vCOOutputTextField.setText(Double.toString(VCOSelected) + " MHz");
						// Achieved frequency is reference × N / (R × divider), and the PPM error
						// is 1e6 × (achieved − requested) / requested. Both use the fields'
						// current text, so edits made after Calculate change what is shown. With
						// reference 25, N 40, R 1 and divider 10 this gives 100.0000 MHz, and a
						// request of 100 gives 0 PPM.
						if(outUserControlStatus[0]) {
							output1OutputTextField.setText(outputFormatter.format((Double.parseDouble(referenceFrequencyTextField.getText())*NSolutions[pFDComboBox.getSelectedIndex()])/(RSolutions[pFDComboBox.getSelectedIndex()]*OutputDividerSolutions[pFDComboBox.getSelectedIndex()][0])) + " MHz");
							pPM1OutputTextField.setText(formatter.format(1e6*((((Double.parseDouble(referenceFrequencyTextField.getText())*NSolutions[pFDComboBox.getSelectedIndex()])/(RSolutions[pFDComboBox.getSelectedIndex()]*OutputDividerSolutions[pFDComboBox.getSelectedIndex()][0]) - Double.parseDouble(output1InputTextField.getText()))/Double.parseDouble(output1InputTextField.getText())))) + " PPM");
						}
						if(outUserControlStatus[1]) {
							output2OutputTextField.setText(outputFormatter.format((Double.parseDouble(referenceFrequencyTextField.getText())*NSolutions[pFDComboBox.getSelectedIndex()])/(RSolutions[pFDComboBox.getSelectedIndex()]*OutputDividerSolutions[pFDComboBox.getSelectedIndex()][1])) + " MHz");
							pPM2OutputTextField.setText(formatter.format(1e6*((((Double.parseDouble(referenceFrequencyTextField.getText())*NSolutions[pFDComboBox.getSelectedIndex()])/(RSolutions[pFDComboBox.getSelectedIndex()]*OutputDividerSolutions[pFDComboBox.getSelectedIndex()][1]) - Double.parseDouble(output2InputTextField.getText()))/Double.parseDouble(output2InputTextField.getText())))) + " PPM");
						}
					}
				}
			});
		}
		return pFDComboBox;
	}
	
	/**	This method initializes vCOOutputTextField */
	private JTextField getVCOOutputTextField() {
		if (vCOOutputTextField == null) {
			vCOOutputTextField = new JTextField();
			vCOOutputTextField.setEnabled(false);
			vCOOutputTextField.setEditable(false);
			vCOOutputTextField.setSize(new Dimension(80, 20));
			vCOOutputTextField.setLocation(new Point(100, 75));
			vCOOutputTextField.setBackground(Color.white);
		}
		return vCOOutputTextField;
	}
	/**	This method initializes output1OutputTextField */
	private JTextField getOutput1OutputTextField() {
		if (output1OutputTextField == null) {
			output1OutputTextField = new JTextField();
			output1OutputTextField.setEnabled(false);
			output1OutputTextField.setEditable(false);
			output1OutputTextField.setLocation(new Point(100, 110));
			output1OutputTextField.setSize(new Dimension(80, 20));
			output1OutputTextField.setBackground(Color.white);
		}
		return output1OutputTextField;
	}
	/**	This method initializes pPM1OutputTextField */
	private JTextField getPPM1OutputTextField() {
		if (pPM1OutputTextField == null) {
			pPM1OutputTextField = new JTextField();
			pPM1OutputTextField.setEnabled(false);
			pPM1OutputTextField.setEditable(false);
			pPM1OutputTextField.setLocation(new Point(217, 110));
			pPM1OutputTextField.setSize(new Dimension(80, 20));
			pPM1OutputTextField.setBackground(Color.white);
		}
		return pPM1OutputTextField;
	}
	/**	This method initializes output2OutputTextField */
	private JTextField getOutput2OutputTextField() {
		if (output2OutputTextField == null) {
			output2OutputTextField = new JTextField();
			output2OutputTextField.setEnabled(false);
			output2OutputTextField.setEditable(false);
			output2OutputTextField.setLocation(new Point(100, 135));
			output2OutputTextField.setSize(new Dimension(80, 20));
			output2OutputTextField.setBackground(Color.white);
		}
		return output2OutputTextField;
	}
	/**	This method initializes pPM2OutputTextField */
	private JTextField getPPM2OutputTextField() {
		if (pPM2OutputTextField == null) {
			pPM2OutputTextField = new JTextField();
			pPM2OutputTextField.setEnabled(false);
			pPM2OutputTextField.setEditable(false);
			pPM2OutputTextField.setLocation(new Point(217, 135));
			pPM2OutputTextField.setSize(new Dimension(80, 20));
			pPM2OutputTextField.setBackground(Color.white);
		}
		return pPM2OutputTextField;
	}
	/**	This method initializes applyButton */
	private JButton getApplyButton() {
		if (applyButton == null) {
			applyButton = new JButton();
			applyButton.setText("Apply");
			applyButton.setSize(new Dimension(90, 20));
			applyButton.setLocation(new Point(207, 165));
			applyButton.setEnabled(false);
			applyButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
					// Every register write below happens between clearing TimerActivated and
					// setting it back to true.
					CDCExx005MainWindow.TimerActivated = false;
					int tempLong = 0;
					// Copies the current reference text into the main window's primaryInput field.
					CDCExx005MainWindow.primaryInput.setText(referenceFrequencyTextField.getText());
					
					//----- The R Register Loading -----//					
					
					CDCExx005MainWindow.memory.writeBitRegister(2, 0, true);
					CDCExx005MainWindow.memory.writeBitRegister(3, 0, false);		
					
					int FirstDivider = 0;
					int SmartMuxDivider = 0;	
					int InputDivider = 0;
					boolean solutionFound = false;
						// Splits R into a product i*j with i from 256 down and j from 16 down. A j
						// above 8 becomes a first divider of 2 with j/2 in the mux, so it must be
						// even. If nothing matches, all three stay at 0 and InputDivider-1 writes
						// -1 into the field.
						for(int i=256;i>0;i--){
							for(int j=16;j>0;j--){
								// RSelected / i is long division, so together with the remainder
								// test the match requires j × i = R exactly. R = 512 matches first
								// at i = 256, j = 2, giving first divider 1, mux 2 and input
								// divider 256. R = 2560 matches at i = 256, j = 10, giving first
								// divider 2 and mux 5. R = 24 first matches at i = 24, j = 1.
								if((RSelected/i == j) && ((RSelected%i) == 0) && (j<=8 || j%2==0)) {
									if(j>8) {
										if(j*i == RSelected) {
											FirstDivider = 2;
											SmartMuxDivider = j/2;
											InputDivider = i;
											solutionFound = true;
											break;
										} 
									} else {
										if(j*i == RSelected) {
											FirstDivider = 1;
											SmartMuxDivider = j;
											InputDivider = i;
											solutionFound = true;
											break;
										}
									}
								}
							}
							if(solutionFound) break;
						}
								
						// Register 0 is read, changed and written back, so bits outside the
						// cleared mask keep their values. Registers 0 and 1 are each updated
						// several times below, always through a fresh read.
						tempLong = CDCExx005MainWindow.memory.readRegister(0);
						// Mask 0x3C00 clears bits 10..13 before the first divider and mux fields
						// are written, each as its value minus one.
						tempLong = tempLong & ~(0x3C00);
						// For R = 2560 this ORs in ((2 − 1) << 13) + ((5 − 1) << 10) = 0x2000 +
						// 0x1000 = 0x3000.
						tempLong = tempLong | (((FirstDivider - 1) << 13) + ((SmartMuxDivider - 1) << 10));
						CDCExx005MainWindow.memory.writeRegister(0, tempLong);
						
						tempLong = CDCExx005MainWindow.memory.readRegister(1);
						// Mask 0x1FE0 clears bits 5..12, an 8-bit field that takes InputDivider −
						// 1, so 256 is written as 255.
						tempLong = tempLong & ~(0x1FE0);
						tempLong = tempLong | ((InputDivider-1) << 5);
						CDCExx005MainWindow.memory.writeRegister(1, tempLong);
											
					//----- The N Register Loading -----//
															
						int feedbackDivider = 0;
						int bypassDivider = 0;
						final int[] feedbackDividerValues = {8,12,16,20,24,32,36,40,48,56,60,64,72,80,84,96,100,108,112,120,128,140,144,160,168,180,192,200,216,224,240,252,256,280,288,300,320,336,360,384,392,400,420,432,448,480,500,504,512,560,576,588,600,640,672,700,720,768,784,800,840,896,960,980,1024,1120,1280};
						final int[] fbDividerRegisterValues = {0,1,2,3,5,6,9,7,10,24,11,14,21,15,25,22,19,73,26,23,30,27,53,31,57,81,54,51,85,58,55,89,62,59,86,83,63,90,87,94,216,115,91,181,122,95,147,185,126,123,182,217,151,127,186,155,183,190,218,159,187,222,191,219,254,223,255};
						final int[] bypassDividerValues = {2,5,8,10,16,20,1};
						solutionFound = false;
								// Searches from the largest feedback value and the last bypass
								// entry downward, taking the first feedback value that divides N
								// with a quotient listed in bypassDividerValues. bypassDivider
								// records the index j, not the divisor, and feedbackDivider
								// records the register code at the matching index of
								// fbDividerRegisterValues. Example: for N = 40, larger values give
								// a quotient of 0, which is not listed; 40 / 40 = 1 is found at
								// index 6.
								for(int i=(feedbackDividerValues.length-1);i>=0;i--){
									for(int j=(bypassDividerValues.length-1);j>=0;j--){
										if((NSelected/feedbackDividerValues[i] == bypassDividerValues[j]) && ((NSelected%feedbackDividerValues[i]) == 0)){
											feedbackDivider = fbDividerRegisterValues[i];
											bypassDivider = j;
											solutionFound = true;
											break;
										}
									}
									if(solutionFound)
										break;
								}
									
								tempLong = CDCExx005MainWindow.memory.readRegister(1);
								// Mask 0x03FF8000 clears bits 15..25. The feedback code goes into
								// bits 15..22 and the bypass code into bits 23..25. Index 6 is
								// written as 0x7 and other indexes are written as they are; if no
								// split was found, both stay 0.
								tempLong = tempLong & ~(0x03FF8000);	
								tempLong = tempLong | (feedbackDivider << 15);
								if(bypassDivider == 6) {
									tempLong = tempLong | (0x7 << 23);
								} else {
									tempLong = tempLong | ((bypassDivider) << 23);
								}
								CDCExx005MainWindow.memory.writeRegister(1, tempLong);								
												
					//----- Prescaler Register Loading -----//
									
						tempLong = CDCExx005MainWindow.memory.readRegister(1);
						// Mask 0x6000 clears bits 13..14. Prescalers 2, 3, 4 and 5 map to codes 3,
						// 1, 2 and 0, and any other value leaves the field 0.
						tempLong = tempLong & ~(0x6000);
						int pre = 0;
						switch ((int)PrescalerSelected - 2) {
							case 0:
								pre = 3;
								break;
							case 1:
								pre = 1;
								break;
							case 2:
								pre = 2;
								break;
							case 3:
								pre = 0;
								break;
						}
						tempLong = tempLong | (pre << 13);
						CDCExx005MainWindow.memory.writeRegister(1, tempLong);								
												
					//----- The Clock Output Divider Register Loading -----//
							
								for(int j=0;j<OutputDividerSelected.length;j++) {
									if(outUserControlStatus[j]) {
										tempLong = CDCExx005MainWindow.memory.readRegister(0);
										switch (j) {
											case 0:
												// Output 1's field is bits 19..22 (mask 0x0780000).
												// Dividers 1 to 6, 8, 10 and 12 are written as
												// themselves shifted left by 19; for example, 10
												// gives 0x500000. Dividers 16, 20, 24 and 32 get
												// codes 14, 11, 13 and 15, and a divider not listed
												// leaves the field 0.
												tempLong = tempLong & ~(0x0780000);
												switch (OutputDividerSelected[j]) {
													case 1:
														tempLong = tempLong | 0x80000;
														break;
													case 2:
														tempLong = tempLong | 0x100000;
														break;
													case 3:
														tempLong = tempLong | 0x180000;
														break;
													case 4:
														tempLong = tempLong | 0x200000;
														break;
													case 5:
														tempLong = tempLong | 0x280000;
														break;
													case 6:
														tempLong = tempLong | 0x300000;
														break;
													case 8:
														tempLong = tempLong | 0x400000;
														break;
													case 10:
														tempLong = tempLong | 0x500000;
														break;
													case 12:
														tempLong = tempLong | 0x600000;
														break;
													case 16:
														tempLong = tempLong | 0x700000;
														break;
													case 20:
														tempLong = tempLong | 0x580000;
														break;
													case 24:
														tempLong = tempLong | 0x680000;
														break;
													case 32:
														tempLong = tempLong | 0x780000;
														break;
												}
												break;
											case 1:
												// Output 2 uses the same codes one field higher, in
												// bits 23..26 (mask 0x7800000); each constant is
												// output 1's shifted left by 4.
												tempLong = tempLong & ~(0x7800000);
												switch (OutputDividerSelected[j]) {
													case 1:
														tempLong = tempLong | 0x800000;
														break;
													case 2:
														tempLong = tempLong | 0x1000000;
														break;
													case 3:
														tempLong = tempLong | 0x1800000;
														break;
													case 4:
														tempLong = tempLong | 0x2000000;
														break;
													case 5:
														tempLong = tempLong | 0x2800000;
														break;
													case 6:
														tempLong = tempLong | 0x3000000;
														break;
													case 8:
														tempLong = tempLong | 0x4000000;
														break;
													case 10:
														tempLong = tempLong | 0x5000000;
														break;
													case 12:
														tempLong = tempLong | 0x6000000;
														break;
													case 16:
														tempLong = tempLong | 0x7000000;
														break;
													case 20:
														tempLong = tempLong | 0x5800000;
														break;
													case 24:
														tempLong = tempLong | 0x6800000;
														break;
													case 32:
														tempLong = tempLong | 0x7800000;
														break;
												}
												break;
										}
										CDCExx005MainWindow.memory.writeRegister(0, tempLong);
									}
								}		
					CDCExx005MainWindow.TimerActivated = true;
					// ButtonsUpdate is created only after every register write.
					new ButtonsUpdate();
				}
			});
		}
		return applyButton;
	}
}
