/*
 * Recomputes a chain of clock frequencies from the two typed-in input values and the contents of
 * registers 0 and 1, then shows each stage's result in labels of the main window. The work runs
 * entirely in the constructor, so creating an instance is the update, and the object keeps no
 * state of its own. Results are stored in public fields of objects held statically by
 * CDCExx005MainWindow. Data moves in a fixed order: input buffers, smart mux, input divider,
 * prescaler, feedback divider, VCO check, then two output dividers and their output labels. Each
 * stage reads the field the stage before it has just written, so reordering the steps would show
 * stale values.
 */
package renlalin;

import java.awt.Color;
import java.text.DecimalFormat;

import windows.CDCExx005MainWindow;
import windows.FeedbackDividerFrame;

/**
 * Has no fields, and all behaviour lives in the constructor, which must be invoked each time the
 * display has to reflect new inputs or register contents.
 */
public class ButtonsUpdate
{
	/**
	 * Float.parseFloat throws NumberFormatException if either input text is not a number, and this
	 * happens before any field or label is changed. On success, the Output fields below are
	 * overwritten except where a register field matches no case; in those cases the old value is
	 * kept.
	 */
	public ButtonsUpdate()
	{
		// Create DecimalFormat object for the results to be displayed with at most 3 decimal places.
        DecimalFormat df = new DecimalFormat("0.###"); 
		
		// The input buffer passes its value through unchanged, so typing "100" gives 100.0f at
		// both ends. Float.parseFloat ignores leading and trailing whitespace.
		CDCExx005MainWindow.inputbufferbuttonPRI.InputIBB = Float.parseFloat(CDCExx005MainWindow.primaryInput.getText());
		CDCExx005MainWindow.inputbufferbuttonPRI.OutputIBB = CDCExx005MainWindow.inputbufferbuttonPRI.InputIBB;
		
		// The auxiliary input is handled the same way as the primary one: parsed, then copied
		// unchanged to the output.
		CDCExx005MainWindow.auxinputbutton.InputAIB = Float.parseFloat(CDCExx005MainWindow.auxInput.getText());
		CDCExx005MainWindow.auxinputbutton.OutputAIB = CDCExx005MainWindow.auxinputbutton.InputAIB;

		// The smart mux receives both candidates here, and the branches below decide which one
		// reaches OutputSMB.
		CDCExx005MainWindow.smartmuxbutton.PriInputSMB = CDCExx005MainWindow.inputbufferbuttonPRI.OutputIBB;
		CDCExx005MainWindow.smartmuxbutton.AuxInputSMB = CDCExx005MainWindow.auxinputbutton.OutputAIB;
		
		// Two modes choose the source. With power enabled, bits 2 and 3 of register 0 decide.
		// Otherwise the index of the smart mux combo box decides.
		if(CDCExx005MainWindow.enablePower.isSelected())
		{
			// Bit 2 is tested before bit 3, so when both are set the divided primary input wins
			// and the auxiliary input is ignored.
			if(CDCExx005MainWindow.memory.readBitRegister(2 ,0))
			{
				// Bits 10-13 of register 0 select the reference divider: bit 13 is the pre-divider
				// and bits 10-12 the divider, each stored as value minus one. Codes 0-7 divide by
				// code+1, so code 3 turns 100 MHz into 25 MHz.
				if(((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10) < 8)
		        	CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / (((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10) + 1);
		        else
		    	{
		        	// Codes 8-0xF are pre-divider 2 times divider 1-8: they divide by 2, 4, ... 16.
		        	// The same field is read again in every expression, so a change to the mask or
		        	// the shift must be made in each place.
		        	switch(((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10))
			        {
				        // As an example, field value 0xA with a primary input of 100 MHz gives
				        // 100/6 = 16.666…, which the label shows as 16.667 MHz.
				        case 0x8 : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 2;
				                   break;
				        case 0x9 : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 4;
				                   break;
				        case 0xA : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 6;
				                   break;
				        case 0xB : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 8;
				                   break;
				        case 0xC : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 10;
						           break;
					
				        case 0xD : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 12;
				                   break;
					
				        case 0xE : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 14;
				                   break;
					
				        case 0xF : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 16;
				                   break;	
			        }
		    	}
		    }  
			else
			{
				// When neither bit 2 nor bit 3 of register 0 is set, OutputSMB is
				// not assigned and the old result carries over.
				if(CDCExx005MainWindow.memory.readBitRegister(3 ,0))
					CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.AuxInputSMB;
			}
		}
		else
		{
			// Index 0 and index 2 both take the divided primary path, and in this mode the divider
			// is still read from bits 10-13 of register 0. Index 1 takes the auxiliary input. Any
			// other index, including -1 when a JComboBox has no selection, gives 0 MHz.
			if((CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting.getSelectedIndex() == 0) || (CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting.getSelectedIndex() == 2))
			{
				// This repeats the field decoding of the powered branch, so a change to the
				// divider rule has to be made in both branches.
				if(((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10) < 8)
		        	CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / (((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10) + 1);
		        else
		    	{
		        	switch(((CDCExx005MainWindow.memory.readRegister(0) & 0x3C00) >> 10))
			        {
				        case 0x8 : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 2;
				                   break;
				        case 0x9 : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 4;
				                   break;
				        case 0xA : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 6;
				                   break;
				        case 0xB : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 8;
				                   break;
				        case 0xC : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 10;
						           break;
					
				        case 0xD : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 12;
				                   break;
					
				        case 0xE : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 14;
				                   break;
					
				        case 0xF : CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.PriInputSMB / 16;
				                   break;	
			        }
		    	}
		    }
			else
			{
				// The auxiliary input is passed on undivided, unlike the primary input.
				if(CDCExx005MainWindow.smartmuxbutton.f.smartMUXSetting.getSelectedIndex() == 1)
					CDCExx005MainWindow.smartmuxbutton.OutputSMB = CDCExx005MainWindow.smartmuxbutton.AuxInputSMB;
				else
					CDCExx005MainWindow.smartmuxbutton.OutputSMB = 0;
			}
		}
	
		// In the powered case where neither bit 2 nor bit 3 is set, this label shows whatever
		// OutputSMB held from the previous run.
		CDCExx005MainWindow.smartmuxlabel.setText(df.format(CDCExx005MainWindow.smartmuxbutton.OutputSMB) + " MHz");
		
		
		// The input divider takes the smart mux result as its input.
		CDCExx005MainWindow.inputdividerbutton.InputIDB = CDCExx005MainWindow.smartmuxbutton.OutputSMB;
		// Mask 0x1FE0 shifted by 5 gives an 8-bit field stored as divisor minus one, so the
		// divisor ranges from 1 to 256. For example, a field value of 24 turns 25 MHz into 25/25 =
		// 1 MHz.
		CDCExx005MainWindow.inputdividerbutton.OutputIDB = CDCExx005MainWindow.inputdividerbutton.InputIDB / (((CDCExx005MainWindow.memory.readRegister(1) & 0x1FE0) >> 5) + 1);
		
		// The first PFD input is the divided reference, and it feeds both the prescaler product
		// below and the PFD label.
		CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP = CDCExx005MainWindow.inputdividerbutton.OutputIDB;
		
		// Bits 23-25 of register 1 (mask 0x3800000) are compared with 7. At 7 the feedback value
		// is used alone; codes 0-5 multiply it by 2, 5, 8, 10, 16 or 20. Code 6 has no case, so
		// OutputPB keeps its old value. The else belongs to this braceless if, whose body is the
		// for loop.
		if(((CDCExx005MainWindow.memory.readRegister(1) & 0x3800000) >> 23) == 0x7)
		for(int i = 0; i < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; i++)
		{
			// Bits 15-22 of register 1 (mask 0x7F8000) are looked up in fbDividerRegisterValues.
			// The same index i is then used in fbDividerValues, so the two arrays must stay
			// parallel. If no entry matches, OutputPB is not assigned.
			if(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i] == ((CDCExx005MainWindow.memory.readRegister(1) & 0x7F8000) >> 15))
			{
				// Prescaler output is the reference multiplied by the matched divider value. For
				// example, 1 MHz with an entry of "40" gives 40 MHz.
				CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]);
				break;
			}	
		}
	    else
	    for(int i = 0; i < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; i++)
		{
			if(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i] == ((CDCExx005MainWindow.memory.readRegister(1) & 0x7F8000) >> 15))
			{
				// Worked case: with a 10 MHz reference, code 2 (factor 8) and entry "25", the
				// result is 10 * 8 * 25 = 2000 MHz.
				switch(((CDCExx005MainWindow.memory.readRegister(1) & 0x3800000) >> 23))
		        {
			        case 0 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (2 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
			        		 break;
				
				    case 1 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (5 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				    		 break;
				
				    case 2 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (8 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				    		 break;
				
				    case 3 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (10 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				    		 break;
				
				    case 4 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (16 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				    		 break;
				
				    case 5 : CDCExx005MainWindow.prescalerbutton.OutputPB = CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP * (20 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
			                 break;	
		        }
		    
				// This break leaves the for loop after the first match. The breaks inside the
				// switch cases only leave the switch.
				break;
			}	
		}
		
		// The feedback divider takes the prescaler output as its input.
		CDCExx005MainWindow.feedbackdividerbutton.InputFDB = CDCExx005MainWindow.prescalerbutton.OutputPB;
	
		// Divides by the same factor the prescaler multiplied by, using the same lookup and the
		// same code 7 rule. When both steps assign, OutputFDB equals IDInputPCP up to float
		// rounding, for example 2000 / (8 * 25) = 10 MHz. When no entry matches, or the code is 6,
		// OutputFDB keeps its old value.
		if(((CDCExx005MainWindow.memory.readRegister(1) & 0x3800000) >> 23) == 0x7)
			for(int i = 0; i < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; i++)
			{
				if(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i] == ((CDCExx005MainWindow.memory.readRegister(1) & 0x7F8000) >> 15))
				{
					CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]);
					break;
				}
			}
		else
		    for(int i = 0; i < CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues.length; i++)
			{
				// The lookup uses the same register field and array pairing as the prescaler step,
				// so the two steps always pick the same table entry.
				if(CDCExx005MainWindow.feedbackdividerbutton.f.fbDividerRegisterValues[i] == ((CDCExx005MainWindow.memory.readRegister(1) & 0x7F8000) >> 15))
				{
					switch(((CDCExx005MainWindow.memory.readRegister(1) & 0x3800000) >> 23))
			        {
				        case 0 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (2 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				        		 break;
					
					    case 1 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (5 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
					    		 break;
					
					    case 2 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (8 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
					    		 break;
					
					    case 3 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (10 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
					    		 break;
					
					    case 4 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (16 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
					    		 break;
					
					    case 5 : CDCExx005MainWindow.feedbackdividerbutton.OutputFDB = CDCExx005MainWindow.feedbackdividerbutton.InputFDB / (20 * Float.parseFloat(FeedbackDividerFrame.fbDividerValues[i]));
				                 break;	
			        }
			    
					// This break ends the search loop; the case breaks above only leave the
					// switch.
					break;
				}	
			}
		  
		// The second PFD input is the feedback divider result.
		CDCExx005MainWindow.pfdchargepumpbutton.FDInputPCP = CDCExx005MainWindow.feedbackdividerbutton.OutputFDB;
		
		// The two PFD labels show the same frequency whenever both lookups assigned in this run.
		CDCExx005MainWindow.pfdlabel1.setText(df.format(CDCExx005MainWindow.pfdchargepumpbutton.IDInputPCP) + " MHz");
		CDCExx005MainWindow.pfdlabel2.setText(df.format(CDCExx005MainWindow.pfdchargepumpbutton.FDInputPCP) + " MHz");
		
		// Bits 13-14 of register 1 select the VCO multiplier: 0 gives 5, 1 gives 3, 2 gives 4 and
		// 3 gives 2. The field has only two bits, so one case always assigns. For example, 500 MHz
		// with code 2 gives 2000 MHz.
		switch(((CDCExx005MainWindow.memory.readRegister(1) & 0x6000) >> 13))
	    {
		    case 0x0 : CDCExx005MainWindow.vcobutton.OutputVCOB = 5 * CDCExx005MainWindow.prescalerbutton.OutputPB;
		               break;
		    
		    case 0x1 : CDCExx005MainWindow.vcobutton.OutputVCOB = 3 * CDCExx005MainWindow.prescalerbutton.OutputPB;
		               break;
            
		    case 0x2 : CDCExx005MainWindow.vcobutton.OutputVCOB = 4 * CDCExx005MainWindow.prescalerbutton.OutputPB;
                       break;
            
		    case 0x3 : CDCExx005MainWindow.vcobutton.OutputVCOB = 2 * CDCExx005MainWindow.prescalerbutton.OutputPB;
                       break;
		    
	    }
		
		// Both the range display and the register write below run only when the auto-VCO box is
		// checked. Otherwise the vco label and bit 0 of register 1 are left as they were.
		if(CDCExx005MainWindow.vcobutton.f.enableAutoVCO.isSelected())
		{
			// The bounds are exclusive for the red state: exactly 1750 or exactly 2356 MHz is
			// shown in black with its value, as is 2000 MHz.
			if(CDCExx005MainWindow.vcobutton.OutputVCOB < 1750.0f)
			{
				CDCExx005MainWindow.vco.setForeground(Color.red);
				CDCExx005MainWindow.vco.setText("< 1750MHz");
			}
			else if(CDCExx005MainWindow.vcobutton.OutputVCOB > 2356.0f)
				{
				    CDCExx005MainWindow.vco.setForeground(Color.red);
				    CDCExx005MainWindow.vco.setText("> 2356MHz");
				}
				else
				{
					CDCExx005MainWindow.vco.setForeground(Color.black);
					CDCExx005MainWindow.vco.setText(df.format(CDCExx005MainWindow.vcobutton.OutputVCOB) + " MHz");
				}
			
			// While enablepowerflag is false, bit 0 of register 1 is written from the VCO
			// frequency, split at 2005 MHz. This write is a side effect of a method that otherwise
			// only recomputes values and updates the display.
			if(!CDCExx005MainWindow.enablepowerflag)
		    {
		    	// The split point 2005 itself writes true. For example, 2000 MHz clears the bit
		    	// and 2100 MHz sets it. The write happens even when the frequency lies outside the
		    	// displayed range.
		    	if(CDCExx005MainWindow.vcobutton.OutputVCOB < 2005.0f)
		    		CDCExx005MainWindow.memory.writeBitRegister(0, 1, false);
		    	else
		    		CDCExx005MainWindow.memory.writeBitRegister(0, 1, true);
		    }
		}
		
		// The prescaler label is written after the VCO step, but it shows OutputPB, which the VCO
		// step does not change.
		CDCExx005MainWindow.prescalerlabel.setText(df.format(CDCExx005MainWindow.prescalerbutton.OutputPB) + " MHz");
		
		
		//Output of the Prescaler is used as the input for the Output Dividers
		CDCExx005MainWindow.outputdividerbutton[0].InputODB = CDCExx005MainWindow.prescalerbutton.OutputPB;
	    
		// Bits 19-22 of register 0 (mask 0x780000) choose the first output divider. Codes 1-6
		// divide by the code value, and 8→8, 0xA→10, 0xB→20, 0xC→12, 0xD→24, 0xE→16, 0xF→32. Codes
		// 0, 7 and 9 have no case, so OutputODB and the label keep their old values. The label
		// shows the input and the divisor, for example "500 MHz / 20", not the 25 MHz result.
		switch(((CDCExx005MainWindow.memory.readRegister(0) & 0x780000) >> 19))
	    {
		    case 0x1 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 1;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 1");
		               break;
		    
		    case 0x2 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 2;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 2");
		               break;
            
		    case 0x3 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 3;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 3");
	                   break;
            
		    case 0x4 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 4;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 4");
	                   break;
		    
		    case 0x5 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 5;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 5");
	                   break;
	    
		    case 0x6 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 6;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 6");
	                   break;	
		    
		    case 0x8 : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 8;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 8");
	                   break;
		    
		    case 0xA : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 10;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 10");
	                   break;
		    
		    case 0xB : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 20;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 20");
   				       break;
		    
		    case 0xC : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 12;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 12");
					   break;
		    
		    case 0xD : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 24;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 24");
					   break;
		    
		    case 0xE : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 16;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 16");
					   break;
		    
		    case 0xF : CDCExx005MainWindow.outputdividerbutton[0].OutputODB = CDCExx005MainWindow.outputdividerbutton[0].InputODB / 32;
		               CDCExx005MainWindow.outmuxlabel[0].setText(df.format(CDCExx005MainWindow.outputdividerbutton[0].InputODB) + " MHz / 32");
					   break;
	    }
	    
	    
		// The second output divider also takes the prescaler output, not the result of the first
		// divider.
		CDCExx005MainWindow.outputdividerbutton[1].InputODB = CDCExx005MainWindow.prescalerbutton.OutputPB;
	    
		// Bits 23-26 of register 0 (mask 0x7800000) use the same code-to-divisor mapping as the
		// first divider, so a change to one table has to be repeated here.
		switch(((CDCExx005MainWindow.memory.readRegister(0) & 0x7800000) >> 23))
	    {
		    case 0x1 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 1;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 1");
		               break;
		    
		    case 0x2 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 2;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 2");
		               break;
            
		    case 0x3 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 3;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 3");
	                   break;
            
		    case 0x4 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 4;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 4");
	                   break;
		    
		    case 0x5 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 5;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 5");
	                   break;
	    
		    case 0x6 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 6;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 6");
	                   break;	
		    
		    case 0x8 : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 8;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 8");
	                   break;
		    
		    case 0xA : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 10;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 10");
	                   break;
		    
		    case 0xB : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 20;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 20");
   				       break;
		    
		    case 0xC : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 12;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 12");
					   break;
		    
		    case 0xD : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 24;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 24");
					   break;
		    
		    case 0xE : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 16;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 16");
					   break;
		    
		    case 0xF : CDCExx005MainWindow.outputdividerbutton[1].OutputODB = CDCExx005MainWindow.outputdividerbutton[1].InputODB / 32;
		               CDCExx005MainWindow.outmuxlabel[1].setText(df.format(CDCExx005MainWindow.outputdividerbutton[1].InputODB) + " MHz / 32");
					   break;
	    }
		
		// Only the buffer inputs are set here; no buffer output is computed in this method.
		CDCExx005MainWindow.outputbufferbutton[0].InputOBB = CDCExx005MainWindow.outputdividerbutton[0].OutputODB;
		
		CDCExx005MainWindow.outputbufferbutton[1].InputOBB = CDCExx005MainWindow.outputdividerbutton[1].OutputODB;
		
		// Bits 28-29 of register 0 select the state of output 0: 0 disabled, 1 LVDS, 2 LVCMOS, 3
		// LVPECL. Each enabled state is shown with the divided frequency, and the two-bit field
		// always hits a case.
		switch(((CDCExx005MainWindow.memory.readRegister(0) & 0x30000000) >> 28))
	    {
		    case 0x0 : CDCExx005MainWindow.odivlabel[0].setText("Disabled");
		               break;
		    
		    case 0x1 : CDCExx005MainWindow.odivlabel[0].setText("LVDS "+df.format(CDCExx005MainWindow.outputdividerbutton[0].OutputODB)+" MHz");
		               break;
            
		    case 0x2 : CDCExx005MainWindow.odivlabel[0].setText("LVCMOS  "+df.format(CDCExx005MainWindow.outputdividerbutton[0].OutputODB)+" MHz");
                       break;
            
		    case 0x3 : CDCExx005MainWindow.odivlabel[0].setText("LVPECL "+df.format(CDCExx005MainWindow.outputdividerbutton[0].OutputODB)+" MHz");
                       break;
	    }
		
		// Shifting before masking with 0x03 keeps the value in the range 0-3 even when bit 31 is
		// set and the >> operator copies the sign bit.
		switch((CDCExx005MainWindow.memory.readRegister(0) >> 30) & 0x03)
	    {
		    case 0x0 : CDCExx005MainWindow.odivlabel[1].setText("Disabled");
		               break;
		    
		    case 0x1 : CDCExx005MainWindow.odivlabel[1].setText("LVDS "+df.format(CDCExx005MainWindow.outputdividerbutton[1].OutputODB)+" MHz");
		               break;
            
		    case 0x2 : CDCExx005MainWindow.odivlabel[1].setText("LVCMOS  "+df.format(CDCExx005MainWindow.outputdividerbutton[1].OutputODB)+" MHz");
                       break;
            
		    case 0x3 : CDCExx005MainWindow.odivlabel[1].setText("LVPECL "+ df.format(CDCExx005MainWindow.outputdividerbutton[1].OutputODB) + " MHz");
                       break;
	    }
		
		// Swing queues these repaints, and they are issued only after every field has been
		// updated, so any painting that reads these fields sees the final values.
		CDCExx005MainWindow.evmStatusPanel.repaint();
		CDCExx005MainWindow.calibratePanel.repaint();
	
	}
	
}
