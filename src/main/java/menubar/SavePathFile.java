package menubar;

import java.io.File;
import java.io.PrintWriter;

/**
 * Writes the four recent file paths of the File menu, one a line, for OpenPathFile.
 */
public class SavePathFile{

	public SavePathFile(File file) {
		  PrintWriter out = SaveFile.openWriter(file);
		  if(out == null)
			  return;
		  // Writes all four entries, empty ones included, so OpenPathFile finds each path at the
		  // same index.
		  for( int i=0;i<4;i++)
		  {
		    out.println(HeraMenuBar.pathItem[i].getText());
		  }
		  out.close();
	}

}
