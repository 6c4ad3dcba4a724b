package com.yc.space.plugin.gcf.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each SMS_RECEIVED broadcast to SmsReceiverService, with the broadcast's result code.
 */
public final class SmsReceiver extends BroadcastReceiver
{
	public final void onReceive(Context context, Intent intent)
	{
		intent.setClass(context, SmsReceiverService.class);
		intent.putExtra("result", getResultCode());
		SmsReceiverService.beginStartingService(context, intent);
	}
}
