package com.yc.space.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.yc.space.host.GameHost;
import com.yc.space.host.MidletLauncher;
import com.yc.space.host.UrlOpener;
import com.yc.space.plugin.gcf.util.SmsListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

/**
 * Lazy singleton that reads the MIDlet entries from the manifest, then launches, pauses, resumes
 * and destroys the current MIDlet. It is not thread-safe.
 */
public final class MidletManager {

	private static MidletManager instance;

	private MidletLauncher currentMidlet;
	private GameHost host;
	private boolean autoStart = true;
	private boolean paused = false;
	/**
	 * Starts out true; it becomes false only after launchMidletClass succeeds.
	 */
	private boolean destroyed = true;
	private UrlOpener urlOpener;
	private SmsListener gcfHelper;

	/**
	 * MIDP 组件列表
	 */
	Map midletClasses = new LinkedHashMap();
	/**
	 * As a JAD file we use MANIFEST file /META-INF/MANIFEST.MF.
	 * 
	 */
	private Map manifestAttributes = new LinkedHashMap();

	String currentMidletClass;

	private MidletManager() {
	}

	public static final MidletManager getInstance() {
		if (instance == null) {
			instance = new MidletManager();
		}
		return instance;
	}

	public static void initRecordStore(Activity activity) {
		RecordStore.initRecordStore(activity);
	}

	/**
	 * Returns false for a null launcher or when startApp throws. The launcher becomes current
	 * before startApp runs.
	 */
	private boolean startMidlet(MidletLauncher midlet) {
		try {
			if (midlet!= null) {
				currentMidlet = midlet;
				currentMidlet.startApp();
				FeatureManager.startFeatures();
			}else{
				Log.w("JAM","Start Null MIDlet.");
				return false;
			}
			
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w("JAM", "StartApp exception!"+ e.toString());
			return false;
		}

		Log.d("JAM", "StartApp " + midlet.midlet.getClass().getName());

		return true;
	}

	/**
	 * On failure, currentMidlet keeps its previous value and startMidlet still runs, returning
	 * false when that value is null.
	 */
	final void launchMidletClass(String midletClass) {
		try {
			MIDlet midlet = (MIDlet) Class.forName(midletClass).newInstance();
			currentMidlet = midlet.getMidletAccess();
			FeatureManager.startFeatures();
			this.destroyed = false;
		} catch (Exception e) {
			Log.w("JAM", e.toString());
			host.showToast("", Toast.LENGTH_SHORT);
		}

		startMidlet(currentMidlet);
	}

	public final String getAttribute(String key) {
		return (String) manifestAttributes.get(key);
	}

	public final void setUrlOpener(UrlOpener opener) {
		this.urlOpener = opener;
	}

	public final void setHost(YCActivity activity) {
		host = activity;
	}

	public final void setGcfHelper(SmsListener gcfHelper) {
		this.gcfHelper = gcfHelper;
	}

