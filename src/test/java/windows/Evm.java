package windows;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import menubar.OpenFile;
import renlalin.HeraFunctions;
import renlalin.UpdateThread;

/**
 * Test helper: builds the main window once, as main() does, on the board stand-in, and before
 * each test loads LastUsed.ini again so that every test starts from the shipped settings.
 */
public final class Evm {
	/**
	 * Set once. Later calls only reload the settings into the existing window.
	 */
	private static boolean built;
	/** The running main window, for its buttons that are not static. */
	public static CDCExx005MainWindow window;

	public static synchronized void start() throws Exception {
		if (!built) {
			// Has to run before the window is built.
			loadMouseEvent();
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
		// Reads the board rather than memory, so tests see what was actually sent.
		return HeraFunctions.Hera_Read_SPI_DWORD(reg, 0);
	}

	/** A private component of a window, as the user sees it. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object window, String name) throws Exception {
		java.lang.reflect.Field f = window.getClass().getDeclaredField(name);
		// Needed because the field is private.
		f.setAccessible(true);
		return (T) f.get(window);
	}

	/** Waits up to four seconds (eight update-thread cycles) for a condition. */
	public static boolean await(BooleanSupplier condition) throws InterruptedException {
		// 40 polls of 100 ms. The condition is checked once more after the last sleep, so a late
		// change still counts.
		for (int i = 0; i < 40 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		return condition.getAsBoolean();
	}

	/** A File, View, Tools or Help menu item, by the start of its text. */
	public static JMenuItem item(String menu, String text) {
		for (int i = 0; i < CDCExx005MainWindow.menubar.getMenuCount(); i++) {
			JMenu m = CDCExx005MainWindow.menubar.getMenu(i);
			// Only the menu whose text matches exactly is searched. getItem returns null for
			// separators, hence the null check.
			for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++)
				if (m.getItem(j) != null && m.getItem(j).getText().startsWith(text))
					return m.getItem(j);
		}
		throw new AssertionError("no menu item " + text);
	}

	/** Runs an action that shows a message dialog, closes the dialog and returns its message. */
	public static String message(Runnable action) throws Exception {
		// The action runs off the test thread, because a modal dialog blocks its caller until it
		// closes.
		Thread t = new Thread(action);
		t.start();
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing()) {
					// Takes the first dialog showing. Its first content component must be a
					// JOptionPane, or the cast throws.
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					w.dispose();
					// Waits up to five seconds for the action to return once the dialog is gone.
					t.join(5000);
					return String.valueOf(pane.getMessage());
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no message shown");
	}

	/** Runs an action that shows a file chooser, chooses the file in it and returns the action's thread. */
	public static Thread choose(Runnable action, File file) throws Exception {
		Thread t = new Thread(action);
		t.start();
		JFileChooser chooser = null;
		// Polls for up to ten seconds. If no chooser appears, chooser stays null and the next line
		// throws.
		for (int i = 0; i < 100 && chooser == null; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser)
					chooser = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
		chooser.setSelectedFile(file);
		// Approval runs on the event thread, like a click on the chooser's button.
		SwingUtilities.invokeAndWait(chooser::approveSelection);
		// Callers join this thread to wait until the action has used the file.
		return t;
	}

	/** Presses, types and releases a key in a field; true when the typed key was consumed. */
	public static boolean type(JTextField field, char c) {
		// One typed event is shared by all listeners, so a consume by any one of them is reported.
		KeyEvent typed = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c);
		// Listeners are called directly, so the field's text itself is not changed by this.
		for (KeyListener l : field.getKeyListeners()) {
			l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
			l.keyTyped(typed);
			l.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(c), c));
		}
		return typed.isConsumed();
	}

	/**
	 * Initialises MouseEvent before any window shows: a test that makes the first MouseEvent while
	 * the toolkit thread makes one for the pointer deadlocks in the JDK's class initialisation.
	 */
	public static void loadMouseEvent() throws ClassNotFoundException {
		Class.forName("java.awt.event.MouseEvent");
	}

	/** What a field's listeners do when the user leaves it. */
	public static void loseFocus(JTextField field) {
		// Only the listeners run. Focus itself does not move.
		for (FocusListener l : field.getFocusListeners())
			l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}
}
