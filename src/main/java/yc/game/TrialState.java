package yc.game;

public final class TrialState
{
	/**
	 * Set only by a paid full game (item 0), also when it is read back from the save.
	 */
	public static boolean unlocked = false;
}
