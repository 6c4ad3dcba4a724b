package com.yc.space.core;

import com.yc.space.host.Lifecycle;

/**
 * The host activity's lifecycle, registered in LifecycleRegistry.
 */
final class HostLifecycle implements Lifecycle {

	final YCActivity activity;

	HostLifecycle(YCActivity activity) {
		this.activity = activity;
	}
}
