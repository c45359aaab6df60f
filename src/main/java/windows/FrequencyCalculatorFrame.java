/*
 * Works out clock-divider settings from a wanted output frequency and writes them into device
 * registers. Each pull-down list is refilled by the listener of the control before it. The output
 * frequency gives the total divisions. A division gives the VCO value and its prescaler x
 * output-divider pairs. A pair gives the feedback x bypass products with their PFD, the PFD gives
 * the reference frequencies, and a reference gives the RD x ID pairs. The fields parts1, parts2
 * and parts3 carry the split text of the current selections between listeners. Apply does
 * read-modify-write updates of registers 0 and 1 through CDCExx005MainWindow.memory.
 */
package windows;

import renlalin.ButtonsUpdate;
import renlalin.MyPanel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * A frame whose only member code is its constructor; all behaviour lives in the anonymous
 * listeners it attaches.
 */
public class FrequencyCalculatorFrame extends JFrame{

	private static final long serialVersionUID = 1L;
	
	MyPanel mainPanel = new MyPanel(420,550);
	
	JLabel frequencyCalculator = new JLabel("(All frequencies in MHz)");
	JLabel outputFrequencyLabel = new JLabel("Output Frequency");
	JLabel vcoFrequencyLabel = new JLabel("VCO Fre\tncy");
	JLabel totalDivisionLabel = new JLabel("Total Division");
	JLabel maximumPFDLabel = new JLabel("PFD");
	JLabel psxodLabel = new JLabel("PS x OD");	
	JLabel feedbackDividerLabel = new JLabel("FB x BD = PFD");	
	JLabel referenceFrequencyILabel = new JLabel("Reference Frequency");	
	JLabel fdxrdxidLabel = new JLabel("RD x ID");	
	JLabel instructions = new JLabel("<html>Start by entering Output Frequency. Choose other values from pull-down lists.<br>If nothing shows in a box, there is no setting which will meet the requirements.<br><br>Click in the box next to each output divider which you want to apply the settings to.<br>Click \u201cApply\u201d to load settings into the device.</html>");
	
	/**
	 * Only Enter in this field, which fires its action event, starts a calculation; typing alone
	 * recomputes nothing.
	 */
	JTextField outputFrequency = new JTextField();
	JTextField vcoFrequency = new JTextField();
	JTextField pfd = new JTextField();
	/**
	 * These lists cascade, and adding the first item to an empty JComboBox selects it and fires
	 * that box's own listener, so one refill can run the whole chain below it.
	 */
	public JComboBox totalDivision = new JComboBox();
	public JComboBox psxod = new JComboBox();
	public JComboBox feedbackDivider = new JComboBox();
	public JComboBox referenceFrequencyI = new JComboBox();
	public JComboBox fdxrdxid = new JComboBox();

	JButton apply1 = new JButton("Apply");
	
	/**
	 * The two checkboxes are created at the end of the constructor. They choose whether Apply
	 * writes output divider 0 (register 0, bits 19–22), divider 1 (bits 23–26) or both.
	 */
	JCheckBox[] outputDivider = new JCheckBox[2];
	JRadioButton firstBlock = new JRadioButton("First Block");
	JRadioButton secondBlock = new JRadioButton("Second Block");
	
	ButtonGroup group = new ButtonGroup();
	
	double rMin;
	double rMax;
	
	/**
	 * Each prescaler must have a case in Apply's 2-bit PS encoding at bit 13 of register 1.
	 */
	int[] prescalerValues = {2,3,4,5};
	/**
	 * The order here only sets the listing order of "PS x OD" entries. Each value has a case in
	 * both output-divider switches in Apply.
	 */
	int[] outputDividerValues = {1,2,3,4,5,6,8,10,20,12,24,16,32 };
	
	/**
	 * parts1 holds {PS, OD}, parts2 holds {RD, ID} and parts3 holds the pieces of an "FB x BD =
	 * PFD" entry.
	 */
	String[] parts1 = new String[2];
	String[] parts2 = new String[3];
	String[] parts3 = new String[2];
	
