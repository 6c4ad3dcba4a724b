package com.yc.space.plugin.gcf.util;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;

/**
 * Holds the address and payload of a binary message. Fields stay null until their setters are
 * called.
 */
public final class BinarySms implements BinaryMessage
{
	private String address;
	private byte payloadData[];
	
	public final String getAddress()
	{
		return address;
	}

	public final byte[] getPayloadData()
	{
		return payloadData;
	}

	public final Date getTimestamp()
	{
		// This is the time of the call, not the time the message was sent or received.
		return new Date();
	}
	
	public final void setAddress(String address)
	{
		this.address = address;
	}

	public final void setPayloadData(byte[] payloadData)
	{
		// Stores the caller's array as it is, without a copy.
		this.payloadData = payloadData;
	}
	
}
