package com.yc.space.host;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Returns true once the URL is handed off. Throws when the scheme is not handled.
 */
public interface UrlOpener {

	public boolean openUrl(String url) throws ConnectionNotFoundException;

}
