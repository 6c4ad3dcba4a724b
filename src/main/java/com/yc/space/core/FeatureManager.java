package com.yc.space.core;

import android.util.Log;

import com.yc.space.plugin.FeaturePlugin;

import java.util.Iterator;
import java.util.Vector;

/**
 * Static list of feature plugins. Nothing is ever added to features.
 */
public final class FeatureManager {

	private static Vector features = new Vector();

	/**
	 * Only walks the list; it does not call anything on the features.
	 */
	public static void startFeatures() {
		if (features.isEmpty()) {
			return;
		}

		for (Iterator iterator = features.iterator(); iterator.hasNext();) {
			iterator.next();
		}
	}

	/**
	 * Only logs each feature's name.
	 */
	protected static void destroyFeatures() {
		if (features.isEmpty()) {
			return;
		}

		FeaturePlugin feature;
		for (Iterator iterator = features.iterator(); iterator.hasNext();) {
			feature = (FeaturePlugin) iterator.next();
			Log.d("FeatureManager", feature.getName() + " has destroyed.");
		}
	}

}
