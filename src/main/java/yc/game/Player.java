package yc.game;

public final class Player
{
	/**
	 * 2 and 3 are the current and the full life, 4 and 5 the current and the full magic.
	 */
	public int stats[] = new int[6];

	public int level = 1;

	public int flags = 0;

	public short action = 0;

	public void addLevels(int levels)
	{
		level += levels;
	}

	public void clearFlag(int flag)
	{
		flags &= ~flag;
	}

	public void setAction(short newAction)
	{
		action = newAction;
	}
}
