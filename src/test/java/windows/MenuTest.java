/*
 * Exercises the menu bar and the windows it opens: saving, opening and reopening settings files
 * through the recent-files list and the Intel hex export. It also covers error messages, Exit in a
 * child JVM, Go Default, the SPI debug window, EEPROM and firmware writes, About, and the
 * frequency planner. Modal dialogs and file choosers block their caller, so those actions run on
 * their own thread through Evm.message or Evm.choose, which close the dialog or approve the file.
 * Every test starts from LastUsed.ini again through Evm.start.
 */
package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import menubar.DownloadFirmware;
import menubar.HeraMenuBar;
import menubar.SaveAsHexFile;
import menubar.SaveFile;
import renlalin.HeraFunctions;

public class MenuTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void savedSettingsComeBackFromTheRecentFilesEntry() throws Exception {
		File file = File.createTempFile("settings", ".ini");
		file.deleteOnExit();
		CDCExx005MainWindow.memory.writeRegister(0, 0x12345670);
		CDCExx005MainWindow.memory.writeRegister(1, 0x0abcdef1);
		CDCExx005MainWindow.memory.writePortToEVM(2, 0x5a);
		CDCExx005MainWindow.primaryInput.setText("30");
		CDCExx005MainWindow.auxInput.setText("40");
		CDCExx005MainWindow.loopfilterbutton.f.c4.setText("22n");
		CDCExx005MainWindow.loopfilterbutton.f.r4.setText("2.2k");
		CDCExx005MainWindow.loopfilterbutton.f.c5.setText("330p");
		// filePath is the document that File > Save writes to.
		CDCExx005MainWindow.memory.filePath = file.getPath();
		Evm.item("File", "Save").doClick();
		// Saving puts the file at the top of the recent-files list.
		assertEquals(file.getPath(), HeraMenuBar.pathItem[0].getText());

		// Reloading LastUsed.ini overwrites every value set above, so the asserts below can only
		// pass if the values come back from the saved file.
		Evm.start();
		// The title is cleared so that the endsWith check can only succeed if opening the file
		// sets it.
		CDCExx005MainWindow.MainFrame.setTitle("");
		File before = File.createTempFile("before", ".ini"); // the document opened before
		before.deleteOnExit();
		// The recent entry must replace this path with the opened file's path, or the later Save
		// would write here.
		CDCExx005MainWindow.memory.filePath = before.getPath();
		HeraMenuBar.pathItem[0].doClick();
		assertEquals(0x12345670, Evm.board(0));
		assertEquals(0x0abcdef1, Evm.board(1));
		assertEquals(0x5a, HeraFunctions.Hera_ReadPort(2, 0));
		assertEquals("30", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("40", CDCExx005MainWindow.auxInput.getText());
		assertEquals("22n", CDCExx005MainWindow.loopfilterbutton.f.c4.getText());
		assertEquals("2.2k", CDCExx005MainWindow.loopfilterbutton.f.r4.getText());
		assertEquals("330p", CDCExx005MainWindow.loopfilterbutton.f.c5.getText());
		assertTrue(CDCExx005MainWindow.MainFrame.getTitle().endsWith(" - " + file.getName()));
		assertEquals(file.getPath(), HeraMenuBar.pathItem[0].getText());

		// File > Save then writes the file opened from the list
		CDCExx005MainWindow.primaryInput.setText("35");
		Evm.item("File", "Save").doClick();
		assertTrue(Files.readAllLines(file.toPath()).contains("PRI\t35"));
		// The earlier document stays empty, which shows that Save went to the file opened from the
		// list.
		assertEquals(0, before.length());
	}

