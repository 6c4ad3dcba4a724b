package com.yc.space.host;

import android.app.Activity;
import android.app.NotificationManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

/**
 * What a MIDlet runtime needs from the hosting Android activity: UI, exit, system services and the
 * main-thread handler.
 */
public interface GameHost {

	/**
	 * span is passed straight to the toast as its duration.
	 */
	public abstract void showToast(String message, int span);

	public abstract void showView(View view);

	public abstract void addEditText(EditText et);

	public abstract void exitApp();

	public abstract Activity getActivity();

	public abstract AudioManager getAudioManager();

	public abstract TelephonyManager getTelephonyManager();

	public abstract NotificationManager getNotificationManager();

	public abstract LocationManager getLocationManager();

	public abstract ConnectivityManager getConnectivityManager();

	public abstract View getGameView();

	public abstract Handler getHandler();

}
