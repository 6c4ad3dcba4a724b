package com.telrazo.game.jlhpcycs;

import android.os.Bundle;

import com.yc.space.core.YCActivity;

/**
 * The launcher activity: the MIDlet runtime's host, with its own message handler.
 */
public class JLZGActivuty extends YCActivity
{
    ActivityHandler activityHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        activityHandler = new ActivityHandler(this);
    }
}
