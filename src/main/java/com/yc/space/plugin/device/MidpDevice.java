package com.yc.space.plugin.device;

import android.content.res.AssetManager;

import com.yc.space.core.MidletManager;
import com.yc.space.core.YCActivity;
import com.yc.space.plugin.DevicePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.microedition.lcdui.Displayable;

/**
 * The MIDP device: system properties, game resources from the assets' bin/ folder, and the
 * current screen.
 */
public final class MidpDevice implements DevicePlugin {

	private Displayable current;

	/**
	 * Each device property becomes a system property, which MIDlets read with
	 * System.getProperty.
	 */
	public final void loadProperties(Properties properties) {
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			System.setProperty((String) e.getKey(), (String) e.getValue());
		}
	}

	public final InputStream openResource(String key) throws IOException {
		if (key.startsWith("/")) {
			key = key.substring(1);
		}
		AssetManager assets = YCActivity.getAppResources() != null ? YCActivity
				.getAppResources().getAssets() : YCActivity.instance.getAssets();
		return assets.open("bin/" + key);
	}

	public final Displayable getCurrentDisplayable() {
		return current;
	}

	public final void setCurrentDisplayable(Displayable displayable) {
		current = displayable;
		MidletManager.getInstance().getHost().showView(displayable.getView());
		displayable.showNotify();
	}

	public final void pauseDisplay() {
		current.hideNotify();
	}

	public final void resumeDisplay() {
		current.showNotify();
	}

	public final void release() {
		current = null;
	}

}
