package yc.game;

/**
 * A text floating on the screen at x, y.
 */
public final class FloatingText
{
	public final int type;

	public final String text;

	public final int x;

	public final int y;

	public FloatingText(int type, String text, int x, int y)
	{
		this.type = type;
		this.text = text;
		this.x = x;
		this.y = y;
	}
}
