package com.telrazo.game.jlhpcycs;

import com.yc.space.core.YCApplication;

public class CmgameApplication extends YCApplication
{
    @Override
    public void onCreate()
    {
		super.onCreate();
		// Loads the native library once, when the application process starts.
		System.loadLibrary("megjb"); 
    }
}