	/**
	 * Lines that match MIDlet-<digit> are parsed as "name, icon, class", split at the first and
	 * last comma. For example, "MIDlet-1: Game, /i.png, a.Main" maps Game to a.Main. All other
	 * name:value lines are stored as attributes.
	 */
	public final void readManifest() {
		try {
			InputStream in = host.getActivity().getAssets().open("META-INF/MANIFEST.MF");
			BufferedReader manifest = new BufferedReader(new InputStreamReader(
					in, "UTF-8"));
			String str;
			Log.d("JAM", "Start to analyze META-INF/MANIFEST.MF.");
			while ((str = manifest.readLine()) != null) {
				int ix = str.indexOf(':');

				if (ix >= 0) {
					String name = str.substring(0, ix).trim();
					String value = str.substring(ix + 1).trim();
					// A MIDlet line with fewer than two commas is logged and skipped.
					if (Pattern.compile("\\bMIDlet-\\d").matcher(str).find()) {
						int p1 = value.indexOf(',');
						int p2 = value.lastIndexOf(',');
						if (p1 < 0 || p2 == p1) {
							Log.w("JAM", "The midlet " + name + ":" + value
									+ " where p1=" + p1 + " p2=" + p2);
							continue;
						}
						String midletName = value.substring(0, p1).trim();
						String midletClass = value.substring(p2 + 1).trim();

						midletClasses.put(midletName, midletClass);
						Log.d("JAM", "The midlet " + str + " has added.");
					} else {
						manifestAttributes.put(name, value);
					}
				}
			}
			manifest.close();

			// With no MIDlets, a toast is shown. With exactly one, it is launched directly. With
			// several, the user picks one from a list.
			if (midletClasses.isEmpty()) {
				Log.w("JAM", "No midlets found in MANIFEST.MF.");
				Toast.makeText(this.host.getActivity(), "", Toast.LENGTH_LONG).show();
			} else if (midletClasses.size() == 1) {
				currentMidletClass = (String) midletClasses.values().toArray()[0];
				if (autoStart) {
					launchMidletClass(currentMidletClass);
				}
			} else {
				String[] keys = new String[midletClasses.keySet().size()];
				midletClasses.keySet().toArray(keys);
				AlertDialog.Builder b = new AlertDialog.Builder(host.getActivity());

				b.setTitle("");
				b.setItems(keys, new MidletSelectListener(this, keys));
				AlertDialog d = b.create();
				d.show();
			}
		} catch (IOException e) {
			Log.w("JAM", "MANIFEST.MF may not exist or invalid.");
			host.showToast("", 2000);
		}
	}

	public final boolean openUrl(String url)
			throws ConnectionNotFoundException {
		if(urlOpener!=null){
			return urlOpener.openUrl(url);
		}else{
			return false;
		}
	}

	/**
	 * destroyApp runs at most once per launch. The manifest maps are cleared even when no MIDlet
	 * is current, so readManifest must run again before a relaunch.
	 */
	public final void destroyMidlet() {
		try {
			if (currentMidlet != null && !destroyed) {
				destroyed = true;
				currentMidlet.destroyApp();
				FeatureManager.startFeatures();
				Log.d("JAM", "DestroyApp " + currentMidlet.midlet.getClass().getName());
			}
			manifestAttributes.clear();
			midletClasses.clear();
		} catch (MIDletStateChangeException e) {
			e.printStackTrace();
			Log.w("JAM",e.toString());
		}
	}

	public final void exit() {
		host.exitApp();
	}

	/**
	 * Called when the Activity has been paused.
	 */
	public final void pauseMidlet() {
		if (currentMidlet != null && !paused) {
			paused = true;
			FeatureManager.startFeatures();
			if (DeviceManager.plugin.getCurrentDisplayable() != null) {
				DeviceManager.plugin.pauseDisplay();
			}
			Log.d("JAM", "PauseApp "
					+ currentMidlet.midlet.getClass().getName());
		}

	}

	/**
	 * Called when the Activity has been resumed.
	 */
	public final void resumeMidlet() {
		// Focus is given back to the current displayable's view before the display is resumed.
		if (currentMidlet != null && paused) {
			paused = false;
			FeatureManager.startFeatures();

			Displayable d = DeviceManager.plugin.getCurrentDisplayable();
			if (d != null && d.getView() != null) {
				d.getView().requestFocus();
				DeviceManager.plugin.resumeDisplay();
			}
			Log.d("JAM", "ResumeApp "
					+ currentMidlet.midlet.getClass().getName());
		}
	}

	public final MidletLauncher getCurrentMidlet() {
		return currentMidlet;
	}

	public final boolean isAutoStart() {
		return autoStart;
	}

	public final GameHost getHost() {
		return host;
	}

	public final SmsListener getGcfHelper() {
		return gcfHelper;
	}

	public final boolean isPaused() {
		return paused;
	}

	public final boolean isDestroyed() {
		return destroyed;
	}

}
