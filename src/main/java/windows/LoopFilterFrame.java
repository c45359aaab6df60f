/*
 * Lets the user pick one of sixteen charge-pump and loop-filter presets and stores the chosen
 * index in bits 26-29 of register 1 of the shared memory on CDCExx005MainWindow. Every component
 * sits at a fixed position on a null-layout panel. Choosing a combo entry rewrites the value
 * labels drawn over a schematic image and shows or hides the external-filter fields. The three
 * numeric fields share one key check: keyPressed predicts the edited text, and a static KeyConsume
 * flag carries the verdict to keyTyped and keyReleased, which come after it. Ok writes the
 * register; the tool button writes it, runs an external program, then reads its results back.
 */
package windows;

import renlalin.MyPanel;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * All behaviour is set up in the constructor. The listeners registered there hold the logic, and
 * the class adds no methods of its own.
 */
public class LoopFilterFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	/*************************************************************************
	**                          Main Components                             **
	*************************************************************************/
	MyPanel     mainPanel     = new MyPanel(640, 500);
	/**
	 * Created once with the frame and reused on every tool launch. It is shown only while the
	 * external program is being started.
	 */
	PleaseWaitFrame pleaseWaitFrame = new PleaseWaitFrame();
	
	/**
	 * Entry order is the encoding. The selected index, 0 to 15, is written to bits 26-29 of
	 * register 1 and read back into the combo, so reordering or inserting entries changes what the
	 * register holds. Four bits hold exactly these sixteen entries. Entries 0-3 are internal
	 * filters and 4-15 are external.
	 */
	String[] chargepumpandfilters = {"Internal: R2=4k, R3=5k, C3=2.5pF, Icp=1.5mA",
			                  "Internal: R2=4k, R3=5k, C3=2.5pF, Icp=400uA",
			                  "Internal: R2=2.7k, R3=5k, C3=2.5pF, Icp=250uA",
			                  "Internal: R2=2.7k, R3=5k, C3=2.5pF, Icp=150uA",
			                  "External: R3=20k, C3=112pF, Icp=1.0mA",
			                  "External: R3=20k, C3=112pF, Icp=2.0mA",
			                  "External: R3=20k, C3=112pF, Icp=3.0mA",
			                  "External: R3=20k, C3=112pF, Icp=3.75mA",
			                  "External: R3=10k, C3=100pF, Icp=1.0mA",
			                  "External: R3=10k, C3=100pF, Icp=2.0mA",
			                  "External: R3=10k, C3=100pF, Icp=3.0mA",
			                  "External: R3=10k, C3=100pF, Icp=3.75mA",
			                  "External: R3=5k, C3=100pF, Icp=1.0mA",
			                  "External: R3=5k, C3=64pF, Icp=2.0mA",
			                  "External: R3=5k, C3=48pF, Icp=3.0mA",
			                  "External: R3=5k, C3=38pF, Icp=3.75mA",};
	/**
	 * A combo built from an array selects its first item, so entry 0 is selected from the start.
	 */
	public JComboBox  chargepumpandfilter = new JComboBox(chargepumpandfilters);
	
	/**
	 * Extra external-filter parts. They are visible only after an entry from 4 to 15 is chosen,
	 * and each keystroke in them is screened by checkNumericValue_PrefixDouble.
	 */
	public JTextField c4 = new JTextField();
	public JTextField r4 = new JTextField();
	public JTextField c5 = new JTextField();
	
	/**
	 * Value labels placed over the schematic. They keep these initial texts until the first combo
	 * selection rewrites them.
	 */
	public JLabel     c1Label = new JLabel("C1");
	public JLabel     c2Label = new JLabel("C2");
	public JLabel     c3Label = new JLabel("C3");
	public JLabel     r2Label = new JLabel("R2");
	public JLabel     r3Label = new JLabel("R3");

	/**
	 * Both schematics get identical bounds, and after each selection the combo listener leaves
	 * exactly one of them visible. The relative paths resolve against the working directory.
	 */
	public JLabel     InternalImage = new JLabel(new ImageIcon("Images/InternalLoopFilter.png"));
	public JLabel     ExternalImage = new JLabel(new ImageIcon("Images/ExternalLoopFilter.png"));
	
	JButton           ok            = new JButton("Ok");
	JButton           cancel        = new JButton("Cancel");
	JButton           loopFilterTool= new JButton("Loop Filter Tool");

	public LoopFilterFrame() {
		/*************************************************************************
		**                        Construct Components                           **
		*************************************************************************/
		
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		Image tiLogo = tiImage.getImage();
		this.setIconImage(tiLogo);
		
		// Centres a 500 by 620 box on the screen. On a 1920 by 1080 screen, x = (1920 - 500) / 2 =
		// 710 and y = (1080 - 620) / 2 = 230.
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		int w = 500;
		int h =  620;
		int x = (dim.width - w) / 2;
		int y = (dim.height - h) / 2;
		this.setLocation(x,y);
		this.setTitle("Loop Filter");
		// Replaced near the end by DO_NOTHING_ON_CLOSE, so closing the window goes through the
		// window listener and the Cancel button.
		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
		// With a null layout every component needs an explicit setBounds, offset here by the panel
		// insets; without one it has zero size and does not appear.
		mainPanel.setLayout(null);
		Insets insets = mainPanel.getInsets();
		
		mainPanel.add(chargepumpandfilter);
		chargepumpandfilter.setBounds(insets.left+70, insets.top+20, 300, 25);
		
		chargepumpandfilter.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
				// Each case sets the five labels and which parts show for one entry. Entries 0-3
				// show the internal schematic with fixed C1, C2 and C3, and R2 is 4.0k for entries
				// 0-1 or 2.7k for 2-3. Entries 4-15 show the external schematic, mark C1, C2 and
				// R2 as X, take C3 and R3 from the entry text and reveal c4, r4 and c5. For
				// example, entry 13 gives C3 64pf and R3 5k. An index outside 0-15 matches no case
				// and changes nothing.
				switch(chargepumpandfilter.getSelectedIndex()){
					case 0 : 	c1Label.setText("1.5pf");c2Label.setText("473.5pf");c3Label.setText("2.5pf");r2Label.setText("4.0k");r3Label.setText("5k");
								c4.setVisible(false);r4.setVisible(false);c5.setVisible(false);
								InternalImage.setVisible(true);ExternalImage.setVisible(false);
								break;
					case 1 : 	c1Label.setText("1.5pf");c2Label.setText("473.5pf");c3Label.setText("2.5pf");r2Label.setText("4.0k");r3Label.setText("5k");
					 			c4.setVisible(false);r4.setVisible(false);c5.setVisible(false);
					 			InternalImage.setVisible(true);ExternalImage.setVisible(false);
								break;
					case 2 : 	c1Label.setText("1.5pf");c2Label.setText("473.5pf");c3Label.setText("2.5pf");r2Label.setText("2.7k");r3Label.setText("5k");
					 			c4.setVisible(false);r4.setVisible(false);c5.setVisible(false);
					 			InternalImage.setVisible(true);ExternalImage.setVisible(false);
								break;
					case 3 : 	c1Label.setText("1.5pf");c2Label.setText("473.5pf");c3Label.setText("2.5pf");r2Label.setText("2.7k");r3Label.setText("5k");
					 			c4.setVisible(false);r4.setVisible(false);c5.setVisible(false);
					 			InternalImage.setVisible(true);ExternalImage.setVisible(false);
								break;
					case 4 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("112pf");r2Label.setText("X");r3Label.setText("20k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 5 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("112pf");r2Label.setText("X");r3Label.setText("20k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 6 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("112pf");r2Label.setText("X");r3Label.setText("20k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 7 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("112pf");r2Label.setText("X");r3Label.setText("20k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 8 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("100pf");r2Label.setText("X");r3Label.setText("10k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 9 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("100pf");r2Label.setText("X");r3Label.setText("10k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 10 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("100pf");r2Label.setText("X");r3Label.setText("10k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 11 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("100pf");r2Label.setText("X");r3Label.setText("10k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 12 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("100pf");r2Label.setText("X");r3Label.setText("5k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 13 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("64pf");r2Label.setText("X");r3Label.setText("5k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 14 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("48pf");r2Label.setText("X");r3Label.setText("5k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
					case 15 : 	c1Label.setText("X");c2Label.setText("X");c3Label.setText("38pf");r2Label.setText("X");r3Label.setText("5k");
					 			c4.setVisible(true);r4.setVisible(true);c5.setVisible(true);
					 			InternalImage.setVisible(false);ExternalImage.setVisible(true);
								break;
				}
				}
			}
		);
		
		mainPanel.add(c4);
		c4.setBounds(insets.left+101, insets.top+65, 100, 25);
		
		c4.addKeyListener(	new KeyAdapter() {
							@Override
                            
                            public void keyPressed(KeyEvent e){
								// KeyString is the text the field would hold once this key is
								// applied. If checkNumericValue_PrefixDouble rejects it, the
								// shared KeyConsume flag is set.
								String KeyString = null;
								System.out.println("keyPressed()");
								int id = e.getID();
								
								if(id == KeyEvent.KEY_PRESSED){
									char c = e.getKeyChar();
									// Printable key: the char replaces the selection or is
									// inserted at the caret. With text 12, caret at 1 and no
									// selection, typing 5 predicts 152. With the 2 selected (start
									// 1), it predicts 15.
									if (c != KeyEvent.VK_ENTER && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE){

										if (c4.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
											KeyString = c4.getText().substring(0, c4.getSelectionStart()) + c + c4.getText().substring(c4.getSelectionStart()+c4.getSelectedText().length() , c4.getText().length());
									    else
										    KeyString = c4.getText().substring(0, c4.getSelectionStart()) + c + c4.getText().substring(c4.getSelectionStart(), c4.getText().length());
									    // Only the flag is set here; the keystroke itself is
									    // consumed later in keyTyped and keyReleased.
									    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    	CDCExx005MainWindow.KeyConsume=true;
									}	
									else{
										// Backspace removes the selection, or else the char before
										// the caret. With text 12 and caret at 1 it predicts 2. At
										// caret 0, Math.max keeps the cut at 0, so the text is
										// unchanged.
										if (c==KeyEvent.VK_BACK_SPACE){
										    if (c4.getSelectedText()!=null)
										    	KeyString = c4.getText().substring(0, c4.getSelectionStart()) + c4.getText().substring(c4.getSelectionStart() + c4.getSelectedText().length(), c4.getText().length());
						                    else KeyString = c4.getText().substring(0, Math.max(0, c4.getSelectionStart()-1)) + c4.getText().substring(c4.getSelectionStart(), c4.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
								    			CDCExx005MainWindow.KeyConsume=true;
										
										}
										// Delete removes the selection, or else the char after the
										// caret. With text 12 and caret at 1 it predicts 1. At
										// caret 2, Math.min stops at the end and the prediction
										// stays 12.
										if (c==KeyEvent.VK_DELETE)
										{
											if (c4.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
												KeyString = c4.getText().substring(0, c4.getSelectionStart()) + c4.getText().substring(c4.getSelectionStart()+c4.getSelectedText().length() , c4.getText().length());
										    else
										    	KeyString = c4.getText().substring(0, c4.getSelectionStart()) + c4.getText().substring(Math.min(c4.getSelectionStart()+1, c4.getText().length()), c4.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    		CDCExx005MainWindow.KeyConsume=true;
										}
										// Enter moves focus to Ok, which makes this field lose
										// focus and so triggers the reformatting in focusLost.
										if (c==KeyEvent.VK_ENTER)
										{
											ok.requestFocusInWindow();
										}
									}
										
								}
	
							}//End keyPressed();
							
							// For the same key, keyTyped comes after keyPressed, so the flag is
							// already decided when it is checked.
							public void keyTyped(KeyEvent e){ // Consume key events rejected in keyPressed
								 if (CDCExx005MainWindow.KeyConsume)
			                            e.consume();
							}
							
						    public void keyReleased(KeyEvent e){ // Consume from keyPressed-KeyEvent
						    	System.out.println("keyReleased()");
						        if (CDCExx005MainWindow.KeyConsume)
						            e.consume();
						        // The flag is reset on the last event of the key sequence so the
						        // next key starts unflagged. It is static on CDCExx005MainWindow,
						        // so it is shared with every field that uses it.
						        CDCExx005MainWindow.KeyConsume=false;
						    }
		});
		
		c4.addFocusListener(	new FocusAdapter() {
								public void focusLost (FocusEvent e){
									System.out.println("focusLost()");
									// On leaving the field, the text is rewritten by
									// adjustFormat_Dec with argument 1, whatever keys were
									// accepted before.
									c4.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(c4.getText(), 1));
						        }
							
		});
		
		
		
		

		

		mainPanel.add(r4);
		r4.setBounds(insets.left+242, insets.top+78, 100, 25);
		
		// Same predict-and-flag scheme as c4, applied to r4's text and selection.
		r4.addKeyListener(	new KeyAdapter() {
							@Override
                            
                            public void keyPressed(KeyEvent e){
								String KeyString = null;
								System.out.println("keyPressed()");
								int id = e.getID();
								if(id == KeyEvent.KEY_PRESSED){
									char c = e.getKeyChar();
									if (c != KeyEvent.VK_ENTER && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE){
										if (r4.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
										    KeyString = r4.getText().substring(0, r4.getSelectionStart()) + c + r4.getText().substring(r4.getSelectionStart()+r4.getSelectedText().length() , r4.getText().length());
									    else
										    KeyString = r4.getText().substring(0, r4.getSelectionStart()) + c + r4.getText().substring(r4.getSelectionStart(), r4.getText().length());
									    // A rejected prediction sets the shared flag, and keyTyped
									    // and keyReleased below act on it.
									    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    	CDCExx005MainWindow.KeyConsume=true;
									}	
									else{
										if (c==KeyEvent.VK_BACK_SPACE){
										    if (r4.getSelectedText()!=null)
										    	KeyString = r4.getText().substring(0, r4.getSelectionStart()) + r4.getText().substring(r4.getSelectionStart() + r4.getSelectedText().length(), r4.getText().length());
						                    else KeyString = r4.getText().substring(0, Math.max(0, r4.getSelectionStart()-1)) + r4.getText().substring(r4.getSelectionStart(), r4.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
								    			CDCExx005MainWindow.KeyConsume=true;
										}
										if (c==KeyEvent.VK_DELETE)
										{
											if (r4.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
												KeyString = r4.getText().substring(0, r4.getSelectionStart()) + r4.getText().substring(r4.getSelectionStart()+r4.getSelectedText().length() , r4.getText().length());
										    else
										    	KeyString = r4.getText().substring(0, r4.getSelectionStart()) + r4.getText().substring(Math.min(r4.getSelectionStart()+1, r4.getText().length()), r4.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    		CDCExx005MainWindow.KeyConsume=true;
										}
										if (c==KeyEvent.VK_ENTER)
										{
											ok.requestFocusInWindow();
										}
									}
										
								}
							}//End keyPressed();
	
							public void keyTyped(KeyEvent e){ // Consume key events rejected in keyPressed
								 if (CDCExx005MainWindow.KeyConsume)
			                            e.consume();
							}
							
						    public void keyReleased(KeyEvent e){ // Consume from keyPressed-KeyEvent
						    	System.out.println("keyReleased()");
						        if (CDCExx005MainWindow.KeyConsume)
						            e.consume();
						        CDCExx005MainWindow.KeyConsume=false;
						    }
		});
		
		// r4 is reformatted the same way as c4 when focus leaves it.
		r4.addFocusListener(	new FocusAdapter() {
								public void focusLost (FocusEvent e){
									System.out.println("focusLost()");
									r4.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(r4.getText(), 1));
						        }
							
		});
		
		
		
		
		
		
		
		mainPanel.add(c5);
		c5.setBounds(insets.left+174, insets.top+135, 100, 25);
		
		// Same predict-and-flag scheme as c4, applied to c5's text and selection.
		c5.addKeyListener(	new KeyAdapter() {
							@Override
                            
                            public void keyPressed(KeyEvent e){
								String KeyString = null;
								System.out.println("keyPressed()");
								int id = e.getID();
								if(id == KeyEvent.KEY_PRESSED){
									char c = e.getKeyChar();
									if (c != KeyEvent.VK_ENTER && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE){
										if (c5.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
										    KeyString = c5.getText().substring(0, c5.getSelectionStart()) + c + c5.getText().substring(c5.getSelectionStart()+c5.getSelectedText().length() , c5.getText().length());
									    else
										    KeyString = c5.getText().substring(0, c5.getSelectionStart()) + c + c5.getText().substring(c5.getSelectionStart(), c5.getText().length());
									    // A rejected prediction sets the shared flag, and keyTyped
									    // and keyReleased below act on it.
									    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    	CDCExx005MainWindow.KeyConsume=true;
									}	
									else{
										if (c==KeyEvent.VK_BACK_SPACE){
										    if (c5.getSelectedText()!=null)
										    	KeyString = c5.getText().substring(0, c5.getSelectionStart()) + c5.getText().substring(c5.getSelectionStart() + c5.getSelectedText().length(), c5.getText().length());
						                    else KeyString = c5.getText().substring(0, Math.max(0, c5.getSelectionStart()-1)) + c5.getText().substring(c5.getSelectionStart(), c5.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
								    			CDCExx005MainWindow.KeyConsume=true;
										}
										if (c==KeyEvent.VK_DELETE)
										{
											if (c5.getSelectedText()!=null)     // check must be inside if because if selectedText = null -> null.length exception
												KeyString = c5.getText().substring(0, c5.getSelectionStart()) + c5.getText().substring(c5.getSelectionStart()+c5.getSelectedText().length() , c5.getText().length());
										    else
										    	KeyString = c5.getText().substring(0, c5.getSelectionStart()) + c5.getText().substring(Math.min(c5.getSelectionStart()+1, c5.getText().length()), c5.getText().length());
										    if (!CDCExx005MainWindow.TextFunctions.checkNumericValue_PrefixDouble(KeyString))
									    		CDCExx005MainWindow.KeyConsume=true;
										}
										if (c==KeyEvent.VK_ENTER)
										{
											ok.requestFocusInWindow();
										}
									}
										
								}
							}//End keyPressed();
	
							public void keyTyped(KeyEvent e){ // Consume key events rejected in keyPressed
								 if (CDCExx005MainWindow.KeyConsume)
			                            e.consume();
							}
							
						    public void keyReleased(KeyEvent e){ // Consume from keyPressed-KeyEvent
						    	System.out.println("keyReleased()");
						        if (CDCExx005MainWindow.KeyConsume)
						            e.consume();
						        CDCExx005MainWindow.KeyConsume=false;
						    }
		});
		
		// c5 is reformatted the same way as c4 when focus leaves it.
		c5.addFocusListener(	new FocusAdapter() {
								public void focusLost (FocusEvent e){
									System.out.println("focusLost()");
									c5.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(c5.getText(), 1));
						        }
							
		});
		
		
		
		
		
		
		
		// Label positions match spots on the schematic images. The labels are added before the
		// images, so they paint on top of them.
		mainPanel.add(c1Label);
		c1Label.setBounds(insets.left + 201,insets.top + 363, 60, 25);

		mainPanel.add(c2Label);
		c2Label.setBounds(insets.left + 101,insets.top + 242, 60, 25);

		mainPanel.add(c3Label);
		c3Label.setBounds(insets.left + 441,insets.top + 520, 60, 25);

		mainPanel.add(r2Label);
		r2Label.setBounds(insets.left + 240,insets.top + 253, 60, 25);

		mainPanel.add(r3Label);
		r3Label.setBounds(insets.left + 390,insets.top + 430, 60, 25);

		
		mainPanel.add(ok);
		ok.setBounds(insets.left + 310,insets.top + 595, 80, 25);
		ok.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					int tempLong = 0;
					// Read-modify-write: only bits 26-29 change, and the other fields of register
					// 1 are kept.
					tempLong = CDCExx005MainWindow.memory.readRegister(1);
					tempLong &= 0xC3FFFFFF; //clear bits 26-29
					// Index 5 gives 5 << 26 = 0x14000000. If the register holds 0x00000001 after
					// masking, the result is 0x14000001.
					tempLong |= chargepumpandfilter.getSelectedIndex()<<(26);
					CDCExx005MainWindow.memory.writeRegister(1, tempLong);
					// Updates the debug view's display of register 1 so it shows the new value
					// before the window is disposed.
					CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
					dispose();
				}
			}
		);
		
		mainPanel.add(cancel);
		cancel.setBounds(insets.left + 400,insets.top + 595, 80, 25);
		cancel.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					// Discards the combo choice; nothing is written to the register.
					dispose();
				}
			}
		);
		
		mainPanel.add(loopFilterTool);
		loopFilterTool.setBounds(insets.left + 20,insets.top + 595, 150, 25);
		loopFilterTool.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					try{
						
						boolean loopToolRunning = false;
						if (loopToolRunning){
							JOptionPane.showMessageDialog(null, "The Loop Bandwidth Calculator is already open");
						}
						else{
							// Writes the current selection to register 1 exactly as Ok does,
							// before the settings file is saved.
							int tempLong = 0;
							tempLong = CDCExx005MainWindow.memory.readRegister(1);
							tempLong &= 0xC3FFFFFF; //clear bits 26-29
							tempLong |= chargepumpandfilter.getSelectedIndex()<<(26);
							CDCExx005MainWindow.memory.writeRegister(1, tempLong);
							CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
							
							// This file under user.dir is where this window and the external tool
							// exchange settings. It is saved before the launch and opened again
							// once the tool has exited.
							CDCExx005MainWindow.menubar.LFTool.SaveTPSFile(new File(System.getProperty("user.dir") + "/LoopBandwidthTool/Resources/CDCE62002_init.tps"));
							pleaseWaitFrame.setLocationRelativeTo(null);
							pleaseWaitFrame.setVisible(true);
							pleaseWaitFrame.repaint();
							// Pauses 250 ms with the wait frame shown before the program is
							// launched.
							Thread.sleep(250);
							
							// new File("") resolves against the working directory, the same
							// user.dir base used for the settings file. The executable and the
							// file therefore share one root.
							File curDir = new File("");
							System.out.println(curDir.getAbsolutePath());

							// Desktop.open hands the file to the platform and returns without
							// waiting for the program to finish. A failure arrives as the
							// IOException caught below.
							Desktop.getDesktop().open(new File(curDir.getAbsolutePath() + "/LoopBandwidthTool/CDCE62002_LoopBTool.exe"));
							Thread.sleep(250);
							
							// The wait frame is hidden once the launch call has returned and the
							// short pause is over.
							pleaseWaitFrame.setVisible(false);
							
							
							// Polls isRunning until the program is no longer reported, so the
							// settings file is reopened only after the tool has exited. The
							// handler does not return while the loop runs.
							do
								loopToolRunning = CDCExx005MainWindow.menubar.LFTool.isRunning("CDCE62002_LoopBTool.exe");
							while(loopToolRunning);
							
							
							Thread.sleep(250);
							
							// Reloads the settings file, then reads register 1 again and uses bits
							// 26-29 to pick the entry. For example, 0x14000001 & 0x3C000000 =
							// 0x14000000, and shifting right by 26 gives 5. setSelectedIndex fires
							// the combo's action listener, which updates the labels and images to
							// match.
							CDCExx005MainWindow.menubar.LFTool.OpenTPSFFile(new File(System.getProperty("user.dir") + "/LoopBandwidthTool/Resources/CDCE62002_init.tps"));
							tempLong = CDCExx005MainWindow.memory.readRegister(1);
							chargepumpandfilter.setSelectedIndex((tempLong&0x3C000000)>>26);
						}
					} catch (IOException e) {
						// Reached when a call in the try throws IOException, such as Desktop.open.
						// The wait frame is hidden and a message is shown.
						e.printStackTrace();
						pleaseWaitFrame.setVisible(false);
						JOptionPane.showMessageDialog(null, "The Loop Bandwidth Calculator could not be opened");
					}
					catch (InterruptedException e) {
						// An interrupted sleep stops the sequence at that point and is only
						// logged.
						e.printStackTrace();
					}
				}
			}
		);
	    
	    this.addWindowListener(
    		new WindowAdapter(){
    			// Closing the window acts like Cancel: the frame is disposed and nothing is
    			// written.
    			public void windowClosing(WindowEvent evt) {
    				cancel.doClick();
    			}
    		}
	    );
		
	    // The images are added last because, with a null layout, components added earlier sit
	    // higher in the z-order. The fields and labels therefore draw over the images.
	    mainPanel.add(InternalImage);
	    InternalImage.setBounds(insets.left + 40,insets.top + 65, 415, 520);
	    
	    mainPanel.add(ExternalImage);
	    ExternalImage.setBounds(insets.left + 40,insets.top + 65, 415, 520);
	    
		this.add(mainPanel);
		// This replaces the HIDE_ON_CLOSE set at the start, leaving window closing to the listener
		// above.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		// pack sizes the frame from the panel's preferred size and keeps the location set earlier.
		this.pack();
	}
}
