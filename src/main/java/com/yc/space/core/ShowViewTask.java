package com.yc.space.core;

import android.view.View;

/**
 * Posted by showView: on the main thread, makes the view the frame layout's only child and the
 * activity's game view, and gives it focus.
 */
final class ShowViewTask implements Runnable {

	final YCActivity activity;

	final View view;

	ShowViewTask(YCActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	public final void run() {
		activity.frameLayout.removeAllViews();
		activity.frameLayout.addView(view);
		activity.gameView = view;
		// The frame layout becomes the content view the first time only.
		if (activity.frameLayout.getParent() == null) {
			activity.setContentView(activity.frameLayout);
		}
		view.requestFocus();
	}
}
