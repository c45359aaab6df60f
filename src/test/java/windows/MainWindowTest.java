/*
 * Checks the main window's controls against the board: the diagram labels drawn from LastUsed.ini,
 * the power switch and its LED, the number filtering of the input fields, and the register 0 and 2
 * bits written by the check boxes and buttons. Some labels and the LED change only when the update
 * thread refreshes, so those checks poll with Evm.await instead of reading at once.
 */
package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import renlalin.HeraFunctions;

public class MainWindowTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void startShowsTheDiagramOfLastUsedSettings() throws Exception {
		// The labels are redrawn by the update thread, so the check waits for the VCO label before
		// reading the others.
		assertTrue(Evm.await(() -> "1875 MHz".equals(CDCExx005MainWindow.vco.getText())));
		assertEquals(0x72a000e0, Evm.board(0));
		assertEquals("25 MHz", CDCExx005MainWindow.smartmuxlabel.getText());
		assertEquals("6.25 MHz", CDCExx005MainWindow.pfdlabel1.getText());
		assertEquals("LVPECL 156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		assertEquals("LVDS 125 MHz", CDCExx005MainWindow.odivlabel[1].getText());
	}

	@Test
	public void enableEvmPowerSwitchesTheBoardAndItsLed() throws Exception {
		CDCExx005MainWindow.enablePower.doClick();
		// Port 0 bit 1 set means power off, so one click sets the bit, turns the LED status false
		// and leaves the box unselected.
		assertTrue((HeraFunctions.Hera_ReadPort(0, 0) & 2) != 0);
		assertTrue(Evm.await(() -> !CDCExx005MainWindow.onBoardPower.getStatus()));
		assertFalse(CDCExx005MainWindow.enablePower.isSelected());

		CDCExx005MainWindow.enablePower.doClick();
		assertTrue((HeraFunctions.Hera_ReadPort(0, 0) & 2) == 0);
		assertTrue(Evm.await(() -> CDCExx005MainWindow.onBoardPower.getStatus()));
		assertTrue(CDCExx005MainWindow.enablePower.isSelected());
	}

	@Test
	public void inputFieldsTakeOnlyNumbersAndReformatOnFocusLoss() throws Exception {
		JTextField pri = CDCExx005MainWindow.primaryInput;
		pri.setCaretPosition(2);
		// Evm.type returns true when the field's listener consumed the key, which means it
		// rejected the key: a letter is dropped and a digit is kept.
		assertTrue(Evm.type(pri, 'a'));
		assertFalse(Evm.type(pri, '5'));
		// Backspace at the start and Delete at the end of either field change nothing
		for (JTextField field : new JTextField[] { pri, CDCExx005MainWindow.auxInput }) {
			field.setCaretPosition(0);
			assertFalse(Evm.type(field, '\b'));
			field.setCaretPosition(field.getText().length());
			assertFalse(Evm.type(field, (char) KeyEvent.VK_DELETE));
		}

		// Losing focus reformats the number, dropping leading and trailing zeros; an empty field
		// becomes "0".
		pri.setText("007.500");
		Evm.loseFocus(pri);
		assertEquals("7.5", pri.getText());
		pri.setText("");
		Evm.loseFocus(pri);
		assertEquals("0", pri.getText());

		pri.setText("50");
		Evm.loseFocus(pri);
		assertTrue(Evm.await(() -> "50 MHz".equals(CDCExx005MainWindow.smartmuxlabel.getText())));
	}

	@Test
	public void hiPerformanceBoxWritesRegister0Bit27() throws Exception {
		CDCExx005MainWindow.hiPerformance.doClick();
		// Bit 23 above the address is word bit 27, ORed into the loaded register 0.
		assertEquals(0x72a000e0 | (1 << 27), Evm.board(0));
		// Waits longer than one update cycle so that the check sees the box after a refresh.
		Thread.sleep(600);
		assertTrue(CDCExx005MainWindow.hiPerformance.isSelected());
	}

	@Test
	public void syncAndPllResetLeaveTheirBitsOnTheBoard() throws Exception {
		CDCExx005MainWindow.memory.writeRegister(2, 0x01000002);
		CDCExx005MainWindow.sync.doClick();
		// The sync button leaves word bit 12 set, 0x1000, next to the other bits.
		assertEquals(0x01001002, Evm.board(2));
		CDCExx005MainWindow.pLLRESET.doClick();
		// PLL reset leaves bit 24 (0x01000000) cleared while bit 12 stays set.
		assertEquals(0x00001002, Evm.board(2));
	}

	@Test
	public void calibrationReadShowsTheBoardsWord() throws Exception {
		CDCExx005MainWindow.memory.writeRegister(2, 0x010002a2);
		Evm.window.calibratebutton.doClick();
		// The board keeps 0x2a2; the shown word is 0x2a = 42, the bits above the address nibble 2.
		assertEquals("42", CDCExx005MainWindow.CalibrationWord.getText());
		assertEquals(0x000002a2, Evm.board(2));
	}
}
