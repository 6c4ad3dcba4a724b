package com.yc.space.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.yc.space.host.GameHost;
import com.yc.space.host.UrlOpener;

import dalvik.system.VMRuntime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.microedition.io.ConnectionNotFoundException;

import yc.audio.AudioSettings;

/**
 * The single Android activity that hosts the MIDlet runtime. It serves as the GameHost and
 * UrlOpener for MidletManager.
 */
public class YCActivity extends Activity implements Handler.Callback, GameHost,
		UrlOpener {

	public static String resourceBase;

	/**
	 * Set by each onCreate to the newest activity. The system-service getters dereference it, so
	 * they fail before onCreate has run.
	 */
	public static Activity instance;

	private static Resources resources;

	private final Handler handler = new Handler(this);

	FrameLayout frameLayout;

	View gameView;

	public MidletManager midletManager = MidletManager.getInstance();

	protected static final String TAG = "DroidLib";

	boolean exiting = false;

	/**
	 * Edit texts registered through addEditText, with no duplicates.
	 */
	ArrayList editTexts = new ArrayList();

	public static Resources getAppResources() {
		return resources;
	}

	/**
	 * The exiting flag makes sure the SDK exit dialog is requested only once, however many times
	 * Back is pressed.
	 */
	public final void confirmExit() {
		if (!exiting) {
			GameInterface.exit(this, new ExitCallback(this));
			exiting = true;
		}
	}

	@Override
	public final void showView(View view) {
		// The frame layout is created lazily, on the first call only. The view itself is shown
		// later by a task posted to the main handler.
		if (frameLayout == null) {
			frameLayout = new FrameLayout(instance);
			frameLayout.setBackgroundColor(Color.BLACK);
			frameLayout.setId(792998026);
			ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT);
			frameLayout.setLayoutParams(p);
		}

		handler.post(new ShowViewTask(this, view));
	}

	@Override
	public final void addEditText(EditText et) {
		if (!editTexts.contains(et)) {
			editTexts.add(et);
		}
	}

	@Override
	public final void showToast(String message, int span) {
		Toast.makeText(this, message, span).show();
	}

	@Override
	public final boolean openUrl(String url)
			throws ConnectionNotFoundException {
		if (url.startsWith("http://")) {
			// launch web browser
			Uri uri = Uri.parse(url);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));

		}
		else if (url.startsWith("tel:")) {
			// open the dialer
			Uri uri = Uri.parse(url);
			startActivity(new Intent(Intent.ACTION_DIAL, uri));
		} else {
			Log.w(TAG, "Not supported " + url);
			throw new ConnectionNotFoundException(url);
		}
		return true;
	}

	@Override
	public final void exitApp() {
		// Teardown order: cancel notifications 254 and 255, destroy features, release the device
		// plugin and the runtime, clear the lifecycles, then finish and kill the process.
		// System.exit normally does not return, so the killProcess call is a fallback.
		getNotificationManager().cancel(254);
		getNotificationManager().cancel(255);
		FeatureManager.destroyFeatures();
		DeviceManager.plugin.release();
		RuntimeManager.current.release();
		LifecycleRegistry.clear();
		System.gc();
		finish();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public final Activity getActivity() {
		// Falls back to this activity before instance has been set.
		return instance != null ? instance : this;
	}

	@Override
	public final AudioManager getAudioManager() {
		return (AudioManager) instance.getSystemService(Context.AUDIO_SERVICE);
	}

	@Override
	public final TelephonyManager getTelephonyManager() {
		return (TelephonyManager) instance
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public final NotificationManager getNotificationManager() {
		return (NotificationManager) instance
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public final LocationManager getLocationManager() {
		return (LocationManager) instance
				.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public final ConnectivityManager getConnectivityManager() {
		return (ConnectivityManager) instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false leaves every message to the Handler's default handling.
		return false;
	}

	@Override
	public final View getGameView() {
		return gameView;
	}

	@Override
	public final Handler getHandler() {
		return handler;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.d(TAG, "Configuration changed.");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs for every activity instance, and each one becomes the instance.
		super.onCreate(savedInstanceState);
		instance = this;

		// 音乐开关跟随计费SDK设置
		AudioSettings.musicEnabled = GameInterface.isMusicEnabled();

		Log.d(TAG, "OnCreate.");
		try {
			// On a fresh launch the bundle is null. The NPE is caught and printed, and
			// resourceBase stays as it was.
			resourceBase = savedInstanceState.getString("RES_BASE");
		} catch (Exception e) {
			System.out.print(e.getMessage());
		}

		// The host must be set before readManifest, which uses it to reach the assets.
		midletManager.setHost(this);

		Log.d(TAG, "Bind Activity success.");
		midletManager.setUrlOpener(this);
		MidletManager.initRecordStore(this);
		Log.d(TAG, "RMS initilized complete.");

		// Low memory
		VMRuntime.getRuntime().setMinimumHeapSize(12 * 1024 * 1024); // 12 megabytes
		VMRuntime.getRuntime().setTargetHeapUtilization(0.75f);

		// Window flags are set here, but requestWindowFeature must come before any content is set
		// or Android throws.
		getWindow().setBackgroundDrawable(null);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Lifecycles are registered only once per process. Register inserts at the front, so
		// MidletLifecycle comes before HostLifecycle.
		if (LifecycleRegistry.isEmpty()) {
			LifecycleRegistry.register(new HostLifecycle(this));
			LifecycleRegistry.register(new MidletLifecycle(this));
		}

		// The device plugin must exist before the MIDlet starts, because pause, resume and asset
		// opening read DeviceManager.plugin.
		DeviceManager.createDevice(this);
		Log.d(TAG, "DeviceManager.loadDevice(this);");

		RuntimeManager.init(this);

		// The manifest is read, and a MIDlet launched, only when none is already running, for
		// example after the activity is recreated.
		if (midletManager.getCurrentMidlet() == null) {
			Log.d(TAG, "No current MIDlet load. Start to request MIDlet Launcher.");
			midletManager.readManifest();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "OnDestroy.");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press opens the exit confirmation. Repeated key events fall through to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLowMemory() {
		ActivityManager am = (ActivityManager) instance
				.getSystemService(Context.ACTIVITY_SERVICE);
		List procInfos = am.getRunningAppProcesses();
		int myPid = android.os.Process.myPid();
		Iterator it = procInfos.iterator();
		while (it.hasNext()) {
			ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) it
					.next();
			// kill other processes that run in the background
			if (procInfo.pid != myPid
					&& procInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE) {
				android.os.Process.killProcess(procInfo.pid);
				Log.d(TAG, "Kill background process:" + procInfo.processName
						+ " pid:" + procInfo.pid);
			}
		}
		super.onLowMemory();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing is skipped when no MIDlet is current or it is already paused.
		midletManager.pauseMidlet();
		Log.d(TAG, "OnPause.");
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		Log.d(TAG, "OnRestart.");
	}

	@Override
	protected void onResume() {
		super.onResume();
		midletManager.resumeMidlet();
		if (frameLayout != null)
			frameLayout.invalidate();

		Log.d(TAG, "OnResume.");
	}

	@Override
	protected void onStart() {
		Log.d(TAG, "OnStart.");

		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.d(TAG, "OnStop.");
	}

}
