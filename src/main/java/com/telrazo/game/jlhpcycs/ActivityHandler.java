package com.telrazo.game.jlhpcycs;

import android.os.Handler;
import android.os.Message;

/**
 * Processes messages for the activity on the thread that created the handler.
 */
final class ActivityHandler extends Handler
{
    final JLZGActivuty activity;
    
    ActivityHandler(JLZGActivuty activity)
    {
        this.activity = activity;
    }

    public final void handleMessage(Message message)
    {
        // No message codes are handled yet, so every message is ignored.
        switch (message.what)
        {
            default:
                break;
        }
    }
}
