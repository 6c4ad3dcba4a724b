package com.yc.space.core;

import cn.cmgame.billing.api.GameInterface;

/**
 * Answers the SDK exit dialog: confirm destroys the current MIDlet and exits, cancel lets the
 * next Back ask again.
 */
final class ExitCallback implements GameInterface.IExitCallback {

	final YCActivity activity;

	ExitCallback(YCActivity activity) {
		this.activity = activity;
	}

	public final void onConfirmExit() {
		activity.midletManager.destroyMidlet();
		activity.midletManager.exit();
	}

	public final void onCancelExit() {
		activity.exiting = false;
	}
}
