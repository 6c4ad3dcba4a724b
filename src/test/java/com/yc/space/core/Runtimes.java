package com.yc.space.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrazo.game.jlhpcycs.JLZGActivuty;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app afresh: the runtime's static state outlives a test in the same sandbox.
 */
public final class Runtimes {

	public static void reset() throws Exception {
		YCActivity.instance = null;
		DeviceManager.plugin = null;
		RuntimeManager.current = null;
		LifecycleRegistry.clear();
		Field manager = MidletManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
	}

	/**
	 * Launches JLZGActivuty, as the launcher does, and runs what it posted.
	 */
	public static ActivityController<JLZGActivuty> start() throws Exception {
		reset();
		ActivityController<JLZGActivuty> controller = Robolectric.buildActivity(
				JLZGActivuty.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}
}
