package com.yc.space.core;

import javax.microedition.midlet.MIDlet;

/**
 * A MIDlet that counts its starts.
 */
public class ProbeMidlet extends MIDlet {

	static int started = 0;

	protected void startApp() {
		started++;
	}

	protected void destroyApp(boolean unconditional) {
	}
}
