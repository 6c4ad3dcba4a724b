package com.yc.space.core;

import com.yc.space.host.Lifecycle;

import java.util.Vector;

/**
 * Static registry of lifecycles with no duplicates, newest first.
 */
public final class LifecycleRegistry {
	private final static Vector lifecycles = new Vector();
	private final static Vector pausedLifecycles = new Vector();

	/**
	 * Compared with equals, so a lifecycle that is already registered is ignored.
	 */
	public static void register(Lifecycle lifecycle) {
		if (!lifecycles.contains(lifecycle)) {
			lifecycles.insertElementAt(lifecycle, 0);
		}
	}

	public static boolean isEmpty() {
		return lifecycles.isEmpty();
	}

	public static void clear() {
		lifecycles.removeAllElements();
		pausedLifecycles.removeAllElements();
	}

}
