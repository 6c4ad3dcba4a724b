package com.yc.space.host;

import javax.microedition.lcdui.Displayable;

/**
 * Display and input events forwarded to the current canvas. The pointer2 methods carry a second
 * touch point.
 */
public interface CanvasCallbacks {

	public void showNotify();

	public void hideNotify();

	public void pointerDragged(int x, int y);

	public void pointerPressed(int x, int y);

	public void pointerReleased(int x, int y);

	public void pointer2Pressed(int x, int y);

	public void pointer2Released(int x, int y);

	public void repaint();

	public Displayable getCurrent();

	public void keyPressed(int keyCode);

	public void keyReleased(int keyCode);

	public void keyRepeated(int keyCode);

}
