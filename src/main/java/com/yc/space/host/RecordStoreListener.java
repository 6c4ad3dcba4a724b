package com.yc.space.host;

import javax.microedition.rms.RecordListener;

/**
 * Record listener that is also told when a store opens and closes.
 */
public interface RecordStoreListener extends RecordListener {

	public void onStoreOpened();

	public void onStoreClosed();

}
