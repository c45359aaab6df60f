package renlalin;

/**
 * The program's image of the board: the three 32-bit SPI registers, the four 8-bit EVM ports and
 * the settings file in use. Bit numbers count from above the 4 address bits of a register word,
 * so bit n is word bit n+4.
 */
public class Memory 
{
	public int register[] = new int[3];
	public int port[] = new int[4];
	public String filePath;

	public int readRegister(int reg)
	{
		return register[reg];
	}

	// Stores the word and sends it to the board.
	public void writeRegister(int reg, int value)
	{
		register[reg] = value;
		HeraFunctions.Hera_Write_SPI_DWORD(value);
	}

	// Reads the word from the board and stores it.
	public int readRegisterFromEVM(int reg)
	{
		register[reg] = HeraFunctions.Hera_Read_SPI_DWORD(reg, 0);
		return register[reg];
	}

	public boolean readBitRegister(int bit, int reg)
	{
		// Bit n is word bit n+4, so bit 0 of register 1 is mask 0x10.
		return ((register[reg] >> (bit + 4)) & 1) == 1;
	}

	public boolean readBitRegisterFromEVM(int bit, int reg)
	{
		// Reads the board first, so the stored word is refreshed as a side effect.
		return ((readRegisterFromEVM(reg) >> (bit + 4)) & 1) == 1;
	}

	// Sets or clears one bit, then sends the whole word.
	public void writeBitRegister(int bit, int reg, boolean value)
	{
		if (value)
			writeRegister(reg, register[reg] | (1 << (bit + 4)));
		else
			writeRegister(reg, register[reg] & ~(1 << (bit + 4)));
	}

	// Only stores the value; callers pass what they have just read from the board.
	public void writePort(int port, int value)
	{
		this.port[port] = value;
	}

	public void writePortToEVM(int port, int value)
	{
		writePort(port, value);
		// Memory is updated first, then the board.
		HeraFunctions.Hera_WritePort(port, value);
	}

	public boolean readBitPort(int bit, int port)
	{
		// Port bits carry no address offset, unlike register bits.
		return ((this.port[port] >> bit) & 1) == 1;
	}

	// Sets or clears one bit, then sends the port.
	public void writeBitPort(int bit, int port, boolean value)
	{
		// Builds on the stored port value, so that value must already match the board for the
		// other bits to be kept.
		if (value)
			writePortToEVM(port, this.port[port] | (1 << bit));
		else
			writePortToEVM(port, this.port[port] & ~(1 << bit));
	}
}
