/*
 * Shows a small window for picking an integer from 1 to 256, either with a slider or by typing
 * into a text field, and keeps the two in step. Ok packs the value minus one into bits 5 to 12 of
 * register 1 in CDCExx005MainWindow.memory, refreshes the register view and runs ButtonsUpdate.
 * The key listener works out what the field would hold after each key. When that text is not an
 * integer, it sets the shared CDCExx005MainWindow.KeyConsume flag, which keyTyped and keyReleased
 * read to consume the event; keyReleased then clears the flag.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class InputDividerFrame extends JFrame
{
	private static final long serialVersionUID = 1L;
	// Declaring the main panel
	MyPanel        mainPanel    = new MyPanel(100, 330);
    /**
     * The slider range is 1 to 256 and it starts at 1, matching the text field's initial "1".
     */
    public JSlider dividerSlider  = new JSlider(JSlider.HORIZONTAL, 1, 256, 1);
    public JTextField sliderValue = new JTextField("1");
    // Declaring the Ok and Cancel buttons
    JButton        ok           = new JButton("Ok");
    JButton        cancel       = new JButton("Cancel");
    // Declaring a label
    JLabel         instructionsLabel = new JLabel("Use keyboard arrows for fine selection.");
	/**
	 * Visual dialog box for selecting the input divider value
	 * 
	 * @param name
	 *            is the name of dialog box
	 */
	public InputDividerFrame(String name)
	{

        ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
        Image tiLogo = tiImage.getImage();
        setIconImage(tiLogo);
		// Centering this frame
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// These sizes are used only to centre the frame; on a 1920x1080 screen x = (1920-330)/2 =
		// 795 and y = (1080-100)/2 = 490.
		int w = 330;
		int h = 100;
		int x = (dim.width - w) / 2;
		int y = (dim.height - h) / 2;
		setLocation(x, y);
		setTitle(name);
		// Defining the close operation
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		// Creating and adding the main panel
		mainPanel.setLayout(null);
		Insets insets = mainPanel.getInsets();           

		mainPanel.add(sliderValue);
		// With a null layout, every position is set by hand and offset by the panel insets.
		sliderValue.setBounds( (180 + insets.left), (38 + insets.top),30,25);
		sliderValue.setHorizontalAlignment(SwingConstants.RIGHT);		
		sliderValue.addKeyListener(new KeyAdapter()
		{
			@Override
            public void keyPressed(KeyEvent e)
			{
				System.out.println("keyPressed()");
				int id = e.getID();
				if (id == KeyEvent.KEY_PRESSED)
				{
					char c = e.getKeyChar();
					if((c != KeyEvent.VK_ENTER) && (c != KeyEvent.VK_BACK_SPACE) && (c != KeyEvent.VK_DELETE))
					{
						String keyString;
						// For a printable key, the candidate text puts the character in place of
						// the selection, or at the caret if nothing is selected; "12" with the
						// caret at 1 and '5' typed gives "152".
						if(sliderValue.getSelectedText() != null)
						{
							keyString = sliderValue.getText().substring(0
									,sliderValue.getSelectionStart())
									+ c
									+ sliderValue.getText().substring(
											sliderValue.getSelectionStart()
											+ sliderValue.getSelectedText().length()
											, sliderValue.getText().length());
						}
						else
						{
							keyString = sliderValue.getText().substring(0
									,sliderValue.getSelectionStart())
									+ c
									+ sliderValue.getText().substring(sliderValue.getSelectionStart()
											, sliderValue.getText().length());
						}
						
						// keyPressed runs before keyTyped, so setting the flag here lets keyTyped
						// consume the same keystroke before the character reaches the field.
						if(!CDCExx005MainWindow.TextFunctions.checkNumericValue_Integer(keyString))
						{
							CDCExx005MainWindow.KeyConsume = true;
						}												
					}
					else
					{
						if((c == KeyEvent.VK_BACK_SPACE))
						{
							String keyString;
							if(sliderValue.getSelectedText() != null)
							{
								keyString = sliderValue.getText().substring(0
										,sliderValue.getSelectionStart())
										+ sliderValue.getText().substring(
												sliderValue.getSelectionStart()
												+ sliderValue.getSelectedText().length()
												, sliderValue.getText().length());
							}
							else
							{
								// Backspace with no selection drops the character before the
								// caret; Math.max keeps the cut at 0, so the caret at 0 in "12"
								// leaves "12".
								keyString = sliderValue.getText().substring(0
										,Math.max(0, sliderValue.getSelectionStart()-1))
										+ sliderValue.getText().substring(sliderValue.getSelectionStart()
												, sliderValue.getText().length());
							}
							if(!CDCExx005MainWindow.TextFunctions.checkNumericValue_Integer(keyString))
							{
								CDCExx005MainWindow.KeyConsume = true;
							}
						}

						if((c == KeyEvent.VK_DELETE))
						{
							String keyString;
							if(sliderValue.getSelectedText() != null)
							{
								keyString = sliderValue.getText().substring(0
										,sliderValue.getSelectionStart())
										+ sliderValue.getText().substring(
												sliderValue.getSelectionStart()
												+ sliderValue.getSelectedText().length()
												, sliderValue.getText().length());
							}
							else
							{
								// Delete with no selection drops the character after the caret;
								// Math.min stops the index at the end, so the caret at 2 in "12"
								// leaves "12".
								keyString = sliderValue.getText().substring(0
										,sliderValue.getSelectionStart())
										+ sliderValue.getText().substring(Math.min(sliderValue.getSelectionStart()+1, sliderValue.getText().length())
												, sliderValue.getText().length());
							}
							if(!CDCExx005MainWindow.TextFunctions.checkNumericValue_Integer(keyString))
							{
								CDCExx005MainWindow.KeyConsume = true;
							}
						}
						if((c == KeyEvent.VK_ENTER))
						{
							// Moving focus to Ok triggers focusLost below, which commits the typed
							// value to the slider.
							ok.requestFocusInWindow();
						}
					}				
				}
				
			}
			@Override
            public void keyTyped(final KeyEvent e)
			{
				if (CDCExx005MainWindow.KeyConsume)
				{
					e.consume();
				}
			}
			@Override
            public void keyReleased(final KeyEvent e)
			{
				System.out.println("keyReleased()");
				if (CDCExx005MainWindow.KeyConsume)
				{
					e.consume();
				}

				// Clearing the flag after each key lets the next keystroke start unblocked.
				CDCExx005MainWindow.KeyConsume = false;


			}

		});	
		/**
		 * Event handle when sliderValue loses focus
		 */
		sliderValue.addFocusListener(new FocusAdapter()
		{	      
		  @Override
          public void focusLost(FocusEvent e) 
		  {
            System.out.println("focusLost()");
      		// The formatted text is capped at 256 before it is parsed; a value below 1 is clamped
      		// to 1 by the slider's model, and the change listener then writes "1" back to the
      		// field.
      		sliderValue.setText(CDCExx005MainWindow.TextFunctions.adjustFormat_Dec(sliderValue.getText(),1));
      		if (Integer.parseInt(sliderValue.getText()) > 256)
      		{
      			sliderValue.setText("256");
      		}	
      		dividerSlider.setValue(Integer.parseInt(sliderValue.getText()));
		  }
		});				
		
        // Declaring a slider for choosing the input divider value
        JLabel sliderLabel = new JLabel("Select Input Divider Value");
		mainPanel.add(sliderLabel);
		sliderLabel.setBounds(20 + insets.left,  10 + insets.top, 150, 25); 
        mainPanel.add(dividerSlider);
        dividerSlider.setBounds(20 + insets.left,  30 + insets.top, 150, 40);
        // A major spacing of 255 from a minimum of 1 puts the ticks and labels only at 1 and 256.
        dividerSlider.setMajorTickSpacing(255);
        dividerSlider.setMinorTickSpacing(10);
        dividerSlider.setPaintTicks(true);
        dividerSlider.setPaintLabels(true); 
        dividerSlider.addChangeListener(new ChangeListener()
        { 
        	public void stateChanged(ChangeEvent e) {        		
				// Slider moves are copied to the field so the two always show the same value.
				sliderValue.setText(Integer.toString(dividerSlider.getValue()));
        	}
        });
        mainPanel.add(instructionsLabel);
        instructionsLabel.setBounds(20 + insets.left,  70 + insets.top, 300, 25);
        // Declaring the Ok Button, for treating the choice
        mainPanel.add(ok);
        ok.setBounds(230 + insets.left, 15 + insets.top, 80, 25);
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) 
            {
				int tempLong = 0;
            	// This is a read-modify-write: ~0x1fe0 clears bits 5 to 12, and value-1 fills
            	// them. For example, 100 gives 99 << 5 = 0xC60. The range 1..256 maps to 0..255,
            	// which fits the 8 bits.
            	tempLong = CDCExx005MainWindow.memory.readRegister(1);
        		tempLong = tempLong & (~0x00001fe0);
        		tempLong = tempLong | ((dividerSlider.getValue()-1) << 5);
        		CDCExx005MainWindow.memory.writeRegister(1, tempLong);	
        		dispose();
        		// Only register 1 changed, so only that row of the register view is refreshed.
        		CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
        		new ButtonsUpdate();
            }
        });
        mainPanel.add(cancel);
        // Declaring the Cancel Button, for closing this frame
        cancel.setBounds(230 + insets.left, 50 + insets.top, 80, 25);
        cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent evt) 
            {
            	dispose();
            }
        });
        // Adding a window listener
        addWindowListener(new WindowAdapter()
        {
          @Override
          public void windowClosing(WindowEvent evt)
          {
        	// Closing the window goes through the same path as the Cancel button.
        	cancel.doClick();
          }
        });
        add(mainPanel);
        // Defining the close operation
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        // Under a null layout, pack sizes the frame from mainPanel's preferred size.
        pack();
	}
}
