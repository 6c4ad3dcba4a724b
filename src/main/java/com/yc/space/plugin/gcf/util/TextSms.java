package com.yc.space.plugin.gcf.util;

import java.util.Date;

import javax.wireless.messaging.TextMessage;

/**
 * Holds the address and payload of a text message. Both stay null until set.
 */
public final class TextSms implements TextMessage
{
	private String address;
	private String payloadText;
	
	public final String getAddress()
	{
		return address;
	}

	public final String getPayloadText()
	{
		return payloadText;
	}

	public final Date getTimestamp()
	{
		// Each call returns the current time, not the time the message arrived.
		return new Date();
	}
	
	public final void setAddress(String address)
	{
		this.address = address;
	}

	public final void setPayloadText(String payloadText)
	{
		this.payloadText = payloadText;
	}
	
}
