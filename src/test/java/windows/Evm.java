package windows;

import java.io.File;
import java.util.function.BooleanSupplier;

import menubar.OpenFile;
import renlalin.HeraFunctions;
import renlalin.UpdateThread;

/**
 * Test helper: builds the main window once, as main() does, on the board stand-in, and before
 * each test loads LastUsed.ini again so that every test starts from the shipped settings.
 */
public final class Evm {
	private static boolean built;
	/** The running main window, for its buttons that are not static. */
	public static CDCExx005MainWindow window;

	public static synchronized void start() throws Exception {
		if (!built) {
			window = new CDCExx005MainWindow();
			CDCExx005MainWindow.MainFrame.setVisible(true);
			built = true;
		}
		new OpenFile(new File("LastUsed.ini"));
		// one refresh of the update thread brings the window in line with the loaded settings
		new UpdateThread().refresh();
	}

	/** The word the board holds in a register. */
	public static int board(int reg) {
		return HeraFunctions.Hera_Read_SPI_DWORD(reg, 0);
	}

	/** A private component of a window, as the user sees it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object window, String name) throws Exception {
		java.lang.reflect.Field f = window.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(window);
	}

	/** Waits up to four seconds (eight update-thread cycles) for a condition. */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 40 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		return condition.getAsBoolean();
	}
}
