package yc.game;

import java.util.Vector;

public final class GameState
{
	/**
	 * The game's event flags; the same array as SaveData.data, so that they are saved. Flag 51
	 * is set when the full game is bought.
	 */
	public static byte eventFlags[] = SaveData.data;

	public static byte state = 0;

	public static int potionCount = 0;

	public static boolean lowPotionPrompt = false;

	public static Player player = new Player();

	public static Vector floatingTexts = new Vector();

	public static int viewX = 0;

	public static boolean noticeVisible = false;

	public static String noticeText = null;

	public static void setState(byte newState)
	{
		state = newState;
	}
}
