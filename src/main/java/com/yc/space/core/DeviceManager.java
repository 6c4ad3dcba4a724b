package com.yc.space.core;

import android.app.Activity;
import android.util.Log;

import com.yc.space.plugin.DevicePlugin;
import com.yc.space.plugin.device.MidpDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Creates the single device plugin and loads its properties from an asset.
 */
public final class DeviceManager {

	private static String deviceType;

	public static DevicePlugin plugin;

	public static final DevicePlugin createDevice(Activity activity) {

		if (deviceType == null) {
			deviceType = "MIDPDevice";
		}

		try {

			// If instantiation fails, plugin stays as it was, and may be null when loadProperties
			// is called below.
			plugin = MidpDevice.class.newInstance();

		} catch (IllegalAccessException e) {
			Log.w("DeviceManager", e.toString());
			e.printStackTrace();
		} catch (InstantiationException e) {
			Log.w("DeviceManager", e.toString());
			e.printStackTrace();
		}

		Properties deviceProperties = new Properties();
		try {
			InputStream is = null;
			// Resources set by the activity take priority over the activity's own assets.
			if (YCActivity.getAppResources()!=null) {
				is = YCActivity.getAppResources().getAssets().open("bin/ddata.png");
			} else {
				is = activity.getAssets().open("bin/ddata.png");
			}
			if (is != null) {
				// The asset is parsed as a java.util.Properties text file. A missing asset leaves
				// the properties empty.
				deviceProperties.load(is);
				is.close();
			}
		} catch (IOException e) {
			Log.w("DeviceManager", e.toString());
			e.printStackTrace();
		}
		plugin.loadProperties(deviceProperties);

		return plugin;
	}
}