	public FrequencyCalculatorFrame(){
		
		// Read the logo image
		
		ImageIcon tiImage = new ImageIcon("Images/LogoTexasInstruments.gif");
		// The icon path is relative, so it is resolved against the working directory.
		Image tiLogo = tiImage.getImage();
		
		setIconImage(tiLogo);
		
		// Center the window on the screen
		
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The centering uses this fixed 550 x 420 size before pack(), not the packed size; on a
		// 1920 x 1080 screen x = 685 and y = 330.
		int w = 550;
		int h = 420;
		int x = (dim.width - w)/2;
		int y = (dim.height - h)/2;
		
		setLocation(x,y);
		setTitle("Frequency Calculator");
		// The DISPOSE_ON_CLOSE call at the end of the constructor replaces this setting, since the
		// last call decides.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		
		// With no layout manager, every component below is placed by setBounds at fixed
		// coordinates offset by the panel insets.
		mainPanel.setLayout(null);
		Insets insetsMain = mainPanel.getInsets();
		// The combo box font is reused for the two read-only result fields.
		Font font = totalDivision.getFont();
		
        mainPanel.add(frequencyCalculator);	
        frequencyCalculator.setBounds(20+insetsMain.left,10+insetsMain.top,200,20);
        mainPanel.add(outputFrequencyLabel);	
        outputFrequencyLabel.setBounds(20+insetsMain.left,60+insetsMain.top,100,25);
        mainPanel.add(outputFrequency);
        outputFrequency.setBounds(20+insetsMain.left,80+insetsMain.top,100,25);
        // A total division N qualifies when N x fout lies strictly between 1750 and 2356 and N
        // equals some prescaler x output divider. For fout 100 the search runs over 18..24. 18 =
        // 3x6 gives 1800 and 20 = 2x10 gives 2000. 19 and 21–23 have no product, and 24 gives
        // 2400, which is too high.
        outputFrequency.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
		    	DecimalFormat df = new DecimalFormat("0.###");
		    	// Rounding the bounds can take the loop one step outside the range; the strict
		    	// frequency test inside rejects those steps. Non-numeric text makes parseDouble
		    	// throw, which ends the listener.
		    	int bottomTotalDivision = (int)Math.round(1750/(Double.parseDouble(outputFrequency.getText())));
			    int topTotalDivision = (int)Math.round(2356/(Double.parseDouble(outputFrequency.getText())));
			    totalDivision.removeAllItems();
			    boolean flag;
			    for(int i = bottomTotalDivision; i<=topTotalDivision;i++){
			    	flag = false;
			    	for(int k = 0; k<prescalerValues.length;k++){
			    		for(int j = 0; j<outputDividerValues.length;j++){
						    // Both terms are whole numbers, so the 0.001 window amounts to an
						    // equality test.
						    double dif = prescalerValues[k]*outputDividerValues[j]-i;
						    if(dif<0.001 && dif>-0.001 && Double.parseDouble(outputFrequency.getText())*i<2356.0 && Double.parseDouble(outputFrequency.getText())*i>1750.0){
							    totalDivision.addItem(""+i);
							    flag = true;
							    break;
						    }
					    }
			    		// The inner break leaves only the output-divider loop, so this flag stops
			    		// the prescaler loop too. That adds each N once even when several pairs
			    		// give it, such as 12 = 2x6 = 3x4 = 4x3.
			    		if(flag){
			    			break;
			    		}
			    	}
			    }
		    	// This takes the first listed division. If none qualified, the lists below are
		    	// emptied so that Apply has nothing left from an earlier frequency to write.
		    	if(totalDivision.getSelectedItem()==null){
		    		psxod.removeAllItems();
		    		feedbackDivider.removeAllItems();
		    		referenceFrequencyI.removeAllItems();
		    		fdxrdxid.removeAllItems();
		    		return;
		    	}
		    	// VCO = fout x first division, shown with at most three decimals, e.g. 100 x 18 =
		    	// 1800.
		    	vcoFrequency.setText(""+df.format(Double.parseDouble(outputFrequency.getText())*Double.parseDouble((String)totalDivision.getSelectedItem())));
		    	psxod.removeAllItems();
	    	    for(int i = 0; i < prescalerValues.length; i++){
	    	    	for(int j = 0; j < outputDividerValues.length; j++){
	    	    		// This lists every pair that gives the division; 18 yields only "3 x 6".
	    	    		double dif = prescalerValues[i]*outputDividerValues[j]-Double.parseDouble((String)totalDivision.getSelectedItem());
	    	    		if(dif<0.001 && dif>-0.001){
	    	    			psxod.addItem(""+prescalerValues[i]+" x "+outputDividerValues[j]);
	    	    		}
	    	    	}
	    	    }
	    	    rMin = Math.round(Double.parseDouble(vcoFrequency.getText())/39.1+0.5);
		    	rMax = Math.round(Double.parseDouble(vcoFrequency.getText())/0.08+0.5);
	    	    String tempString;
	    	    tempString = (String)psxod.getSelectedItem();
	    	    // psxod is non-empty here, because the division was listed only after some pair
	    	    // matched it.
	    	    parts1 = tempString.split(" x ");
	    	    // FB x BD products are kept only strictly between vco/(39.1 x PS) and vco/(0.08 x
	    	    // PS). That keeps PFD = vco/(FB x BD x PS) strictly between 0.08 and 39.1. For vco
	    	    // 1800 and PS 3 the window is about 15.35 to 7500.
	    	    double min = Double.parseDouble(vcoFrequency.getText())/(39.1*Double.parseDouble(parts1[0]));
	    	    double max = Double.parseDouble(vcoFrequency.getText())/(0.08*Double.parseDouble(parts1[0]));
	    	    System.out.println("min"+min);
	    	    System.out.println("max"+max);
	    	    feedbackDivider.removeAllItems();
	    	    for(int i = 0; i < FeedbackDividerFrame.fbDividerValues.length; i++){
	    	    	for(int j = 0; j < FeedbackDividerFrame.bypassDividerValues.length; j++){
	    	    		// A "Disabled" bypass counts as a factor of 1 and is shown as "x 1", which
	    	    		// Apply's bypass switch handles as case 1.
	    	    		if(FeedbackDividerFrame.bypassDividerValues[j]!="Disabled"){
		    	    		if(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])>min && Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])<max){
		    	    			// Apply and the feedback listener split this text on " = " and " x
		    	    			// ", so the format must stay. A product of 24 with vco 1800 and PS
		    	    			// 3 shows PFD 1800/(24 x 3) = 25.
		    	    			feedbackDivider.addItem(""+FeedbackDividerFrame.fbDividerValues[i]+" x "+FeedbackDividerFrame.bypassDividerValues[j]+" = "+df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])*Double.parseDouble(parts1[0])))); 
	    	    		    }
	    	    		} else {
	    	    			if(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])>min && Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])<max){
		    	    			feedbackDivider.addItem(""+FeedbackDividerFrame.fbDividerValues[i]+" x "+1+" = "+df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(parts1[0])))); 
	    	    		    }
	    	    		}
	    	    	}
	    	    }
	    	    // If no product fits, pfd keeps whatever text it had before.
	    	    if(feedbackDivider.getSelectedItem()!=null){
		    	    tempString = (String)feedbackDivider.getSelectedItem();
		    	    parts3 = tempString.split(" = ");
		    	    pfd.setText(parts3[1]);
	    	    }
	    	}
	    } );
	    mainPanel.add(vcoFrequencyLabel);
	    vcoFrequencyLabel.setBounds(140+insetsMain.left,60+insetsMain.top,100,25);
	    mainPanel.add(vcoFrequency);
	    vcoFrequency.setBounds(140+insetsMain.left,80+insetsMain.top,100,25);
	    vcoFrequency.setFont(font);
	    vcoFrequency.setEditable(false);
	    mainPanel.add(totalDivisionLabel);
	    totalDivisionLabel.setBounds(260+insetsMain.left,60+insetsMain.top,100,25);
	    mainPanel.add(totalDivision);	
	    totalDivision.setBounds(260+insetsMain.left,80+insetsMain.top,100,25);
	    // Choosing another division recomputes VCO and the pairs; refilling psxod then fires its
	    // listener, which rebuilds the feedback list.
	    totalDivision.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    		String tempString = (String)totalDivision.getSelectedItem();
	    		if (tempString!=null){
			    	DecimalFormat df = new DecimalFormat("0.###");
			    	vcoFrequency.setText(""+df.format(Double.parseDouble(outputFrequency.getText())*Double.parseDouble((String)totalDivision.getSelectedItem())));
			    	psxod.removeAllItems();
		    	    for(int i = 0; i < prescalerValues.length; i++){
		    	    	for(int j = 0; j < outputDividerValues.length; j++){
		    	    		double dif = prescalerValues[i]*outputDividerValues[j]-Double.parseDouble((String)totalDivision.getSelectedItem());
		    	    		if(dif<0.001 && dif>-0.001){
		    	    			psxod.addItem(""+prescalerValues[i]+" x "+outputDividerValues[j]);
		    	    		}
		    	    	}
		    	    }
	    		}
	    	}
	    } );
	    mainPanel.add(psxodLabel);
	    psxodLabel.setBounds(20+insetsMain.left,120+insetsMain.top,100,25);
	    mainPanel.add(psxod);
	    psxod.setBounds(20+insetsMain.left,140+insetsMain.top,100,25);
	    // The window uses the current vcoFrequency text, so it depends on VCO having been set for
	    // the chosen division first.
	    psxod.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    		String tempString;
	    	    DecimalFormat df = new DecimalFormat("0.###");
	    	    tempString = (String)psxod.getSelectedItem();
	    	    if(tempString!=null){
		    	    parts1 = tempString.split(" x ");
		    	    double min = Double.parseDouble(vcoFrequency.getText())/(39.1*Double.parseDouble(parts1[0]));
		    	    double max = Double.parseDouble(vcoFrequency.getText())/(0.08*Double.parseDouble(parts1[0]));
		    	    System.out.println("min"+min);
		    	    System.out.println("max"+max);
		    	    feedbackDivider.removeAllItems();
		    	    for(int i = 0; i < FeedbackDividerFrame.fbDividerValues.length; i++){
		    	    	for(int j = 0; j < FeedbackDividerFrame.bypassDividerValues.length; j++){
		    	    		if(FeedbackDividerFrame.bypassDividerValues[j]!="Disabled"){
			    	    		if(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])>min && Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])<max){
			    	    			feedbackDivider.addItem(""+FeedbackDividerFrame.fbDividerValues[i]+" x "+FeedbackDividerFrame.bypassDividerValues[j]+" = "+df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(FeedbackDividerFrame.bypassDividerValues[j])*Double.parseDouble(parts1[0])))); 
			    	    		    }
			    	    		} else {
			    	    			if(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])>min && Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])<max){
			    	    			    feedbackDivider.addItem(""+FeedbackDividerFrame.fbDividerValues[i]+" x "+1+" = "+df.format(Double.parseDouble(vcoFrequency.getText())/(Double.parseDouble(FeedbackDividerFrame.fbDividerValues[i])*Double.parseDouble(parts1[0])))); 
			    	    		    }
			    	    		}
			    	    	}
			    	    }
	    	    }
	    	}
	    } );
	    mainPanel.add(feedbackDividerLabel);
	    feedbackDividerLabel.setBounds(140+insetsMain.left,120+insetsMain.top,120,25);
	    mainPanel.add(feedbackDivider);
	    feedbackDivider.setBounds(140+insetsMain.left,140+insetsMain.top,120,25);
	    // This takes PFD from the chosen entry and lists references i x PFD up to 250; PFD 25
	    // gives 25, 50, …, 250.
	    feedbackDivider.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    	    String tempString;
	    	    if(feedbackDivider.getSelectedItem()!=null){
		    	    tempString = (String)feedbackDivider.getSelectedItem();
		    	    parts3 = tempString.split(" = ");
		    	    pfd.setText(parts3[1]);
	    	    }
	    	    DecimalFormat df = new DecimalFormat("0.###");
		    	String pfdString = pfd.getText();
		    	if(pfdString!=null){
			    	referenceFrequencyI.removeAllItems();
			    	for(int i = 1;i*Double.parseDouble(pfdString)<=250.0;i++){
			    		referenceFrequencyI.addItem(""+df.format(i*Double.parseDouble(pfdString)));
			    	}
	        	}
	    	}
	    } );
	    mainPanel.add(maximumPFDLabel);
	    maximumPFDLabel.setBounds(280+insetsMain.left,120+insetsMain.top,80,25);
	    mainPanel.add(pfd);
	    pfd.setBounds(280+insetsMain.left,140+insetsMain.top,80,25);
	    pfd.setFont(font);
	    pfd.setEditable(false);
	    mainPanel.add(referenceFrequencyILabel);
	    referenceFrequencyILabel.setBounds(20+insetsMain.left,180+insetsMain.top,130,25);
	    mainPanel.add(referenceFrequencyI);
	    referenceFrequencyI.setBounds(20+insetsMain.left,200+insetsMain.top,100,25);
	    // This lists every j in 1–8 and k in 1–256 with j x k x PFD equal to the reference within
	    // 0.001, shown as "RD x ID". With PFD 25 and reference 50, j x k = 2 gives "1 x 2" and
	    // then "2 x 1".
	    referenceFrequencyI.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    	    if(referenceFrequencyI.getSelectedItem()!=null){
	        	    fdxrdxid.removeAllItems();
	        	    for(int j = 1;j<9;j++){
	        	    	for(int k = 1;k<257;k++){
	        	    		double dif = j*k*Double.parseDouble(pfd.getText())-Double.parseDouble((String)referenceFrequencyI.getSelectedItem());
		        	    	if(dif<0.001 && dif>-0.001){
		        	    		fdxrdxid.addItem(""+j+" x "+k);
		        	    	}
	        	    	}
	        	    }
	        	    String tempString = (String)fdxrdxid.getSelectedItem();
	        	    parts2 = tempString.split(" x ");
	    	    }
	    	}
	    } );
	    mainPanel.add(fdxrdxidLabel);
	    fdxrdxidLabel.setBounds(160+insetsMain.left,180+insetsMain.top,200,25);
	    mainPanel.add(fdxrdxid);	
	    fdxrdxid.setBounds(160+insetsMain.left,200+insetsMain.top,200,25);
	    mainPanel.add(apply1);
	    apply1.setBounds(20+insetsMain.left,250+insetsMain.top,100,25);
	    apply1.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent evt) {
	    		// Nothing is applied until a reference and an RD x ID pair are chosen. The chosen
	    		// reference is copied to the main window's primary input before any register is
	    		// written.
	    		if(referenceFrequencyI.getSelectedItem()==null || fdxrdxid.getSelectedItem()==null)
	    			return;
	    		// The main window's primary input gets the reference exactly as listed, e.g. "50".
	    		CDCExx005MainWindow.primaryInput.setText((String)referenceFrequencyI.getSelectedItem());
	    	    int tempLong;
	    	    // parts1 and parts2 are fields; they are taken again from the current selections.
	    	    if(psxod.getSelectedItem()!=null){
	    		    String tempString = (String)psxod.getSelectedItem();
	    		    parts1 = tempString.split(" x ");
	    	    }
	    	    parts2 = ((String)fdxrdxid.getSelectedItem()).split(" x ");
	    	    
	    	    // Read Register 0
	    	    
	    	    tempLong = CDCExx005MainWindow.memory.readRegister(0);
	    	    
                // Modify the RD value in register 0
                
	    	    tempLong &= ~(0xF<<10);
                // RD goes in minus one, so RD 1–8 fits the 4-bit field at bits 10–13 as 0–7; "1 x
                // 2" writes 0 there.
                tempLong |= (Integer.parseInt(parts2[0])-1)<<10;
                CDCExx005MainWindow.memory.writeRegister(0, tempLong);
                
                // Modify the ID value in register 1
                
                tempLong = CDCExx005MainWindow.memory.readRegister(1);
                tempLong &= ~(0xFF<<5);
                // ID goes in minus one into the 8-bit field at bits 5–12, mapping 1–256 to 0–255;
                // "1 x 2" writes 1.
                tempLong |= (Integer.parseInt(parts2[1])-1)<<5;
                CDCExx005MainWindow.memory.writeRegister(1, tempLong);
                
                // Modify the FB and BD values in register 1
                
                if(feedbackDivider.getSelectedItem()!=null){
	                String tempString = (String)feedbackDivider.getSelectedItem();
	         	    parts3 = tempString.split(" = ");
	         	    // The second split leaves {FB, BD}, e.g. "24 x 1 = 25" becomes {"24", "1"}.
	         	    parts3 = parts3[0].split(" x ");
	         	    tempLong = CDCExx005MainWindow.memory.readRegister(1);
	                // This clears bits 15–25 of register 1, which hold the FB code from bit 15 and
	                // the BD code from bit 20.
	                tempLong &=0xFC007FFF;
	                for(int i = 0; i<FeedbackDividerFrame.fbDividerValues.length;i++){
	                	// The FB code is read at the same index i from fbDividerRegisterValues, so
	                	// that table must stay aligned with fbDividerValues. If no value matches,
	                	// the field stays zero.
	                	if(Integer.parseInt(parts3[0])==Integer.parseInt(FeedbackDividerFrame.fbDividerValues[i])){
	                		tempLong |=CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i]<<15;
	                		break;
	                	}
	                }
	                // A BD of 2, or any BD without a case, leaves the BD field zero. A "Disabled"
	                // bypass arrives as 1 and sets 0x38 at bit 20.
	                switch(Integer.parseInt(parts3[1])){
	                    case 1:
	                    	tempLong |=0x38<<20;
	                    	break;
	                    case 2:
	                    	tempLong |=0<<20;
	                    	break;
	                    case 5:
	                    	tempLong |=0x08<<20;
	                    	break;
	                    case 8:
	                    	tempLong |=0x10<<20;
	                    	break;
	                    case 10:
	                    	tempLong |=0x18<<20;
	                    	break;
	                    case 16:
	                    	tempLong |=0x20<<20;
	                    	break;
	                    case 20:
	                    	tempLong |=0x28<<20;
	                    	break;
	                    default:
	                    	tempLong |= 0<<20;
	                }
	                CDCExx005MainWindow.memory.writeRegister(1, tempLong);
                }
                
                // Set the PS value in register 1
                tempLong = CDCExx005MainWindow.memory.readRegister(1);
                // Register 1 is read again so that the FB, BD and ID writes above survive. The PS
                // field is bits 13–14.
                tempLong =tempLong & ~(0x03<<13);
                int pre = 0;
                
	    	    // PS 3 from "3 x 6" reaches case 1, so pre = 1 and 1<<13 = 0x2000 is set.
	    	    switch (Integer.parseInt(parts1[0])-2){
                  case 0:
                   	pre=3;
                   	break;
                  case 1:
                   	pre=1;
                   	break;
                  case 2:
                   	pre=2;
                   	break;
                  case 3:
                   	pre=0;
	            }
                tempLong=tempLong | (pre<<13);
                CDCExx005MainWindow.memory.writeRegister(1, tempLong);
                
                // Set Output Divider 0 if necessary.
                
                if(outputDivider[0].isSelected()){         	
		    	    // Register 0 is reread because RD was written to it earlier in this handler.
		    	    // Codes 1–12 are stored as the divider itself, while 16, 20, 24 and 32 use
		    	    // 0x0E, 0x0B, 0x0D and 0x0F. OD 6 sets 0x06<<19 = 0x300000.
		    	    tempLong = CDCExx005MainWindow.memory.readRegister(0) & ~(0xF<<19);
                    switch (Integer.parseInt(parts1[1])){
	                    case 1:
	                    	tempLong|=0x01<<19;
	                    	break;
	                    case 2:
	                    	tempLong|=0x02<<19;
	                    	break;
	                    case 3:
	                    	tempLong|=0x03<<19;
	                    	break;
	                    case 4:
	                    	tempLong|=0x04<<19;
	                    	break;
	                    case 5:
	                    	tempLong|=0x05<<19;
	                    	break;
	                    case 6:
	                    	tempLong|=0x06<<19;
	                    	break;
	                    case 8:
	                    	tempLong|=0x08<<19;
	                    	break;
	                    case 10:
	                    	tempLong|=0x0A<<19;
	                    	break;
	                    case 12:
	                    	tempLong|=0x0C<<19;
	                    	break;
	                    case 16:
	                    	tempLong|=0x0E<<19;
	                    	break;
	                    case 20:
	                    	tempLong|=0x0B<<19;
	                    	break;
	                    case 24:
	                    	tempLong|=0x0D<<19;
	                    	break;
	                    case 32:
	                    	tempLong|=0x0F<<19;
	                    	break;
	            	}
                    CDCExx005MainWindow.memory.writeRegister(0, tempLong);
                }
                
                // Set Output Divider 1 if necessary.
                
                if(outputDivider[1].isSelected()){
		    	    // Divider 1 uses the same codes shifted to bits 23–26. Both dividers take the
		    	    // one OD from the current PS x OD pair.
		    	    tempLong = CDCExx005MainWindow.memory.readRegister(0) & (~(0xF<<23));
                    switch (Integer.parseInt(parts1[1])){
                        case 1:
                        	tempLong|=0x01<<23;
                        	break;
                        case 2:
                        	tempLong|=0x02<<23;
                    	    break;
                    	case 3:
                        	tempLong|=0x03<<23;
                        	break;
                        case 4:
                        	tempLong|=0x04<<23;
                        	break;
                        case 5:
                        	tempLong|=0x05<<23;
                        	break;
                        case 6:
                        	tempLong|=0x06<<23;
                        	break;
                        case 8:
                        	tempLong|=0x08<<23;
                        	break;
                        case 10:
                        	tempLong|=0x0A<<23;
                        	break;
                        case 12:
                        	tempLong|=0x0C<<23;
                        	break;
                        case 16:
                        	tempLong|=0x0E<<23;
                        	break;
                        case 20:
                        	tempLong|=0x0B<<23;
                        	break;
                        case 24:
                        	tempLong|=0x0D<<23;
                        	break;
                        case 32:
                        	tempLong|=0x0F<<23;
                        	break;
            	    }
                CDCExx005MainWindow.memory.writeRegister(0, tempLong);
                }
                // The ticks are cleared after writing, so each Apply needs the dividers chosen
                // again.
                for(int i=0;i<outputDivider.length;i++){
               	 outputDivider[i].setSelected(false);
                }
                new ButtonsUpdate();
	    	}
	    } );
	    mainPanel.add(instructions);
	    instructions.setBounds(20+insetsMain.left,300+insetsMain.top,600,80);
    	// The checkboxes are created only here, after the Apply listener; that listener reads
    	// outputDivider only when clicked.
    	for(int j=0;j<outputDivider.length;j++){
    		outputDivider[j] = new JCheckBox("Output divider "+j);
    	    mainPanel.add(outputDivider[j]);
            // The checkboxes stack in a right-hand column 35 px apart, at y = 70 and y = 105.
            outputDivider[j].setBounds(400+insetsMain.left,70+j*35+insetsMain.top,130,25);
    	}
	   
		add(mainPanel);	    
	    
	    
	    // This replaces the earlier HIDE_ON_CLOSE, so closing the window disposes the frame.
	    setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	    pack();
	}

}
