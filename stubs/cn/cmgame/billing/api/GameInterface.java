package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Stand-in for the carrier billing SDK's GameInterface, a billing service that is not rebuilt
 * here. Billing answers unpaid (code 2) unless a test's own call to setPaid says otherwise; the
 * exit dialog is a plain confirm dialog; more games only shows a toast and uses no network.
 */
public final class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface IExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static boolean paid = false;

	private static boolean musicEnabled = true;

	/**
	 * For tests only: whether the next billings answer paid (1) instead of failed (2).
	 */
	public static void setPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	/**
	 * For tests only: the music setting that isMusicEnabled answers.
	 */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}

	public static void exit(Activity activity, final IExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				}).show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void viewMoreGames(Activity activity) {
		Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
	}
}
