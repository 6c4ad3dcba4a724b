package com.yc.space.core;

import android.os.Binder;

/**
 * The binder that YCService hands to its clients.
 */
final class YCBinder extends Binder {

	final YCService service;

	YCBinder(YCService service) {
		this.service = service;
	}
}
