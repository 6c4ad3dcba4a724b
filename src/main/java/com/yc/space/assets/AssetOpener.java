package com.yc.space.assets;

import com.yc.space.core.DeviceManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a resource through the current device plugin.
 */
public final class AssetOpener {

	/**
	 * Returns null when the plugin throws IOException, so callers must check for null.
	 */
	public static InputStream openAsset(String key) {
		InputStream is = null;
		try {
			is = DeviceManager.plugin.openResource(key);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return is;
	}

}
