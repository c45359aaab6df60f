package renlalin;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * A panel whose preferred size is given as (height, width); pack() sizes the frames from it.
 */
public class MyPanel extends JPanel 
{
	private static final long serialVersionUID = 1L;

	public MyPanel()
	{
		super();
	}

	/**
	 * The order is height first, then width, the reverse of Dimension.
	 */
	public MyPanel(int height, int width)
	{
		super();
		setPreferredSize(new Dimension(width, height));
	}
}
