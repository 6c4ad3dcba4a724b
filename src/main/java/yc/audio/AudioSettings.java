package yc.audio;

public final class AudioSettings
{
	/**
	 * Follows the billing SDK's music setting, set by YCActivity.onCreate.
	 */
	public static boolean musicEnabled = true;
}
