/*
 * Writes the bytes of a chosen file one at a time into an I2C EEPROM through HeraFunctions, then
 * reads the file again and compares each byte with what the EEPROM gives back. The constructor
 * does all the work in order: it selects the device, opens the file with getReader, shows a small
 * progress frame, runs a write loop, and then runs a verify loop. The two loops share the address
 * counter, the progress bar and the frame. Write and verify errors end the work with a dialog, but
 * an I/O error while reading the file during writing exits the program.
 */
package menubar;

import renlalin.HeraFunctions;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.border.Border;

public class DownloadFirmware {
	
	  public DownloadFirmware(File file)
	{
		  long data=0;
		  int address=0;
		  // Selects the device before any write or read below. The arguments are passed as they
		  // stand.
		  HeraFunctions.Hera_SetI2DeviceAddres(0xA0,3);
		  FileInputStream in = getReader(file);
		  if(in == null)
			  return;
		 
		  // Used as the progress denominator; at least 1, so that an empty file does not divide
		  // by zero.
		  int size=Math.max(1, (int) file.length());
		    
		    JFrame f = new JFrame("Download Firmware to EVM");
		    
		    Container content = f.getContentPane();
		    JProgressBar progressBar = new JProgressBar();
		    progressBar.setValue(0);
		    progressBar.setStringPainted(true);
		    Border border = BorderFactory.createTitledBorder("Writing firmware to EEPROM");
            progressBar.setBorder(border);
            content.add(progressBar, BorderLayout.NORTH);
		    f.setSize(300, 80);
		    f.setVisible(true);
		    
		    // Each pass reads one file byte, writes it at the current address and updates the
		    // progress bar. The pass that reads -1 writes nothing and then ends the loop.
		    while(true)
		    {
	    				try {
	    					// read() gives -1 at end of file, which is not sent to the EEPROM.
	    					data = in.read();
						} 
	    				catch (IOException e) 
	    				{
							System.out.println("I/O Error");
							System.exit(0);
						}
		    			// A return of 1 from the write counts as failure and ends the download
		    			// without verifying.
		    			if (data!=-1 && HeraFunctions.Hera_WriteI2C(address, 1, (int) data)==1)
		    			{
		    				JOptionPane.showMessageDialog(HeraMenuBar.menuItem, "Error while writing firmware to EEPROM","EEPROM", JOptionPane.INFORMATION_MESSAGE);
		    				f.dispose();
		    				try { in.close(); } catch (IOException e) { e.printStackTrace(); }
		    				return;
		    			}
		    			
		    			// Integer percentage of the file done. For example, a 200-byte file at
		    			// address 50 shows 50*100/200 = 25.
		    			progressBar.setValue(address * 100 / size);
		    	        Rectangle progressRect = progressBar
		    	            .getBounds();
		    	        progressRect.x = 0;
		    	        progressRect.y = 0;
		    	        // Repaints the bar at once instead of waiting for a queued repaint, so
		    	        // progress shows while this loop keeps running on the calling thread.
		    	        progressBar.paintImmediately(progressRect);
		    	        progressBar.setStringPainted(true);
		    	        
		    			// Prints the first 20 addresses to the console, with the byte the EEPROM
		    			// now returns beside the file byte, for a quick visual check.
		    			if(address<20)
		    			{
		    				System.out.println("Adress  :" + address);
		    				System.out.println("EEPROM  :" +HeraFunctions.Hera_ReadI2C(address, 1, 0));
		    				System.out.println("Firmware:" +data);
		    			}

	    		if(data==-1)
		    	{
		    		   // The counter goes back to zero so that verification starts from the first
		    		   // EEPROM byte, matching the reopened file.
		    		   address=0;
		    		   break;
		    	}
	    		address++;
		    }
		    
		    //verify 
		    try { in.close(); } catch (IOException e) { e.printStackTrace(); }
		    in = getReader(file);
		    // Each pass reads the next file byte and the EEPROM byte at the same address. The loop
		    // stops at the first read failure, at the first mismatch, or at end of file.
		    while(true)
		    {
		    	//leemos firmware
		    	try {
    					data=in.read();
    				} 
    				catch (IOException e1) 
    				{
    					e1.printStackTrace();
    					// A failed file read skips the checks and tries again without moving to
    					// the next address.
    					continue;
					}
		    	
	    		// A -1 from the EEPROM read counts as failure. It is checked before the
	    		// end-of-file test, so even the final pass reads the EEPROM once.
	    		if ( HeraFunctions.Hera_ReadI2C(address, 1, 0)==-1)
    			{
    				JOptionPane.showMessageDialog(HeraMenuBar.menuItem, "Error while verifying firmware from EEPROM", "EEPROM",JOptionPane.INFORMATION_MESSAGE);
    				f.dispose();
    				break;
    			}
		    	
	    		// Reaching end of file means every earlier byte matched.
	    		if(data==-1)
	    		{
	    			f.dispose();
    				JOptionPane.showMessageDialog(HeraMenuBar.menuItem, "Succesfully finished processing", "EEPROM",JOptionPane.INFORMATION_MESSAGE);
    				break;
	    		}

	    		// On a mismatch, the address is printed to the console and verification stops.
	    		if ( HeraFunctions.Hera_ReadI2C(address, 1, 0) != data)
    			{
	    			System.out.println("No jalo en:" + address);
	    			f.dispose();
    				JOptionPane.showMessageDialog(HeraMenuBar.menuItem, "Error in Firmware", "EEPROM",JOptionPane.INFORMATION_MESSAGE);
    				break;
    			}
	    		
	    		// A new titled border is set on each pass, so the frame now reads as verifying.
	    		border = BorderFactory.createTitledBorder("Verifying firmware from EEPROM");
	            progressBar.setBorder(border);
		    	progressBar.setValue(address * 100 / size);
    	        Rectangle progressRect = progressBar
    	            .getBounds();
    	        progressRect.x = 0;
    	        progressRect.y = 0;
    	        progressBar.paintImmediately(progressRect);
    	        progressBar.setStringPainted(true);

	    		address++;
		    }
		    try { in.close(); } catch (IOException e) { e.printStackTrace(); }
	}
	
/**
 * Reports a missing file and gives null; the program goes on.
 */
private static FileInputStream getReader(File file) 
	{
		FileInputStream in = null;
		
	    try {
	      in = new FileInputStream(file);
	    } catch (FileNotFoundException e) {
	      System.out.println("The file doesn't exist.");
	      JOptionPane.showMessageDialog(null, "The file doesn't exist: " + file.getPath());
	    }
	    
	    return in;
	  }

}
