package menubar;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import windows.CDCExx005MainWindow;

public class LFTSave_Load {
	
	/**
	 * Returns true only when the first line the script prints equals the given name exactly. Any
	 * exception is printed and leaves the result false.
	 */
	public boolean isRunning(String process)
    {
        boolean found = false;
        try
        {
            File file = File.createTempFile("realhowto",".vbs");
            // The script file is removed when the JVM exits, after cscript has run it.
            file.deleteOnExit();
            FileWriter fw = new FileWriter(file);

            // escape the name for the WQL literal, then for the VBScript string literal
            String queryName = process.replace("\r", "").replace("\n", "")
                    .replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\"\"");

            String vbs = "Set WshShell = WScript.CreateObject(\"WScript.Shell\")\n" +
            "Set locator = CreateObject(\"WbemScripting.SWbemLocator\")\n" +
            "Set service = locator.ConnectServer()\n" +
            "Set processes = service.ExecQuery _\n" +
            " (\"select * from Win32_Process where name='"+queryName+"'\")\n" +
            "For Each process in processes\n" +
            "wscript.echo process.Name \n" +
            "Next\n" +
            "Set WSHShell = Nothing\n";

            fw.write(vbs);
            fw.close();
            // The array form of exec passes the script path as a single argument, so spaces in the
            // temp directory path do not split it. //NoLogo keeps the cscript banner out of the
            // output, so the first line read is a result.
            Process p = Runtime.getRuntime().exec(new String[] {"cscript", "//NoLogo", file.getPath()});

            BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
            // Only the first echoed name is compared. No output at all leaves found false.
            String line = input.readLine();
            if (line!=null && line.equals(process))
            {
                found = true;
            }
            input.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return found;
       }
	
	
	//CreateFile
	  private PrintWriter openWriter(File file) 
      {
	    try 
	    {
	      // Autoflush is on, so each println is pushed through the buffer to the file right away.
	      PrintWriter out = new PrintWriter(new BufferedWriter(
	          new FileWriter(file)), true);

	      return out;
	    }
	    catch (IOException e) 
	    {
	      // The error is reported and the caller writes nothing; the program goes on.
	      System.out.println("I/O Error");
	      JOptionPane.showMessageDialog(null, "I/O Error: " + file.getPath());
	    }

	    return null;
	  }
	  
	  private BufferedReader getReader(File file) 
	  {
		BufferedReader in = null;

	    try {
	      in = new BufferedReader(new FileReader(file));
	    } catch (FileNotFoundException e) {
	      // The error is reported and the caller reads nothing; the program goes on.
	      System.out.println("The file doesn't exist.");
	      JOptionPane.showMessageDialog(null, "The file doesn't exist: " + file.getPath());
	    }
	    	    
	    return in;
	  }
	
