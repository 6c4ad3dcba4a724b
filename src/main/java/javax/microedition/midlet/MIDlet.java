package javax.microedition.midlet;

import com.yc.space.host.MidletLauncher;

/**
 * A MIDP application. The host starts and destroys it through its MidletLauncher.
 */
public abstract class MIDlet {

	protected abstract void startApp() throws MIDletStateChangeException;

	protected abstract void destroyApp(boolean unconditional)
			throws MIDletStateChangeException;

	public final MidletLauncher getMidletAccess() {
		return new MidletLauncher(this) {
			public void startApp() throws MIDletStateChangeException {
				MIDlet.this.startApp();
			}

			public void destroyApp() throws MIDletStateChangeException {
				MIDlet.this.destroyApp(true);
			}
		};
	}

}
