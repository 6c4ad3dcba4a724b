package com.yc.space.host;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Wraps a MIDlet so the host can start and destroy it.
 */
public abstract class MidletLauncher {

	public MIDlet midlet;
	
	private CanvasCallbacks canvasListener;

	/**
	 * The MIDlet is kept in a public field that other code reads directly.
	 */
	public MidletLauncher(MIDlet midlet) {
		this.midlet = midlet;
	}
	
	public abstract void startApp() throws MIDletStateChangeException;
	
	public void setCanvasListener(CanvasCallbacks canvasListener) {
		this.canvasListener = canvasListener;
	}
	
	public abstract void destroyApp() throws MIDletStateChangeException;

}