	/**
	 * The first four lines are the header, SELECTED, C2ext and R2ext. OpenTPSFFile reads them back
	 * by position, so their order must not change.
	 */
	public void SaveTPSFile( File file)
	{
		PrintWriter out = openWriter(file);
		if(out == null)
			return;
		
		out.println("Texas Instruments PLL Loop Filter Simulator Ver. 1.0.3");
	    out.println("SELECTED="+ CDCExx005MainWindow.loopfilterbutton.f.chargepumpandfilter.getSelectedIndex());
	   // When the component fields are hidden, 1.0 is written for all three values instead of
	   // their text.
	   if(CDCExx005MainWindow.loopfilterbutton.f.c4.isVisible())
	   {
		   out.println("C2ext="+ CDCExx005MainWindow.loopfilterbutton.f.c4.getText());
	       out.println("R2ext="+ CDCExx005MainWindow.loopfilterbutton.f.r4.getText());
	       out.println("C1ext="+ CDCExx005MainWindow.loopfilterbutton.f.c5.getText());
	   }
	   else
	   {
		   	out.println("C2ext=1.0");
		    out.println("R2ext=1.0");
		    out.println("C1ext=1.0");
	   }
	   
	   // The primary input text is written with an M appended, so a field holding 25 gives
	   // FREF=25M.
	   out.println("FREF="+ CDCExx005MainWindow.primaryInput.getText()+"M");
	   
	   out.println("KVCO=70M");
	   out.println("LOOPBW=70k");
	   out.println("PM=60");
       out.println("ATTEN=41.6874");
       out.println("3Rd Order BW=823.4573k");
	   // RDIVIDER is the product of the reference divider item, the pre-divider item and the input
	   // divider slider, for example 2*3*4 = 24. An item that is not an integer throws
	   // NumberFormatException out of this method after the earlier lines are already flushed.
	   int divider=Integer.parseInt(CDCExx005MainWindow.refdividerbutton.f.refDivider.getSelectedItem().toString())*Integer.parseInt(CDCExx005MainWindow.refdividerbutton.f.preDivider.getSelectedItem().toString())*CDCExx005MainWindow.inputdividerbutton.f.dividerSlider.getValue();
	   out.println("RDIVIDER="+divider);
	   divider=Integer.parseInt(CDCExx005MainWindow.feedbackdividerbutton.f.fbDivider.getSelectedItem().toString());
	   
	   //check bypass
	   if(CDCExx005MainWindow.feedbackdividerbutton.f.bypassDivider.getSelectedIndex()!=6)
	   {
		   divider=divider*Integer.parseInt(CDCExx005MainWindow.feedbackdividerbutton.f.bypassDivider.getSelectedItem().toString());
	   }
	   
	   out.println("NDIVIDER="+divider);
	   divider=Integer.parseInt(CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.getSelectedItem().toString());
	   out.println("PDIVIDER="+divider);
	   
	   // Only the first output divider is saved.
	   divider=Integer.parseInt(CDCExx005MainWindow.outputdividerbutton[0].f.divideBy.getSelectedItem().toString());
	   out.println("MDIVIDER="+divider);
	   
       // The remaining simulator parameters are fixed values, not read from the window.
       out.println("STARTFREQ=10");
       out.println("STOPFREQ=100M");
       out.println("CPTOL=0");
	   out.println("KVTOL=0");
	   out.println("C1TOL=0");
	   out.println("C2TOL=0");
	   out.println("C3TOL=0");
	   out.println("R2TOL=0");
	   out.println("R3TOL=0");
	   out.println("Gamma=1");
	   out.println("T31=0.47");
	   out.println("Ao=1");
		
		out.println("END");
		  
		out.close();
	}
	
	
	/**
	 * Reads back lines 1 to 4 of a settings file made by SaveTPSFile and stops after line 4, or
	 * at the end of a file with fewer lines.
	 */
	public void OpenTPSFFile( File file )
	{
		  BufferedReader in = getReader(file);
		  if(in == null)
			  return;
		  String line = "";
		  // Starting at -1 makes the header line number 0, which none of the checks below use.
		  int lineNo = -1;
		  int i=-1;
		  int tempLong=0;

		  try 
		  {
			  do
			  {
				  lineNo++;
			
			      line = in.readLine();
			      if(line == null)
			    	  break;
			      // i is the index just past '='. When a line has no '=', indexOf gives -1 and i
			      // becomes 0, so the checks below still pass and the whole line is taken as the
			      // value.
			      i=line.indexOf('=')+1;
				  
				  if(lineNo==1 && i!=-1)
				  {
					  // Read-modify-write of register 1. The mask clears bits 26 to 29, and the
					  // SELECTED value is shifted into place at bit 26. For example, SELECTED=5
					  // sets 5<<26 = 0x14000000. A value above 15 reaches bits 30 and up.
					  tempLong=CDCExx005MainWindow.memory.readRegister(1);
					  tempLong=( tempLong &  0xc3ffffff );
					  tempLong=tempLong | Integer.parseInt(line.substring(i, line.length()))<<26;
					  CDCExx005MainWindow.memory.writeRegister(1, tempLong);
					  // Redraws the debug view so it shows the new register 1 value.
					  CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(1);
				  }
				  if(lineNo==2 && i!=-1)
				  {
					  CDCExx005MainWindow.loopfilterbutton.f.c4.setText(line.substring(i, line.length()));
				  }
				  if(lineNo==3 && i!=-1)
				  {
					  CDCExx005MainWindow.loopfilterbutton.f.r4.setText(line.substring(i, line.length()));
				  }
				  if(lineNo==4 && i!=-1)
				  {
					  CDCExx005MainWindow.loopfilterbutton.f.c5.setText(line.substring(i, line.length()));
					  
					  // Stops after the fourth line, so the rest of the file is never read.
					  break;
				  }
			  }while(true);

			  in.close();

		  }
		  catch (IOException e) {
		  System.out.println("Loop Filter Tool readBack Error");
		  // A read error exits the whole program.
		  System.exit(0);
		  }
	}

