package com.yc.space.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.microedition.lcdui.Displayable;

/**
 * The device a MIDlet runs on: its properties, its resources and its current screen.
 */
public interface DevicePlugin {

	public InputStream openResource(String key) throws IOException;

	public void loadProperties(Properties properties);

	public Displayable getCurrentDisplayable();

	public void setCurrentDisplayable(Displayable displayable);

	public void pauseDisplay();

	public void resumeDisplay();

	public void release();

}
