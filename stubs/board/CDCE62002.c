/*
 * Stand-in for the EVM board and its USB driver library (CDCE62002), which cannot be had here.
 * It is not the real driver: it keeps a plain model of the board in this process so that the
 * program runs. Only the natives of renlalin.HeraFunctions that the program calls are here.
 *
 * - Three 32-bit SPI registers, chosen by the low 4 bits of a written word. Words with address
 *   0xF are the EEPROM commands: 0x1F writes the EEPROM, 0xA03F writes and locks it, 0x4607F
 *   unlocks it. Only the lock is kept: while locked, a write command fails.
 * - Four 8-bit ports. Bit 0 of port 0 (on-board power) follows the inverse of bit 1 (power
 *   enable, active low).
 * - An I2C EEPROM byte store for the firmware download.
 * 0 means success; a failed SPI read returns -1.
 */
#include <jni.h>

#define EEPROM_SIZE 65536

static jint registers[3] = { 0x72a000e0, (jint) 0x8389a061, 0x00000002 };
static int locked = 0;
static jint ports[4] = { 0xdd, 0xff, 0xdf, 0xf9 };
static unsigned char i2c[EEPROM_SIZE];

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1OpenUsbDevice(JNIEnv *env, jclass cls)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1Write_1SPI_1DWORD(JNIEnv *env, jclass cls, jint word)
{
	int address = word & 0xF;

	if (address < 3) {
		registers[address] = word;
		return 0;
	}
	if (word == 0x1F || word == 0xA03F) {
		if (locked)
			return 1;
		locked = (word == 0xA03F);
		return 0;
	}
	if (word == 0x4607F) {
		locked = 0;
		return 0;
	}
	return 1;
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1Read_1SPI_1DWORD(JNIEnv *env, jclass cls, jint reg, jint outLen)
{
	if (reg < 0 || reg > 2)
		return -1;
	return registers[reg];
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1ReadPort(JNIEnv *env, jclass cls, jint port, jint error)
{
	if (port < 0 || port > 3)
		return -1;
	return ports[port];
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1WritePort(JNIEnv *env, jclass cls, jint port, jint value)
{
	if (port < 0 || port > 3)
		return 1;
	ports[port] = value & 0xff;
	if (port == 0)
		ports[0] = (ports[0] & ~1) | (((ports[0] >> 1) & 1) ^ 1);
	return 0;
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1SetI2DeviceAddres(JNIEnv *env, jclass cls, jint deviceAddress, jint addressBits)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1WriteI2C(JNIEnv *env, jclass cls, jint address, jint count, jint data)
{
	if (address < 0 || address >= EEPROM_SIZE)
		return 1;
	i2c[address] = (unsigned char) data;
	return 0;
}

JNIEXPORT jint JNICALL Java_renlalin_HeraFunctions_Hera_1ReadI2C(JNIEnv *env, jclass cls, jint address, jint count, jint unused)
{
	if (address < 0 || address >= EEPROM_SIZE)
		return -1;
	return i2c[address];
}
