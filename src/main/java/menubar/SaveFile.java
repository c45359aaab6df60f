/*
 * Writes the current state as a sectioned, tab-separated text file: each register and each port
 * index with its hex value, then the two input fields and the three loop filter fields. OpenFile
 * reads these values back by line position. Before writing, it puts the path first in the
 * four-entry recent-files menu, dropping the oldest entry when the path is new, and shows the full
 * path in the window title.
 */
package menubar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import windows.CDCExx005MainWindow;

public class SaveFile{
	

	public SaveFile(File file) {
		
		for(int i=0;i<4;i++)
		{
			if(file.getPath().equals(HeraMenuBar.pathItem[i].getText()))
			  {
				  //hacemos barrido hacia abajo
				  for(int j=i;j>0;j--)
				  {
					  HeraMenuBar.pathItem[j].setText(HeraMenuBar.pathItem[j-1].getText());
				  }
				  HeraMenuBar.pathItem[0].setText(file.getPath());
				  break;
			  }
			  if(i==3)
			  {
				  for(int j=3;j>0;j--)
				  {
					  HeraMenuBar.pathItem[j].setText(HeraMenuBar.pathItem[j-1].getText());
				  }
				  HeraMenuBar.pathItem[0].setText(file.getPath());
			  }
		}
		
		CDCExx005MainWindow.MainFrame.setTitle("CDCE62002 Control GUI v1.1.9 - " + file.getAbsolutePath());
		
		
		  PrintWriter out = openWriter(file);
		  if(out == null)
			  return;
		  out.println("REGISTERS");
		  for( int i=0;i<CDCExx005MainWindow.memory.register.length;i++)
		  {
		    // Values are written in hex with no prefix or padding, which OpenFile parses with
		    // radix 16.
		    out.println(Integer.toString(i) + "\t"+ Integer.toHexString(CDCExx005MainWindow.memory.register[i]));  
		  }
		  
		  // The blank lines and section headers take up line positions that OpenFile counts, so
		  // adding or removing one shifts every later value.
		  out.println("");
		  out.println("PORTS");
		  
		  for( int i=0;i<CDCExx005MainWindow.memory.port.length;i++)
		  {
		    out.println(Integer.toString(i) + "\t"+ Integer.toHexString(CDCExx005MainWindow.memory.port[i]));  
		  }
		  out.println("");
		  out.println("INPUTS");
		  out.println("PRI"+"\t"+CDCExx005MainWindow.primaryInput.getText());
		  out.println("AUX"+"\t"+CDCExx005MainWindow.auxInput.getText());
		  	
		  out.println("");
		  out.println("EXTERNAL COMPONENTS");
		  out.println("C4" + "\t" + CDCExx005MainWindow.loopfilterbutton.f.c4.getText());
		  out.println("R4" + "\t" + CDCExx005MainWindow.loopfilterbutton.f.r4.getText());
		  out.println("C5" + "\t" + CDCExx005MainWindow.loopfilterbutton.f.c5.getText());
		  
		  out.close();
		  
		
	}
	
	  static PrintWriter openWriter(File file) 
      {
	    try 
	    {
	      // Autoflush makes each println reach the file at once.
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
	
	

}
