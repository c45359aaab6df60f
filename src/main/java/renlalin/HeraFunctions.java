/*
 * Static Java bindings to a native library, loaded when the class initialises. They cover USB
 * device install, open and close, I2C register reads and writes, word buffering and SPI
 * double-word transfers. Every member is a static native method, so the class holds no Java-side
 * state and callers use it directly without an instance.
 */
package renlalin;

public class HeraFunctions 
{

	  /**
	   * System.loadLibrary maps the name to the platform's library file and searches
	   * java.library.path. If the file is not found, class initialisation throws
	   * UnsatisfiedLinkError, and no method here can be called.
	   */
	  static
	  {
	    System.loadLibrary("CDCE62002");
	  }

	  /**
	   * Each native body is bound to a symbol in the loaded library when it is first called. A
	   * missing symbol raises UnsatisfiedLinkError at that call.
	   */
	  public static native long  pOpenOneDevice( long Index, long PID, String VID );
	  public static native boolean Hera_ForceInstall( String SerNo );
	  public static native boolean Hera_Install_ti_driver( String SerNo );
	  public static native boolean Hera_Install( String SerNo );
	  public static native long OpenUsbDevice( long IpPipeLen, String IpPipeName );
	  public static native boolean GetUsbDeviceFileName( long IpBufSize, String IpBufName );
	  public static native long  open_usb_dev( );
	  public static native long open_file( String IpFileName );
	  public static native int Hera_OpenUsbDevice( );
	  public static native int Hera_CloseUsbDevice();
	  /**
	   * The int results come straight from native code, and their meaning is not defined on the
	   * Java side.
	   */
	  public static native int	Hera_SetI2CHWAddress(int IpI2Cadr);
	  public static native int	Hera_SetI2DeviceAddres(int IpI2CDevAdr,int Ip10BitAdr);
	  public static native int	Hera_WriteI2C(int IpI2CI2CDevAdr,int IpNo_Bytes,int IpPRegister);
	  public static native int	Hera_ReadI2C(int	IpI2CI2CDevAdr,int	IpNo_Bytes,int	IpPRegister);
	  public static native int	Hera_WritePort(int	fileHandle,int error);
	  public static native int	Hera_ReadPort(int fileHandle,int error);
	  public static native int	Hera_WriteI2CWord(int IpI2CI2CDevAdr,int	IPRegister,int 	Ip_Word);
	  public static native int	Hera_ReadI2CWord(int IpI2CI2CDevAdr,int IpRegister,int MaskAndCount  );
	  public static native int	Hera_Write_Word_ToBuffer(int IpRegister,short Ip_Word);	
	  public static native int	Hera_Read_Word_FromBuffer(int Location,int Mask,long count);
	  public static native int	Hera_Write_I2C_FromBuffer(int IpI2CI2CDevAdr,char IpBuf);
	  public static native int	Hera_Read_I2C_ToBuffer(int IpI2CI2CDevAdr,char IpBuf);
	  public static native int	Hera_Write_SPI_DWORD(int LeSPIWord);
	  public static native int	Hera_Read_SPI_DWORD(int LeSPIWord, int IpOutLen);
	  
	  

	  
}
