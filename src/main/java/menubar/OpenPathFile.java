package menubar;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

/**
 * Loads the four recent file paths of the File menu, one a line, from a file made by SavePathFile.
 */
public class OpenPathFile {

	public OpenPathFile( File file) 
	{
		  BufferedReader in = OpenFile.getReader(file);
		  if(in == null)
			  return;
		  String line = "";
		  // Reads at most four lines. A shorter file leaves the remaining entries unchanged,
		  // because the loop stops at the first null.
		  for(int i=0;i<4;i++)
		  {
		    try {
		      line = in.readLine();
		    } catch (IOException e) {
		      System.out.println("I/O Error");
		      System.exit(0);
		    }

		    if (line == null)
		    {
		      break;
		    }
		    HeraMenuBar.pathItem[i].setText(line);
		  }
	}

}
