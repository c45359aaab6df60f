/*
 * A label used as a status bar, with a preferred size of 1000 by 25 pixels, that starts with
 * "Ready" and puts one leading space before each message.
 */
package menubar;

import java.awt.Dimension;

import javax.swing.JLabel;

public class StatusBar extends JLabel {

  private static final long serialVersionUID = 1L;

  public StatusBar() {
    super();
    super.setPreferredSize(new Dimension(1000, 25));
    setMessage("Ready");
  }

  public void setMessage(String message) {
    setText(" " + message);
  }
}
