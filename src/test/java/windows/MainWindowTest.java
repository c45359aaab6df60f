package windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class MainWindowTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void startShowsTheDiagramOfLastUsedSettings() throws Exception {
		assertTrue(Evm.await(() -> "1875 MHz".equals(CDCExx005MainWindow.vco.getText())));
		assertEquals(0x72a000e0, Evm.board(0));
		assertEquals("25 MHz", CDCExx005MainWindow.smartmuxlabel.getText());
		assertEquals("6.25 MHz", CDCExx005MainWindow.pfdlabel1.getText());
		assertEquals("LVPECL 156.25 MHz", CDCExx005MainWindow.odivlabel[0].getText());
		assertEquals("LVDS 125 MHz", CDCExx005MainWindow.odivlabel[1].getText());
	}
}
