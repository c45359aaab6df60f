/*
 * Runs a background polling loop that, about twice a second, keeps the evaluation board and the
 * static widgets and memory object of CDCExx005MainWindow and SPIDebugInterfaceFrame in step. If
 * auto update is on, each pass first pushes the cached registers to the device and then reads the
 * board's port. It enables or disables controls and LEDs depending on whether the USB device
 * answers, and tries to reopen the device when an SPI read fails. It then redraws the
 * output-buffer, VCO and status widgets from register bits in the shared memory object. Nothing
 * happens while the main window's TimerActivated flag is false.
 */
package renlalin;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import windows.CDCExx005MainWindow;
import windows.SPIDebugInterfaceFrame;

public class UpdateThread extends Thread
{	
   /**
    * The loop never returns. An exception from refresh is printed and the next pass still follows,
    * and an interrupt during the sleep is swallowed, so interrupting the thread only cuts the
    * current 500 ms pause short.
    */
   public void run()
   {
	  while(true)
	  {
		  try {
			  refresh();
		  } catch (Exception e1) {
			e1.printStackTrace();
		  }
	      try
	      {
	         sleep(500);		            
	      }
	      catch (InterruptedException exception)
	      {}
	  }   
   }
   
   /**
    * Every step reads or writes static members of the two window classes, so those windows and
    * their memory object must exist before TimerActivated is set.
    */
   public void refresh() throws Exception {
	   boolean DeviceFound = false;
	   if (CDCExx005MainWindow.TimerActivated) {
		   if (CDCExx005MainWindow.enableAutoUpdate.isSelected()) {
			// With auto update selected, registers 0 to 2 are written from the register cache to
			// the device on each pass, before any state is read back.
			for (int i=0;i<3;i++) {
				CDCExx005MainWindow.memory.writeRegister(i,CDCExx005MainWindow.memory.register[i]);		
			}
		   }
		   // The port value read from the device is stored in memory so its bits can be tested
		   // below. A return of -1 from a second read is treated as meaning no device is present.
		   CDCExx005MainWindow.memory.writePort(0,HeraFunctions.Hera_ReadPort(0,0));
		   if (HeraFunctions.Hera_ReadPort(0,0)!=-1) {
			   /*
			    * USB Device
			    */
		   	DeviceFound = true;
		   	CDCExx005MainWindow.usbStatus.LEDStatus(true);
		   	CDCExx005MainWindow.enableAutoUpdate.setEnabled(true);
		   	CDCExx005MainWindow.enablePower.setEnabled(true);
	       	SPIDebugInterfaceFrame.powerEnable.setEnabled(true);
	       	SPIDebugInterfaceFrame.powerDown.setEnabled(true);
	       	SPIDebugInterfaceFrame.sync.setEnabled(true);
		   }
		   else {
			   // With no device, every device control is disabled and all status LEDs and power
			   // checkboxes are cleared, so no stale state stays on screen.
			   DeviceFound = false;
			   CDCExx005MainWindow.usbStatus.LEDStatus(false);
			   CDCExx005MainWindow.enableAutoUpdate.setEnabled(false);
			   CDCExx005MainWindow.enablePower.setEnabled(false);
	           SPIDebugInterfaceFrame.powerEnable.setEnabled(false);
	           SPIDebugInterfaceFrame.powerDown.setEnabled(false);
	           SPIDebugInterfaceFrame.sync.setEnabled(false);
	           CDCExx005MainWindow.onBoardPower.LEDStatus(false);
	           CDCExx005MainWindow.usbStatus.LEDStatus(false);
	           CDCExx005MainWindow.enablePower.setSelected(false);
	           CDCExx005MainWindow.spiBusStatus.LEDStatus(false);
	           SPIDebugInterfaceFrame.powerEnable.setSelected(false);
	           SPIDebugInterfaceFrame.onBoardPower.LEDStatus(false);
	           SPIDebugInterfaceFrame.devCommLed.LEDStatus(false);
	           CDCExx005MainWindow.pllLock.LEDStatus(false);
	           SPIDebugInterfaceFrame.pllLock.LEDStatus(false);
	           SPIDebugInterfaceFrame.cdModeLed.LEDStatus(false);
		   }
		   // A failed SPI read clears the on-board power LED and calls Hera_OpenUsbDevice. When
		   // that call does not return 1, fixed values are written to board ports 0 to 3.
		   if (HeraFunctions.Hera_Read_SPI_DWORD(0,0)!=-1)
			   CDCExx005MainWindow.spiBusStatus.LEDStatus(true);
		   else {
			   CDCExx005MainWindow.onBoardPower.LEDStatus(false);
			   if (HeraFunctions.Hera_OpenUsbDevice()!=1) {
		        	CDCExx005MainWindow.memory.writePortToEVM(0,0xDD);
		        	CDCExx005MainWindow.memory.writePortToEVM(1,0xFF);
		        	CDCExx005MainWindow.memory.writePortToEVM(2,0xDF);
		        	CDCExx005MainWindow.memory.writePortToEVM(3,0xF9);
			   }
		   }
		   // Port bits are decoded only when the port read succeeded. Bit 0 drives both power LEDs
		   // and both power checkboxes. Bits 5 and 7 work inverted: a clear bit lights the comms
		   // LED or the mode LED.
		   if (DeviceFound) {
			   if (CDCExx005MainWindow.memory.readBitPort(0,0)) {
				   CDCExx005MainWindow.onBoardPower.LEDStatus(true);
			   	   SPIDebugInterfaceFrame.onBoardPower.LEDStatus(true);
			   	   CDCExx005MainWindow.enablePower.setSelected(true);
			   	   SPIDebugInterfaceFrame.powerEnable.setSelected(true);
			   }
			   else {
				   CDCExx005MainWindow.onBoardPower.LEDStatus(false);
			   	   SPIDebugInterfaceFrame.onBoardPower.LEDStatus(false);
			   	   CDCExx005MainWindow.enablePower.setSelected(false);
			   	   SPIDebugInterfaceFrame.powerEnable.setSelected(false);
			   }
			   if (CDCExx005MainWindow.memory.readBitPort(5,0))
				   SPIDebugInterfaceFrame.devCommLed.LEDStatus(false);
			   else
				   SPIDebugInterfaceFrame.devCommLed.LEDStatus(true);
			   // Bit 6 of port 0 is written as the inverse of bit 6 of register 2, so the PLL-lock
			   // state is mirrored onto the board.
			   if (CDCExx005MainWindow.memory.readBitRegister(6,2)){
				   SPIDebugInterfaceFrame.pllLock.LEDStatus(true);
				   CDCExx005MainWindow.pllLock.LEDStatus(true);
				   CDCExx005MainWindow.memory.writeBitPort(6,0,false);
			   }
			   else{
				   SPIDebugInterfaceFrame.pllLock.LEDStatus(false);
				   CDCExx005MainWindow.pllLock.LEDStatus(false);
				   CDCExx005MainWindow.memory.writeBitPort(6,0,true);
			   }
			   if (CDCExx005MainWindow.memory.readBitPort(7,0))
				   SPIDebugInterfaceFrame.cdModeLed.LEDStatus(false);
			   else
				   SPIDebugInterfaceFrame.cdModeLed.LEDStatus(true);
		   }
	       // These three icon variables are reused for output buffer 1, and both branches assign
	       // all of them before they are used.
	       Icon outputbufferbuttonimageunpressed; 
	       Icon outputbufferbuttonimagescrolled;
	       Icon outputbufferbuttonimagepressed;
	       //OutputBuffer 0
	       if ((CDCExx005MainWindow.memory.readBitRegister(24,0) == false)&&(CDCExx005MainWindow.memory.readBitRegister(25,0) == true))  {
			   CDCExx005MainWindow.outputbufferbutton[0].width=26;
		   	   outputbufferbuttonimageunpressed = new ImageIcon("Images/OutputLVCMOS0Unpressed.png");
		   	   outputbufferbuttonimagescrolled = new ImageIcon("Images/OutputLVCMOS0Scrolled.png");
		   	   outputbufferbuttonimagepressed = new ImageIcon("Images/OutputLVCMOS0Pressed.png");
	       }
	       else {
			   CDCExx005MainWindow.outputbufferbutton[0].width=52;
		   	   outputbufferbuttonimageunpressed = new ImageIcon("Images/OutputBuffer0Unpressed.png");
		   	   outputbufferbuttonimagescrolled = new ImageIcon("Images/OutputBuffer0Scrolled.png");
		   	   outputbufferbuttonimagepressed = new ImageIcon("Images/OutputBuffer0Pressed.png");	    	   
	       }
	       if ((CDCExx005MainWindow.memory.readBitRegister(24,0) == true)&&(CDCExx005MainWindow.memory.readBitRegister(25,0) == true))  
	    	   CDCExx005MainWindow.outputLabel1.setVisible(true);
	       else
	    	   CDCExx005MainWindow.outputLabel1.setVisible(false);
	       CDCExx005MainWindow.outputbufferbutton[0].setIcon(outputbufferbuttonimageunpressed);
	       CDCExx005MainWindow.outputbufferbutton[0].setRolloverIcon(outputbufferbuttonimagescrolled);
	       CDCExx005MainWindow.outputbufferbutton[0].setPressedIcon(outputbufferbuttonimagepressed);
	       //OutputBuffer 1
	       if ((CDCExx005MainWindow.memory.readBitRegister(26,0) == false)&&(CDCExx005MainWindow.memory.readBitRegister(27,0) == true))  {
			   CDCExx005MainWindow.outputbufferbutton[1].width=26;
		   	   outputbufferbuttonimageunpressed = new ImageIcon("Images/OutputLVCMOS1Unpressed.png");
		   	   outputbufferbuttonimagescrolled = new ImageIcon("Images/OutputLVCMOS1Scrolled.png");
		   	   outputbufferbuttonimagepressed = new ImageIcon("Images/OutputLVCMOS1Pressed.png");
	       }
	       else {
			   CDCExx005MainWindow.outputbufferbutton[1].width=52;
		   	   outputbufferbuttonimageunpressed = new ImageIcon("Images/OutputBuffer1Unpressed.png");
		   	   outputbufferbuttonimagescrolled = new ImageIcon("Images/OutputBuffer1Scrolled.png");
		   	   outputbufferbuttonimagepressed = new ImageIcon("Images/OutputBuffer1Pressed.png");	    	   
	       }
	       if ((CDCExx005MainWindow.memory.readBitRegister(26,0) == true)&&(CDCExx005MainWindow.memory.readBitRegister(27,0) == true))  
	    	   CDCExx005MainWindow.outputLabel2.setVisible(true);
	       else
	    	   CDCExx005MainWindow.outputLabel2.setVisible(false);
	       CDCExx005MainWindow.outputbufferbutton[1].setIcon(outputbufferbuttonimageunpressed);
	       CDCExx005MainWindow.outputbufferbutton[1].setRolloverIcon(outputbufferbuttonimagescrolled);
	       CDCExx005MainWindow.outputbufferbutton[1].setPressedIcon(outputbufferbuttonimagepressed);
		   Icon vcoimage;
		   Icon vcoimagescrolled;
		   Icon vcoimagepressed;
		   // Bit 0 of register 1 selects the VCO2 images when set and the VCO1 images otherwise.
		   if (CDCExx005MainWindow.memory.readBitRegister(0,1) == true) {
		   	 vcoimage= new ImageIcon("Images/VCO2Unpressed.png");
		   	 vcoimagescrolled= new ImageIcon("Images/VCO2Scrolled.png"); 
		   	 vcoimagepressed= new ImageIcon("Images/VCO2Pressed.png");
		   }
		   else {
		   	 vcoimage= new ImageIcon("Images/VCO1Unpressed.png");
		   	 vcoimagescrolled= new ImageIcon("Images/VCO1Scrolled.png");
		   	 vcoimagepressed= new ImageIcon("Images/VCO1Pressed.png");
		   	 	      
		   }
		   CDCExx005MainWindow.vcobutton.setIcon(vcoimage);
		   CDCExx005MainWindow.vcobutton.setRolloverIcon(vcoimagescrolled);
		   CDCExx005MainWindow.vcobutton.setPressedIcon(vcoimagepressed);	
		   // On every pass the high performance checkbox is reset to match bit 23 of register 0.
		   if (CDCExx005MainWindow.memory.readBitRegister(23,0) == true)
			   CDCExx005MainWindow.hiPerformance.setSelected(true);
		   else
			   CDCExx005MainWindow.hiPerformance.setSelected(false);
		   // Bits 2 and 3 of register 0 each show one arrow label. When both bits are clear, no
		   // branch runs and the labels keep their last visibility.
		   if (CDCExx005MainWindow.memory.readBitRegister(2,0) == true&&CDCExx005MainWindow.memory.readBitRegister(3,0) == true){
				CDCExx005MainWindow.arrowLabel1.setVisible(true);
				CDCExx005MainWindow.arrowLabel2.setVisible(true);
			}
			else if (CDCExx005MainWindow.memory.readBitRegister(2,0) == true) {
				CDCExx005MainWindow.arrowLabel1.setVisible(true);
				CDCExx005MainWindow.arrowLabel2.setVisible(false);
			}
			else if (CDCExx005MainWindow.memory.readBitRegister(3,0) == true){
				CDCExx005MainWindow.arrowLabel1.setVisible(false);
				CDCExx005MainWindow.arrowLabel2.setVisible(true);
			}
		   // The new ButtonsUpdate is not stored, so only the effects of its constructor matter.
		   // After it, the debug frame is told to refresh its view of register 2.
		   new ButtonsUpdate();
		   CDCExx005MainWindow.menubar.spidebuginterfaceframe.refreshRegister(2);
	   }
   }
}
