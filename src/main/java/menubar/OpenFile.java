package menubar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;

import windows.CDCExx005MainWindow;

public class OpenFile {

	
	public OpenFile( File file) 
	{
		if(!file.getName().equals("LastUsed.ini"))
		{
			CDCExx005MainWindow.MainFrame.setTitle("CDCE62002 Control GUI v1.1.9 - " + file.getName());
		}
		  
		  BufferedReader in = getReader(file);
		  if(in == null)
			  return;
		  String line = "";
		  int lineNo = 0;
		  if(!file.getName().equals("LastUsed.ini"))
		  {
			  // If the path is already in a slot, the entries above it shift down one place and
			  // the path goes to slot 0. For example, a path in slot 2 moves slots 0 and 1 to
			  // slots 1 and 2. If the path is not found by slot 3, all entries shift and the old
			  // slot 3 entry is dropped.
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
		  }

		  while (true) 
		  {
			lineNo++;
		    try {
		      line = in.readLine();
		    } catch (IOException e) {
		      System.out.println("I/O Error");
		      // A read error exits the program.
		      System.exit(0);
		    }

		    if (line == null)
		    {
		      break;
		    }
		    
		    // Each register line is an index, a tab and a hex value. It is parsed as a long, so
		    // values up to ffffffff are accepted before being narrowed to int. A line with no tab
		    // throws ArrayIndexOutOfBoundsException.
		    if (lineNo > 1 & lineNo<5) 
		    {
		      String[] data = line.split("\t");
		      int reg = Integer.parseInt(data[0]);
		      long value = Long.parseLong(data[1], 16);
		      CDCExx005MainWindow.memory.writeRegister(reg,(int) value);
		    }
		      
		    // Port lines without a tab are skipped instead of failing.
		    if (lineNo > 6 & lineNo<11)
		    {
		      String[] data = line.split("\t");
		      
		      if(data.length>1)
		      {
		    	  CDCExx005MainWindow.memory.writePortToEVM( Integer.parseInt(data[0]), (int) Long.parseLong(data[1],16));
		      }
		    }
		      
		      // The value is the text after the first tab, as written by SaveFile.
		      if (lineNo == 13) {
		          String[] data = line.split("\t");
		          if(data.length>1)
		          {
		        	  	CDCExx005MainWindow.primaryInput.setText(data[1]); 
		          }
		          
		      }
		      
		      if (lineNo == 14) {
		          String[] data = line.split("\t");
		          if(data.length>1)
		          {
		        	  CDCExx005MainWindow.auxInput.setText(data[1]);
		          }
		          
		      }
		      
		      if(lineNo==17)
		      {
		    	  	String[] data =line.split("\t");
		    	  	if(data.length>1)
		    	  	{
		    	  		CDCExx005MainWindow.loopfilterbutton.f.c4.setText(data[1]);
		    	  	}
		    	  	
		      }
		      
		      if(lineNo==18)
		      {
		    	  	String[] data =line.split("\t");
		    	  	if(data.length>1)
		    	  	{
		    	  		CDCExx005MainWindow.loopfilterbutton.f.r4.setText(data[1]);
		    	  	}
		    	  	
		      }
		      
		      if(lineNo==19)
		      {
		    	  	String[] data =line.split("\t");
		    	  	if(data.length>1) 
		    	  	{
		    	  		CDCExx005MainWindow.loopfilterbutton.f.c5.setText(data[1]);
		    	  	}
		      }
		  }
		  try {
		    in.close();
		  } catch (IOException e) {
		    System.out.println("I/O Error");
		  }
	}
	
	
	  static BufferedReader getReader(File file) 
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

}
