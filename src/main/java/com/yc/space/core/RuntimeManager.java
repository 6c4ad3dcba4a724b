package com.yc.space.core;

import android.app.Activity;

import com.yc.space.plugin.gcf.GcfHelper;

/**
 * The runtime of the current activity: registers the GCF helper that receives intercepted SMS.
 */
public final class RuntimeManager {

	public static RuntimeManager current;

	public static void init(Activity activity) {
		current = new RuntimeManager();
		MidletManager.getInstance().setGcfHelper(new GcfHelper());
	}

	public final void release() {
		MidletManager.getInstance().setGcfHelper(null);
	}
}
