package com.yc.space.plugin.gcf;

import android.telephony.gsm.SmsMessage;

import com.yc.space.plugin.gcf.util.BinarySms;
import com.yc.space.plugin.gcf.util.SmsListener;
import com.yc.space.plugin.gcf.util.TextSms;

import java.util.Vector;

import javax.wireless.messaging.Message;

/**
 * Turns each intercepted SMS part into a WMA message and keeps it, in arrival order, until the
 * MIDlet receives it.
 */
public final class GcfHelper implements SmsListener
{
	private final Vector messages = new Vector();

	/**
	 * Called on the SMS receiver's thread. A part with no text becomes a binary message.
	 */
	public final void onSmsIntercepted(SmsMessage smsMessage)
	{
		String address = "sms://" + smsMessage.getOriginatingAddress();
		String text = smsMessage.getMessageBody();
		if (text != null)
		{
			TextSms sms = new TextSms();
			sms.setAddress(address);
			sms.setPayloadText(text);
			messages.addElement(sms);
		}
		else
		{
			BinarySms sms = new BinarySms();
			sms.setAddress(address);
			sms.setPayloadData(smsMessage.getUserData());
			messages.addElement(sms);
		}
	}

	/**
	 * Returns the oldest message not yet received, or null when there is none.
	 */
	public final Message receive()
	{
		synchronized (messages)
		{
			if (messages.isEmpty())
			{
				return null;
			}
			Message message = (Message) messages.firstElement();
			messages.removeElementAt(0);
			return message;
		}
	}
}
