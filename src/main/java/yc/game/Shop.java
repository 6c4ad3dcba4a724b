package yc.game;

public final class Shop
{
	/**
	 * Weapons 1 to 4 are locked until bought.
	 */
	public static boolean weaponLocked[] = { false, true, true, true, true };

	public static boolean reviveDialogOpen = false;
}