	@Test
	public void intelHexFileAndTheFileMenuChecksum() throws Exception {
		File file = File.createTempFile("registers", ".hex");
		file.deleteOnExit();
		File settings = File.createTempFile("settings", ".ini");
		settings.deleteOnExit();
		CDCExx005MainWindow.memory.filePath = settings.getPath();
		// join lets the chooser's thread finish writing the hex file before the Save and the file
		// reads run.
		Evm.choose(Evm.item("File", "Save as Intel")::doClick, file).join(5000);
		// a later Save writes the settings document, not the hex file
		Evm.item("File", "Save").doClick();
		// One data record of 8 bytes at address 0 holds registers 0 and 1, high byte first. Its
		// checksum is the two's complement of the byte sum: 0x08 + 0x72 + 0xa0 + 0xe0 + 0x83 +
		// 0x89 + 0xa0 + 0x61 = 0x407, whose low byte 0x07 gives 0xf9. The end-of-file record
		// follows.
		assertEquals(Arrays.asList(":0800000072a000e08389a061f9", ":00000001FF"), Files.readAllLines(file.toPath()));
		assertTrue(Files.readAllLines(settings.toPath()).contains("REGISTERS"));

		// Only the program's own listeners, whose classes are in the menubar package, get the
		// click, and they refresh the checksum shown in the item text.
		for (MouseListener l : CDCExx005MainWindow.menubar.getMenu(0).getMouseListeners())
			if (l.getClass().getName().startsWith("menubar."))
				l.mouseClicked(new MouseEvent(CDCExx005MainWindow.menubar.getMenu(0), MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
		assertEquals("Save as Intel Hex File, Checksum = 1 Hex", Evm.item("File", "Save as Intel").getText());
	}

	@Test
	public void unwritableFilesAreReportedAndTheProgramGoesOn() throws Exception {
		// The directory "missing" does not exist, so every writer fails to open the file and must
		// report the path in a message instead of ending the program.
		File file = new File(Files.createTempDirectory("evm").toFile(), "missing/settings.ini");
		assertEquals("I/O Error: " + file.getPath(), Evm.message(() -> new SaveFile(file)));
		assertEquals("I/O Error: " + file.getPath(), Evm.message(() -> new SaveAsHexFile(file)));
		assertEquals("I/O Error: " + file.getPath(), Evm.message(() -> CDCExx005MainWindow.menubar.LFTool.SaveTPSFile(file)));
	}

	@Test
	public void exitSavesTheFilesAndEndsTheProgram() throws Exception {
		// Exit ends the JVM it runs in, so it runs in a child process. Its working directory is a
		// temp copy of LastUsed.ini and Paths.ini, which keeps the real files untouched.
		File dir = Files.createTempDirectory("evm").toFile();
		// The child needs both the program's and the tests' classes, since it runs ExitFromMenu.
		String classpath = new File(CDCExx005MainWindow.class.getProtectionDomain().getCodeSource().getLocation().toURI())
				+ File.pathSeparator + new File(MenuTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		// Exit as the keyboard chooses it (the action alone), then with the mouse (press, then the action)
		for (String how : new String[] { "keyboard", "mouse" }) {
			for (String name : new String[] { "LastUsed.ini", "Paths.ini" })
				Files.copy(new File(name).toPath(), new File(dir, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			// The library path is passed on so the child can load what this JVM loaded.
			Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"-Djava.library.path=" + System.getProperty("java.library.path"), "-cp", classpath, "windows.ExitFromMenu", how)
					.directory(dir).redirectErrorStream(true).redirectOutput(new File(dir, "out.txt")).start();
			// The wait is bounded at 20 s; destroyForcibly ends a child that hung so it does not
			// outlive the test, and then the assert fails.
			boolean ended = child.waitFor(20, TimeUnit.SECONDS);
			child.destroyForcibly();
			assertTrue(how, ended);
			// ExitFromMenu set the primary input to 33 and the first recent entry to recent.ini,
			// so both files must have been written on the way out, by either way of choosing Exit.
			assertTrue(how, Files.readAllLines(new File(dir, "LastUsed.ini").toPath()).contains("PRI\t33"));
			assertEquals(how, "recent.ini", Files.readAllLines(new File(dir, "Paths.ini").toPath()).get(0));
		}
	}

	@Test
	public void statusBarShowsAndHides() throws Exception {
		Evm.item("View", "Status Bar").doClick();
		assertTrue(CDCExx005MainWindow.statusbar.isVisible());
		Evm.item("View", "Status Bar").doClick();
		assertFalse(CDCExx005MainWindow.statusbar.isVisible());
	}

	@Test
	public void goDefaultWritesTheDefaultRegistersAndInputs() throws Exception {
		CDCExx005MainWindow.memory.writeRegister(0, 0x12345670);
		CDCExx005MainWindow.memory.writeRegister(1, 0x0abcdef1);
		CDCExx005MainWindow.primaryInput.setText("30");
		CDCExx005MainWindow.auxInput.setText("40");
		Evm.item("Tools", "Go Default").doClick();
		// Go Default writes the same words LastUsed.ini loads, 0x72a000e0 and 0x8389a061, and 25
		// MHz to both inputs.
		assertEquals(0x72a000e0, Evm.board(0));
		assertEquals(0x8389a061, Evm.board(1));
		assertEquals("25", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("25", CDCExx005MainWindow.auxInput.getText());
	}

	@Test
	public void spiDebugRegisterFieldsReadAllAndControlLines() throws Exception {
		Evm.item("Tools", "SPI Debug").doClick();
		SPIDebugInterfaceFrame.register[1].setText("8389a0e1");
		// Posting the action event stands for Enter, which sends the typed hex word to register 1.
		SPIDebugInterfaceFrame.register[1].postActionEvent();
		assertEquals(0x8389a0e1, Evm.board(1));

		CDCExx005MainWindow.enableAutoUpdate.setSelected(false);
		try {
			Thread.sleep(600); // lets a refresh in progress finish, after which memory is not sent
			// This writes to the board only, bypassing memory, so register 2 can show 000002a2
			// only if Read All asks the board.
			HeraFunctions.Hera_Write_SPI_DWORD(0x000002a2);
			CDCExx005MainWindow.menubar.spidebuginterfaceframe.readAllSPIButton.doClick();
			assertEquals("000002a2", SPIDebugInterfaceFrame.register[2].getText());
		} finally {
			// Auto update goes back on even if an assert fails, since later tests rely on the
			// update thread.
			CDCExx005MainWindow.enableAutoUpdate.setSelected(true);
		}

		SPIDebugInterfaceFrame.powerEnable.doClick();
		SPIDebugInterfaceFrame.sync.doClick();
		SPIDebugInterfaceFrame.powerDown.doClick();
		// Power enable leaves port 0 bit 1 set, and sync and power down leave port 3 at 0xf9 with
		// bits 6 and 7 cleared.
		assertEquals(2, HeraFunctions.Hera_ReadPort(0, 0) & 2);
		assertEquals(0xf9 & ~0xc0, HeraFunctions.Hera_ReadPort(3, 0));
		CDCExx005MainWindow.menubar.spidebuginterfaceframe.dispose();
	}

	@Test
	public void spiDebugLoadRegistersFromFileShowsTheLoadedWords() throws Exception {
		File file = File.createTempFile("registers", ".ini");
		file.deleteOnExit();
		// The register file is a REGISTERS line followed by the register number, a tab and the
		// word in hex without leading zeros.
		Files.write(file.toPath(), Arrays.asList("REGISTERS", "0\t12345670", "1\tabcdef1", "2\t2a2"));
		Evm.choose(CDCExx005MainWindow.menubar.spidebuginterfaceframe.loadFromFileButton::doClick, file).join(5000);
		assertEquals(0x0abcdef1, Evm.board(1));
		// The fields show each word as eight hex digits, padded with zeros.
		assertEquals("12345670", SPIDebugInterfaceFrame.register[0].getText());
		assertEquals("0abcdef1", SPIDebugInterfaceFrame.register[1].getText());
		assertEquals("000002a2", SPIDebugInterfaceFrame.register[2].getText());
	}

	@Test
	public void eepromWritesFailWhileLocked() throws Exception {
		// Writing locked locks the EEPROM, so the next unlocked write fails until Unlock EEPROM
		// runs.
		assertEquals("EEPROM Written Unlocked", Evm.message(Evm.item("Tools", "Write EEPROM Unlocked")::doClick));
		assertEquals("EEPROM Written Locked", Evm.message(Evm.item("Tools", "Write EEPROM Locked")::doClick));
		assertEquals("Error while writing EEPROM", Evm.message(Evm.item("Tools", "Write EEPROM Unlocked")::doClick));
		assertEquals("EEPROM Unlocked", Evm.message(Evm.item("Tools", "Unlock EEPROM")::doClick));
		assertEquals("EEPROM Written Unlocked", Evm.message(Evm.item("Tools", "Write EEPROM Unlocked")::doClick));
	}

	@Test
	public void firmwareIsWrittenToTheBoardEepromAndVerified() throws Exception {
		File file = File.createTempFile("firmware", ".bin");
		file.deleteOnExit();
		byte[] firmware = new byte[300];
		for (int i = 0; i < firmware.length; i++)
			firmware[i] = (byte) (i * 7);
		Files.write(file.toPath(), firmware);
		assertEquals("Succesfully finished processing", Evm.message(() -> new DownloadFirmware(file)));
		for (int i = 0; i < firmware.length; i++)
			assertEquals(firmware[i] & 0xff, HeraFunctions.Hera_ReadI2C(i, 1, 0));

		// a firmware larger than the EEPROM fails at its end, and nothing is verified after that
		Files.write(file.toPath(), new byte[65537]);
		assertEquals("Error while writing firmware to EEPROM", Evm.message(() -> new DownloadFirmware(file)));
		// After the failure no message dialog or Download window may stay open.
		for (Window w : Window.getWindows())
			assertFalse(w.isShowing() && (w instanceof JDialog || w instanceof JFrame && ((JFrame) w).getTitle().startsWith("Download")));
	}

	@Test
	public void helpAboutOpensTheAboutWindow() throws Exception {
		Evm.item("Help", "About").doClick();
		List<Window> about = Arrays.asList(Window.getWindows());
		assertTrue(about.stream().anyMatch(w -> w instanceof AboutHeraFrame && w.isShowing()));
		about.stream().filter(w -> w instanceof AboutHeraFrame).forEach(Window::dispose);
	}

	@Test
	public void spiDebugBitsWindowBoxWritesItsBit() throws Exception {
		SPIDebugInterfaceFrame spi = CDCExx005MainWindow.menubar.spidebuginterfaceframe;
		spi.bits[0].doClick();
		RegisterFrame bits = spi.registerframe[0];
		// Box 23 of the register 0 Bits window is bit 23 above the address, word bit 27; clicking
		// it writes 0x7aa000e0 and updates the SPI debug field.
		assertEquals("HIPERORMANCE", bits.bit[23].getText());
		bits.bit[23].doClick();
		assertEquals(0x72a000e0 | (1 << 27), Evm.board(0));
		assertEquals("7aa000e0", SPIDebugInterfaceFrame.register[0].getText());
		bits.setVisible(false);
	}

	@Test
	public void frequencyPlannerCalculateAndApplyWriteTheFirstSolution() throws Exception {
		ReverseFrequencyCalculationFrame planner = HeraMenuBar.reverseFrequencyCalculationFrame;
		// The planner keeps its controls in private fields, so they are reached by reflection.
		Evm.<JTextField>field(planner, "referenceFrequencyTextField").setText("25");
		Evm.<JCheckBox>field(planner, "output1InputCheckBox").doClick();
		Evm.<JTextField>field(planner, "output1InputTextField").setText("100");
		Evm.<JButton>field(planner, "calculateButton").doClick();
		Evm.<JButton>field(planner, "applyButton").doClick();
		// 100 MHz from a 25 MHz reference needs no reference division, so the divider and input
		// divider codes are 0.
		assertEquals(0, (Evm.board(0) >> 10) & 0xF);
		assertEquals(0, (Evm.board(1) >> 5) & 0xFF);
		assertEquals("25", CDCExx005MainWindow.primaryInput.getText());
		assertEquals("2000 MHz", CDCExx005MainWindow.vco.getText());
		assertEquals("LVPECL 100 MHz", CDCExx005MainWindow.odivlabel[0].getText());

		// 123 MHz from 25 MHz needs N = 492 x k, which no feedback and bypass divider pair gives
		Evm.<JTextField>field(planner, "output1InputTextField").setText("123");
		Evm.<JButton>field(planner, "calculateButton").doClick();
		assertTrue(Evm.<JLabel>field(planner, "messageResultLabel").getText().contains("no N and R values"));

		// R = 2304 = 9 x 256 is written as pre-divider 2, divider 8 and input divider 144
		Evm.<JTextField>field(planner, "referenceFrequencyTextField").setText("100");
		Evm.<JTextField>field(planner, "output1InputTextField").setText("100");
		Evm.<JButton>field(planner, "calculateButton").doClick();
		// Picks the row whose R is 2304 instead of the first solution.
		Evm.<JComboBox<?>>field(planner, "pFDComboBox").setSelectedIndex(Arrays.asList(Arrays.stream(planner.RSolutions).boxed().toArray()).indexOf(2304L));
		Evm.<JButton>field(planner, "applyButton").doClick();
		// The total R is (pre-divider bit 13 + 1) x (divider bits 10-12 + 1) x (input divider bits
		// 5-12 of register 1 + 1), here 2 x 8 x 144 = 2304.
		assertEquals(2304, (((Evm.board(0) >> 13) & 1) + 1) * (((Evm.board(0) >> 10) & 7) + 1) * (((Evm.board(1) >> 5) & 0xFF) + 1));
	}
}
