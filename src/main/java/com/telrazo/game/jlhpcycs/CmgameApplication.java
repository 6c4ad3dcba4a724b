package com.telrazo.game.jlhpcycs;

import android.app.Application;

public class CmgameApplication extends Application
{
    @Override
    public void onCreate()
    {
		// Loads the native library once, when the application process starts.
		System.loadLibrary("megjb"); 
    }
}
