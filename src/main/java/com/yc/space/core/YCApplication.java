package com.yc.space.core;

import android.app.Application;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

/**
 * Binds YCService for the lifetime of the application.
 */
public class YCApplication extends Application {

	YCService service;

	private ServiceConnection connection = new YCServiceConnection(this);

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("DroidLibApplication", "onCreate.");
		bindService(new Intent(this, YCService.class), connection,
				BIND_AUTO_CREATE);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.d("DroidLibApplication", "onTerminate.");
		// onTerminate is not called on real devices, so this unbind normally never runs.
		unbindService(connection);
	}

}
