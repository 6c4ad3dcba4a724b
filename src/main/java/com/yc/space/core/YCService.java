package com.yc.space.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Bound service that only holds a reference to the MidletManager singleton.
 */
public class YCService extends Service {

	private MidletManager manager;

	private final IBinder binder = new YCBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("DroidLibService", "OnBind: " + intent);
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = MidletManager.getInstance();
		Log.d("DroidLibService", "OnCreate");
	}

}
