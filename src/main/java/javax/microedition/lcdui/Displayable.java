package javax.microedition.lcdui;

import android.view.View;

/**
 * A screen that the device can make current. It is shown through its Android view.
 */
public abstract class Displayable {

	public abstract View getView();

	/**
	 * Called when the screen is shown.
	 */
	public void showNotify() {
	}

	/**
	 * Called when the screen is hidden.
	 */
	public void hideNotify() {
	}

}
