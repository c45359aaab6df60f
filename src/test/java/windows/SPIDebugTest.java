package windows;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class SPIDebugTest {

	@Before
	public void start() throws Exception {
		Evm.start();
	}

	@Test
	public void bitsWindowBoxWritesItsBit() throws Exception {
		SPIDebugInterfaceFrame spi = CDCExx005MainWindow.menubar.spidebuginterfaceframe;
		spi.bits[0].doClick();
		RegisterFrame bits = spi.registerframe[0];
		assertEquals("HIPERORMANCE", bits.bit[23].getText());
		bits.bit[23].doClick();
		assertEquals(0x72a000e0 | (1 << 27), Evm.board(0));
		assertEquals("7aa000e0", SPIDebugInterfaceFrame.register[0].getText());
		bits.setVisible(false);
	}
}