	/**
	 * Returns the digits before the last character with the decimal point moved by that suffix's
	 * power of ten, for example "2.2k" gives "2200" and "47n" gives ".000000047". A plain number
	 * such as "150" comes back unchanged. An unknown last character, such as in "15x", gives "".
	 * An empty argument throws StringIndexOutOfBoundsException at the suffix check.
	 */
	public String AdjustNotation( String Number)
	{
		boolean isNumber=true;
		int pointPosition=Number.length();
		int notationFix=0;
		String returnedValue="";
		String returnedValue_aux=Number;
		
		// The last character is left out here because it is where the suffix sits. pointPosition
		// ends at the last '.' found, or stays at the full length when there is none.
		for(int i=0;i<Number.length()-1;i++)
		{
			if((Number.charAt(i)<'0' || Number.charAt(i)>'9')&& Number.charAt(i)!='.')
			{
				isNumber=false;
			}
			if(Number.charAt(i)=='.')
			{
				pointPosition=i;
			}
			
		}
		//Si no tiene alguno de los metrix
		if((Number.charAt(Number.length()-1)!='G'&&
			Number.charAt(Number.length()-1)!='M'&&
			Number.charAt(Number.length()-1)!='k'&&
			Number.charAt(Number.length()-1)!='h'&&
			Number.charAt(Number.length()-1)!='d'&&
			Number.charAt(Number.length()-1)!='c'&&
			Number.charAt(Number.length()-1)!='m'&&
			Number.charAt(Number.length()-1)!='u'&&
			Number.charAt(Number.length()-1)!='n'&&
			Number.charAt(Number.length()-1)!='p'&&
			Number.charAt(Number.length()-1)!='f')&&
			isNumber)
		{
			//si es caracter presentar error
			if(Number.charAt(Number.length()-1)>='0' && Number.charAt(Number.length()-1)<='9'   )
			{
				return Number;
			}
			return "";
		}
		
		
		 // Sets the power of ten for each suffix. Any other last character gets 0, so the loop
		 // below does not run and "" is returned.
		 switch(Number.charAt(Number.length()-1))
		{
			case 'G':
				notationFix=9;
				break;
			case 'M':
				notationFix=6;
				break;
			case 'k':
				notationFix=3;
				break;
			case 'h':
				notationFix=2;
				break;
			case 'd':
				notationFix=-1;
				break;
			case 'c':
				notationFix=-2;
				break;
			case 'm':
				notationFix=-3;
				break;
			case 'u':
				notationFix=-6;
				break;
			case 'n':
				notationFix=-9;
				break;
			case 'p':
				notationFix=-12;
				break;
			case 'f':
				notationFix=-15;
				break;
			default:
				notationFix=0;	
				break;	
				
		}
		
		// The suffix is dropped once. Each pass then moves the decimal point one place: to the
		// right for a positive exponent, to the left for a negative one.
		returnedValue_aux=Number.substring(0, Number.length()-1);
		// With no point, this puts the position just past the last digit.
		pointPosition=Math.min(pointPosition, returnedValue_aux.length());
		for(int i=0;i<Math.abs(notationFix);i++)
		{
			if(notationFix>0)
			{
				//no hay punto decimal
				if(pointPosition>=returnedValue_aux.length()-1)
				{
					// With no decimal point, or one at the end, a zero is appended on each pass.
					returnedValue=returnedValue_aux.substring(0,pointPosition)+"0";
					returnedValue_aux=returnedValue;
					pointPosition=returnedValue.length();
				}
				else
				{
					returnedValue=returnedValue_aux.substring(0,pointPosition)+returnedValue_aux.substring(pointPosition+1, pointPosition+2)+"."+returnedValue_aux.substring(pointPosition+2, returnedValue_aux.length());
					returnedValue_aux=returnedValue;
					pointPosition++;
				}
			}
			else if(notationFix<0)
			{
				// Trace for "47n": "47" becomes "4.7", then ".47". Each further pass adds a zero
				// after the point, reaching ".000000047" after the ninth pass.
				if(pointPosition==0)
				{
					returnedValue="."+"0"+returnedValue_aux.substring(1, returnedValue_aux.length());
					returnedValue_aux=returnedValue;
				}
				else
				{
					returnedValue=returnedValue_aux.substring(0,pointPosition-1)+"."+returnedValue_aux.substring(pointPosition-1, pointPosition)+returnedValue_aux.substring(Math.min(pointPosition+1, returnedValue_aux.length()), returnedValue_aux.length());
					returnedValue_aux=returnedValue;
					pointPosition--;
				}
			}
		}
		
		return returnedValue;
		
	}
}
