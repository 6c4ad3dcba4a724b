package com.yc.space.host;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A view backed by a bitmap that can be given bounds.
 */
public interface BitmapView {
	
	void setBounds(Rect rect);
	
	View getView();

	Bitmap getBitmap();

	boolean isReady();

}
