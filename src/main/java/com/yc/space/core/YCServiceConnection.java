package com.yc.space.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps the bound YCService in the application while the connection lasts.
 */
final class YCServiceConnection implements ServiceConnection {

	final YCApplication application;

	YCServiceConnection(YCApplication application) {
		this.application = application;
	}

	public final void onServiceConnected(ComponentName name, IBinder binder) {
		// A host that hands back no YCBinder leaves the service unknown.
		application.service = binder instanceof YCBinder ? ((YCBinder) binder).service : null;
	}

	public final void onServiceDisconnected(ComponentName name) {
		application.service = null;
	}
}
