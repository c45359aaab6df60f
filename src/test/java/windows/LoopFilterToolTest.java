/*
 * Checks the link to the external loop filter tool in both directions. One way is settings written
 * to CDCE62002_init.tps from the block dialogs and register 1; the other is a .tps file read back
 * into register 1 and the external part fields. It also checks how AdjustNotation turns metric
 * suffixes into plain numbers. The loop filter choice always lives in word bits 26-29 of register
 * 1.
 */
package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import menubar.LFTSave_Load;

public class LoopFilterToolTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void toolButtonWritesTheSettingsFileAndRunsTheTool() throws Exception {
		// each dialog takes the registers' values when its button opens it
		CDCExx005MainWindow.refdividerbutton.doClick();
		// Each dialog is opened and closed unchanged only so that it takes the loaded register
		// values, which the tool file then reads from it.
		CDCExx005MainWindow.refdividerbutton.f.dispose();
		CDCExx005MainWindow.inputdividerbutton.doClick();
		CDCExx005MainWindow.inputdividerbutton.f.dispose();
		CDCExx005MainWindow.feedbackdividerbutton.doClick();
		CDCExx005MainWindow.feedbackdividerbutton.f.dispose();
		CDCExx005MainWindow.prescalerbutton.doClick();
		CDCExx005MainWindow.prescalerbutton.f.dispose();
		CDCExx005MainWindow.outputdividerbutton[0].doClick();
		CDCExx005MainWindow.outputdividerbutton[0].f.dispose();

		LoopFilterFrame f = CDCExx005MainWindow.loopfilterbutton.f;
		CDCExx005MainWindow.loopfilterbutton.doClick();
		f.chargepumpandfilter.setSelectedIndex(5);
		f.loopFilterTool.doClick();

		// The file holds KEY=value lines; the asserts look for the entries only, not their order.
		List<String> settings = Files.readAllLines(new File("LoopBandwidthTool/Resources/CDCE62002_init.tps").toPath());
		assertTrue(settings.containsAll(Arrays.asList("SELECTED=5", "C2ext=10n", "FREF=25M",
				"RDIVIDER=4", "NDIVIDER=100", "PDIVIDER=3", "MDIVIDER=4")));
		// Starting the tool also writes the dialog's selection, 5, to register 1.
		assertEquals(5, (Evm.board(1) >> 26) & 0xF);
		// the wait window is hidden only once the desktop has opened the tool
		assertFalse(f.pleaseWaitFrame.isVisible());
		f.dispose();
	}

	@Test
	public void toolsMenuItemWritesTheLoopFilterOfRegister1() throws Exception {
		LoopFilterFrame f = CDCExx005MainWindow.loopfilterbutton.f;
		f.chargepumpandfilter.setSelectedIndex(0); // what the dialog showed last
		// 0xC3FFFFFF clears bits 26-29 of the loaded word and 12 goes in their place, while the
		// dialog still shows 0. The menu item must therefore take its selection from register 1,
		// not from the dialog.
		CDCExx005MainWindow.memory.writeRegister(1, (0x8389a061 & 0xC3FFFFFF) | (12 << 26));
		Evm.item("Tools", "Loop Filter Tool").doClick();
		List<String> settings = Files.readAllLines(new File("LoopBandwidthTool/Resources/CDCE62002_init.tps").toPath());
		assertTrue(settings.contains("SELECTED=12"));
		assertEquals(12, (Evm.board(1) >> 26) & 0xF);
	}

	@Test
	public void metricSuffixesMoveTheDecimalPoint() {
		LFTSave_Load tool = CDCExx005MainWindow.menubar.LFTool;
		// k multiplies by 1000 and m divides by 1000, and the result is written without a leading
		// zero, as ".0015" shows.
		assertEquals("2200", tool.AdjustNotation("2.2k"));
		assertEquals(".0015", tool.AdjustNotation("1.5m"));
		assertEquals("15000", tool.AdjustNotation("15k"));
		assertEquals(".012", tool.AdjustNotation("12m"));
	}

	@Test
	public void settingsReadBackMoveRegister1AndTheExternalParts() throws Exception {
		File file = File.createTempFile("tool", ".tps");
		file.deleteOnExit();
		// The first line is the tool's header and the rest are KEY=value pairs, as the tool writes
		// them.
		Files.write(file.toPath(), Arrays.asList("Texas Instruments PLL Loop Filter Simulator Ver. 1.0.3",
				"SELECTED=9", "C2ext=22n", "R2ext=2.2k", "C1ext=330p", "FREF=25M"));
		CDCExx005MainWindow.menubar.LFTool.OpenTPSFFile(file);
		assertEquals(9, (Evm.board(1) >> 26) & 0xF);
		// Only bits 26-29 change; the rest of register 1 keeps the loaded word 0x8389a061.
		assertEquals(0x8389a061 & 0xC3FFFFFF, Evm.board(1) & 0xC3FFFFFF);
		LoopFilterFrame f = CDCExx005MainWindow.loopfilterbutton.f;
		// C2ext goes to c4, R2ext to r4 and C1ext to c5.
		assertEquals("22n", f.c4.getText());
		assertEquals("2.2k", f.r4.getText());
		assertEquals("330p", f.c5.getText());
	}
}
