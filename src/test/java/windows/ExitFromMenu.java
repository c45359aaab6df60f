package windows;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;

import menubar.HeraMenuBar;

/**
 * Test helper run in a child JVM by MenuTest: starts the program as its main() does, changes the
 * settings and the recent files, then chooses File > Exit as the keyboard does (the action alone)
 * or, with the argument "mouse", with the mouse (press, then the action).
 */
public class ExitFromMenu {
	public static void main(String[] args) throws Exception {
		Evm.loadMouseEvent();
		// The Exit below is expected to end this JVM, and MenuTest waits for that.
		CDCExx005MainWindow.main(args);
		CDCExx005MainWindow.primaryInput.setText("33");
		HeraMenuBar.pathItem[0].setText("recent.ini");
		JMenuItem exit = Evm.item("File", "Exit");
		// Only the program's own listeners get the press, not Swing's UI listeners.
		for (MouseListener l : exit.getMouseListeners())
			if (args[0].equals("mouse") && l.getClass().getName().startsWith("menubar."))
				l.mousePressed(new MouseEvent(exit, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
		// The action alone is what the keyboard path does. With "mouse" it follows the press
		// above.
		exit.doClick();
	}
}
