package com.yc.space.core;

import com.yc.space.host.Lifecycle;

/**
 * The MIDlet's lifecycle in the host activity, registered in LifecycleRegistry.
 */
final class MidletLifecycle implements Lifecycle {

	final YCActivity activity;

	MidletLifecycle(YCActivity activity) {
		this.activity = activity;
	}
}
