package com.yc.space.plugin.gcf.util;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.gsm.SmsMessage;
import android.util.Log;

import com.yc.space.core.MidletManager;

/**
 * Turns SMS_RECEIVED intents into SmsMessage objects and passes each one to the GCF helper
 * listener.
 */
final class SmsHandler extends Handler
{
    final SmsReceiverService service;
    
    public SmsHandler(SmsReceiverService receiverService, Looper looper)
    {
    	super(looper);
        service = receiverService;
    }

    public final void handleMessage(Message message)
    {
    	Log.v("SMSRecv", "SMSReceiverService: handleMessage()");
        int startId = message.arg1;
        Intent intent = (Intent)message.obj;
        // A null intent, queued by onStart after a restart, matches no action.
        String action = (intent != null) ? intent.getAction() : null;
        if ("android.provider.Telephony.SMS_RECEIVED".equals(action))
        {
        	Log.v("SMSRecv", "SMSReceiver: Intercept SMS");
        	Bundle bundle = intent.getExtras();
        	
        	SmsListener smsListener = MidletManager.getInstance().getGcfHelper();
        	// Without extras or a registered listener, messages are dropped, but the start is
        	// still finished below.
        	if (bundle != null && smsListener != null)
        	{
        		// "pdus" holds one byte array per message part. A null or empty array yields no
        		// messages.
        		Object objs[] =(Object[]) intent.getSerializableExtra("pdus");
        		SmsMessage smsMessages[] = null;
        		if (objs != null)
        		{
        			smsMessages = new SmsMessage[objs.length];
        			for (int k = 0; k < objs.length; k++)
        			{
        				// Each PDU is decoded on its own, so a multi-part message reaches the
        				// listener as separate parts in array order.
        				smsMessages[k] = SmsMessage.createFromPdu((byte[]) objs[k]);
        			}
        		}
        		
        		if (smsMessages != null)
        		{
	        		for (int i = 0, length = smsMessages.length; i < length; i++)
	        		{
	        			smsListener.onSmsIntercepted(smsMessages[i]);
	        		}
        		}
        	}
        }
        // Runs for every action, matched or not, so each start releases its share of the wake
        // lock.
        SmsReceiverService.finishStartingService(service, startId);
    }
}
