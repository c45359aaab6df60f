/*
 * Drives each block dialog of the main window the way a user would: it opens the dialog from its
 * button, picks list entries and presses Ok or Cancel. Then it reads the word back from the board
 * through Evm.board to check which bits were written and what the diagram labels now show.
 * Evm.start runs before every test and loads LastUsed.ini again, so each test begins from register
 * 0 = 0x72a000e0 whatever the test before it wrote. Bit positions in these comments are word bits,
 * counting the 4 address bits.
 */
package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class BlockDialogsTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void vcoDialogSelectsVco2WithAutoSelectOff() throws Exception {
		// 0x152 is address nibble 2 with 0x15 = 21 above it, so the dialog, which takes the
		// calibration word from register 2 when it opens, must show index 21.
		CDCExx005MainWindow.memory.writeRegister(2, 0x152);
		CDCExx005MainWindow.vcobutton.doClick();
		VCOFrame f = CDCExx005MainWindow.vcobutton.f;
		assertEquals(21, f.vcoCalibrationWord.getSelectedIndex());
		try {
			// Auto select starts on, so this click turns it off; otherwise ButtonsUpdate would
			// pick the VCO from the computed frequency and could override vco2.
			f.enableAutoVCO.doClick();
			f.vco2.doClick();
			f.ok.doClick();
			// SELVCO is bit 0 above the address, which is word bit 4 (0x10) of register 1.
			assertTrue((Evm.board(1) & 0x10) != 0);
			// the update thread leaves the choice alone while auto select is off
			Thread.sleep(700);
			assertTrue((Evm.board(1) & 0x10) != 0);
		} finally {
			// Turns auto select back on whatever the asserts do, so later tests see the dialog in
			// its starting state.
			f.enableAutoVCO.setSelected(true);
		}
	}

	@Test
	public void smartMuxOkWritesTheChosenReference() throws Exception {
		CDCExx005MainWindow.auxInput.setText("30");
		// (4 << 10) puts divider code 4 into bits 10-12, which is divide by 5; it turns the 25 MHz
		// input of the loaded settings into the 5 MHz expected below.
		CDCExx005MainWindow.memory.writeRegister(0, 0x72a000e0 | (4 << 10));
		SmartMuxFrame f = CDCExx005MainWindow.smartmuxbutton.f;
		CDCExx005MainWindow.smartmuxbutton.doClick();
		f.smartMUXSetting.setSelectedIndex(1);
		f.ok.doClick();
		// The SmartMux choice sits in word bits 6-7: list index 1 writes code 2 and takes the 30
		// MHz auxiliary input, while index 0 writes code 1.
		assertEquals(2, (Evm.board(0) >> 6) & 3);
		assertEquals("30 MHz", CDCExx005MainWindow.smartmuxlabel.getText());

		CDCExx005MainWindow.smartmuxbutton.doClick();
		f.smartMUXSetting.setSelectedIndex(0);
		f.ok.doClick();
		assertEquals(1, (Evm.board(0) >> 6) & 3);
		assertEquals("5 MHz", CDCExx005MainWindow.smartmuxlabel.getText());
	}

	@Test
	public void refDividerOkWritesPreDividerTimesDivider() throws Exception {
		CDCExx005MainWindow.primaryInput.setText("100");
		ReferenceFrame f = CDCExx005MainWindow.refdividerbutton.f;
		// Each row holds the pre-divider index, the divider index and the expected bits 10-13. Bit
		// 13 is the pre-divider and bits 10-12 hold the divider minus one, so {1, 3} gives 0x8 | 3
		// = 0xB, and 100 MHz / (2 x 4) gives 12.5 MHz.
		int[][] cases = { { 0, 3, 0x3 }, { 1, 0, 0x8 }, { 1, 3, 0xB } };
		String[] shown = { "25 MHz", "50 MHz", "12.5 MHz" };
		for (int i = 0; i < cases.length; i++) {
			// The dialog closes on Ok, so each round opens it again before setting its lists.
			CDCExx005MainWindow.refdividerbutton.doClick();
			f.preDivider.setSelectedIndex(cases[i][0]);
			f.refDivider.setSelectedIndex(cases[i][1]);
			f.ok.doClick();
			assertEquals(cases[i][2], (Evm.board(0) >> 10) & 0xF);
			assertEquals(shown[i], CDCExx005MainWindow.smartmuxlabel.getText());
		}
	}

	@Test
	public void inputBufferOkWritesTerminationSelectAndCoupling() throws Exception {
		CDCExx005MainWindow.inputbufferbuttonPRI.doClick();
		InputBufferFrame f = CDCExx005MainWindow.f;
		f.inputBufferTermination.setSelectedIndex(1);
		f.inputBufferSelect.setSelectedIndex(2);
		f.ACDCTermination.setSelectedIndex(1);
		f.ok.doClick();
		// The three lists own word bits 4-5 and 8-9. ~0x330 clears those four bits of the loaded
		// word and the chosen entries set bits 9, 8 and 4; every other bit must stay as loaded.
		assertEquals((0x72a000e0 & ~0x330) | (1 << 9) | (1 << 8) | (1 << 4), Evm.board(0));
	}

	@Test
	public void inputDividerSliderAndTypedValue() throws Exception {
		InputDividerFrame f = CDCExx005MainWindow.inputdividerbutton.f;
		CDCExx005MainWindow.inputdividerbutton.doClick();
		f.dividerSlider.setValue(10);
		f.ok.doClick();
		// The slider gives the divider and bits 5-12 hold it minus one, so 10 is written as 9; 25
		// MHz / 10 gives the 2.5 MHz label.
		assertEquals(9, (Evm.board(1) >> 5) & 0xFF);
		assertEquals("2.5 MHz", CDCExx005MainWindow.pfdlabel1.getText());

		CDCExx005MainWindow.inputdividerbutton.doClick();
		f.sliderValue.setText("300");
		// The focus listeners clamp the typed 300 to 256, the largest divider, whose code 255
		// fills the 8-bit field.
		Evm.loseFocus(f.sliderValue);
		assertEquals("256", f.sliderValue.getText());
		f.ok.doClick();
		assertEquals(255, (Evm.board(1) >> 5) & 0xFF);
	}

	@Test
	public void feedbackDividerOkWritesFeedbackAndBypassCodes() throws Exception {
		FeedbackDividerFrame f = CDCExx005MainWindow.feedbackdividerbutton.f;
		CDCExx005MainWindow.feedbackdividerbutton.doClick();
		assertEquals("100", f.fbDivider.getSelectedItem());
		f.fbDivider.setSelectedItem("20");
		f.bypassDivider.setSelectedItem("Disabled");
		f.ok.doClick();
		// Feedback divider 20 is written as code 3 in bits 15-22, and bypass "Disabled" as 7 in
		// bits 23-25; the codes are not the list values.
		assertEquals(3, (Evm.board(1) >> 15) & 0xFF);
		assertEquals(7, (Evm.board(1) >> 23) & 0x7);
		assertEquals("125 MHz", CDCExx005MainWindow.prescalerlabel.getText());
	}

	@Test
	public void prescalerOkWritesTheCodeOfTheListEntry() throws Exception {
		CDCExx005MainWindow.prescalerbutton.doClick();
		CDCExx005MainWindow.prescalerbutton.f.prescalerDivider.setSelectedItem("2");
		CDCExx005MainWindow.prescalerbutton.f.ok.doClick();
		// The list entry "2" is written as code 3 in bits 13-14, so the entry's text is not the
		// stored value.
		assertEquals(3, (Evm.board(1) >> 13) & 0x3);
	}

	@Test
	public void loopFilterOkWritesTheIndexAndCancelWritesNothing() throws Exception {
		LoopFilterFrame f = CDCExx005MainWindow.loopfilterbutton.f;
		CDCExx005MainWindow.loopfilterbutton.doClick();
		f.chargepumpandfilter.setSelectedIndex(7);
		f.ok.doClick();
		// The list index goes straight into bits 26-29.
		assertEquals(7, (Evm.board(1) >> 26) & 0xF);
		// Backspace at the start and Delete at the end of the part fields change nothing
		for (JTextField field : new JTextField[] { f.c4, f.r4, f.c5 }) {
			field.setCaretPosition(0);
			assertFalse(Evm.type(field, '\b'));
			field.setCaretPosition(field.getText().length());
			assertFalse(Evm.type(field, (char) KeyEvent.VK_DELETE));
		}

		CDCExx005MainWindow.loopfilterbutton.doClick();
		f.chargepumpandfilter.setSelectedIndex(3);
		f.cancel.doClick();
		// Cancel closes the dialog without writing, so index 3 never reaches the board and the 7
		// written before stays.
		assertEquals(7, (Evm.board(1) >> 26) & 0xF);
	}

	@Test
	public void lockOkWritesTheDetectWindow() throws Exception {
		Evm.window.lockbutton.doClick();
		// The main window keeps this dialog in a private field, so it is read by reflection.
		LockFrame f = Evm.field(Evm.window.lockbutton, "f");
		f.selectLock.setSelectedIndex(2);
		f.ok.doClick();
		assertEquals(2, (Evm.board(0) >> 17) & 0x3);
	}

	@Test
	public void outputDividersWriteTheirCodesAndLabels() throws Exception {
		CDCExx005MainWindow.outputdividerbutton[0].doClick();
		CDCExx005MainWindow.outputdividerbutton[0].f.divideBy.setSelectedItem("20");
		CDCExx005MainWindow.outputdividerbutton[0].f.ok.doClick();
		CDCExx005MainWindow.outputdividerbutton[1].doClick();
		CDCExx005MainWindow.outputdividerbutton[1].f.divideBy.setSelectedItem("12");
		CDCExx005MainWindow.outputdividerbutton[1].f.ok.doClick();
		// Output 0 uses bits 19-22 and output 1 uses bits 23-26; divide-by 20 is code 0xB and 12
		// is code 0xC.
		assertEquals(0xB, (Evm.board(0) >> 19) & 0xF);
		assertEquals(0xC, (Evm.board(0) >> 23) & 0xF);
		assertEquals("625 MHz / 20", CDCExx005MainWindow.outmuxlabel[0].getText());
		// 625 MHz / 20 = 31.25 MHz, shown after the buffer type of output 0.
		assertEquals("LVPECL 31.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		assertEquals("625 MHz / 12", CDCExx005MainWindow.outmuxlabel[1].getText());
	}

	@Test
	public void outputBufferSetsTypeButtonAndJumperNotice() throws Exception {
		OutputBufferFrame f = CDCExx005MainWindow.outputbufferbutton[0].f;
		CDCExx005MainWindow.outputbufferbutton[0].doClick();
		f.outputBuffer.setSelectedItem("LVCMOS");
		f.ok.doClick();
		// The buffer type of output 0 sits in bits 28-29: LVCMOS is 2 and LVPECL is 3. With LVCMOS
		// the button narrows from 52 to 26 and the jumper notice outputLabel1 is hidden.
		assertEquals(2, (Evm.board(0) >> 28) & 0x3);
		assertEquals(26, CDCExx005MainWindow.outputbufferbutton[0].width);
		assertFalse(CDCExx005MainWindow.outputLabel1.isVisible());
		assertEquals("LVCMOS  156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());

		CDCExx005MainWindow.outputbufferbutton[0].doClick();
		f.outputBuffer.setSelectedItem("LVPECL");
		f.ok.doClick();
		assertEquals(3, (Evm.board(0) >> 28) & 0x3);
		assertEquals(52, CDCExx005MainWindow.outputbufferbutton[0].width);
		assertTrue(CDCExx005MainWindow.outputLabel1.isVisible());
	}
}
