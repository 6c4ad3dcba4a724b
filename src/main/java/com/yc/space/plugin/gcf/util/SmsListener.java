package com.yc.space.plugin.gcf.util;

import android.telephony.gsm.SmsMessage;

/**
 * Receives each decoded SMS part on the SmsReceiverService handler thread.
 */
public interface SmsListener
{
	void onSmsIntercepted(SmsMessage smsMessage);
}
