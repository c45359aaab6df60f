package menubar;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Writes the four recent file paths of the File menu, one a line, for OpenPathFile.
 */
public class SavePathFile{

	public SavePathFile(File file) {
		  PrintWriter out = openWriter(file);
		  for( int i=0;i<4;i++)
		  {
		    out.println(HeraMenuBar.pathItem[i].getText());
		  }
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
	      System.out.println("I/O Error");
	      System.exit(0);
	    }

	    return null;
	  }

}
