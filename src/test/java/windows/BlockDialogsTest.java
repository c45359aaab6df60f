package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class BlockDialogsTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void vcoDialogSelectsVco2WithAutoSelectOff() throws Exception {
		CDCExx005MainWindow.memory.writeRegister(2, 0x152);
		CDCExx005MainWindow.vcobutton.doClick();
		VCOFrame f = CDCExx005MainWindow.vcobutton.f;
		assertEquals(21, f.vcoCalibrationWord.getSelectedIndex());
		try {
			f.enableAutoVCO.doClick();
			f.vco2.doClick();
			f.ok.doClick();
			assertTrue((Evm.board(1) & 0x10) != 0);
			// the update thread leaves the choice alone while auto select is off
			Thread.sleep(700);
			assertTrue((Evm.board(1) & 0x10) != 0);
		} finally {
			f.enableAutoVCO.setSelected(true);
		}
	}

	@Test
	public void smartMuxOkWritesTheChosenReference() throws Exception {
		CDCExx005MainWindow.auxInput.setText("30");
		CDCExx005MainWindow.memory.writeRegister(0, 0x72a000e0 | (4 << 10));
		SmartMuxFrame f = CDCExx005MainWindow.smartmuxbutton.f;
		CDCExx005MainWindow.smartmuxbutton.doClick();
		f.smartMUXSetting.setSelectedIndex(1);
		f.ok.doClick();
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
		int[][] cases = { { 0, 3, 0x3 }, { 1, 0, 0x8 }, { 1, 3, 0xB } };
		String[] shown = { "25 MHz", "50 MHz", "12.5 MHz" };
		for (int i = 0; i < cases.length; i++) {
			CDCExx005MainWindow.refdividerbutton.doClick();
			f.preDivider.setSelectedIndex(cases[i][0]);
			f.refDivider.setSelectedIndex(cases[i][1]);
			f.ok.doClick();
			assertEquals(cases[i][2], (Evm.board(0) >> 10) & 0xF);
			assertEquals(shown[i], CDCExx005MainWindow.smartmuxlabel.getText());
		}
	}
}
