/*
 * Writes registers 0 and 1 as one Intel HEX data record of eight bytes at address 0, followed by
 * the end-of-file record. Before writing, it puts the path first in the four-entry recent-files
 * menu and shows the full path in the window title. Each register is written high byte first as
 * eight hex digits, and the record checksum is the two's complement of the sum of its bytes.
 */
package menubar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JOptionPane;

import windows.CDCExx005MainWindow;

public class SaveAsHexFile {
	
	

	public SaveAsHexFile( File file)
	{
		// actualizar MRU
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
		  long sum=0;
		  
		  //Data record: length 08, address 0000, type 00
		  out.print(":08000000");
		  
		  // Each register is padded to eight digits, so 0x1a2b is written as 00001a2b. The digits
		  // are lower case, as Integer.toHexString gives them.
		  for(int i=0;i<2;i++)
		  {
			  String string = Integer.toHexString( CDCExx005MainWindow.memory.readRegister(i));
			 int temp = string.length();
			 for (int j=0; j<(8-temp); j++)
			 string = "0" + string;
			 
			 out.print(string);
			 
			 // Adds the register's four bytes to the checksum sum.
			 sum+=(((CDCExx005MainWindow.memory.readRegister(i) & 0xff000000) >> 24) & 0xff) +
				     (((CDCExx005MainWindow.memory.readRegister(i) & 0x00ff0000) >> 16) & 0xff) +
				     (((CDCExx005MainWindow.memory.readRegister(i) & 0x0000ff00) >> 8) & 0xff) +
				     ((CDCExx005MainWindow.memory.readRegister(i) & 0x000000ff)) ;
			 
			 // Debug output of each register and its four bytes.
			 System.out.println("register" + i + ":" + Integer.toHexString( CDCExx005MainWindow.memory.readRegister(i)));
			 System.out.println("register" + i +"1:" + Integer.toHexString(( (CDCExx005MainWindow.memory.readRegister(i) & 0xff000000) >>24) & 0xff) );
			 System.out.println("register" + i +"2:" + Integer.toHexString(( (CDCExx005MainWindow.memory.readRegister(i) & 0x00ff0000) >> 16) & 0xff) );
			 System.out.println("register" + i +"3:" + Integer.toHexString( ((CDCExx005MainWindow.memory.readRegister(i) & 0x0000ff00) >> 8) & 0xff) );
			 System.out.println("register" + i +"4:" + Integer.toHexString( (CDCExx005MainWindow.memory.readRegister(i) & 0x000000ff)) );
		  }
		  
		  // Adds the record's length byte, 8. The address and type bytes are zero, so they add
		  // nothing.
		  sum+=(4+4);
		  
		  // two's complement checksum of the record
		  String string = Long.toHexString((((~sum+1))&0xff));
		 
		 // Keeps the checksum at two digits. For example, a sum of 500 (0x1f4) gives a checksum of
		 // 0x0c, which is written as 0c.
		 if(string.length()<2)
		 {
			 out.print("0");
		 }
		 
		 out.println(string);
		  //End of File Record
		  out.println(":00000001FF");
		  
		  out.close();
		  
		
	}
	
	private static PrintWriter openWriter(File file) 
    {
	    try 
	    {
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
