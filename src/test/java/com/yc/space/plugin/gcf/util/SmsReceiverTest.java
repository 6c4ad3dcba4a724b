package com.yc.space.plugin.gcf.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.gsm.SmsMessage;

import com.telrazo.game.jlhpcycs.JLZGActivuty;
import com.yc.space.MidpRunner;
import com.yc.space.core.MidletManager;
import com.yc.space.core.Runtimes;
import com.yc.space.plugin.gcf.GcfHelper;

import java.lang.reflect.Field;
import java.math.BigInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(MidpRunner.class)
public class SmsReceiverTest {

	/** GSM deliver PDUs: "hello" from +8613800138000, "second part" from +8613900139000. */
	private static final String HELLO = "00040D91683108108300F000006221210100000005E8329BFD06";
	private static final String SECOND = "00040D91683109109300F00000622121010000000BF3F2F8ED2683E061391D";
	/** Data 01 02 03 in a coding scheme with no text (0x80), from +8613800138000. */
	private static final String DATA = "00040D91683108108300F000806221210100000003010203";

	private static byte[] pdu(String hex) {
		byte[] bytes = new BigInteger("ff" + hex, 16).toByteArray();
		byte[] pdu = new byte[hex.length() / 2];
		System.arraycopy(bytes, bytes.length - pdu.length, pdu, 0, pdu.length);
		return pdu;
	}

	/**
	 * Starts the app, with no service start left over from it.
	 */
	private static JLZGActivuty start() throws Exception {
		JLZGActivuty activity = Runtimes.start().get();
		shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
		return activity;
	}

	/**
	 * Runs the service start that the receiver asked for, to its end on the service's thread.
	 */
	private static SmsReceiverService runStartedService() throws Exception {
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		return finish(Robolectric.buildService(SmsReceiverService.class, started).create()
				.startCommand(0, 1).get());
	}

	/**
	 * Runs what the service queued, to its end on the service's thread.
	 */
	private static SmsReceiverService finish(SmsReceiverService service) throws Exception {
		Field looper = SmsReceiverService.class.getDeclaredField("looper");
		looper.setAccessible(true);
		shadowOf((Looper) looper.get(service)).idle();
		return service;
	}

	private static boolean wakeLockHeld() throws Exception {
		Field wakeLock = SmsReceiverService.class.getDeclaredField("wakeLock");
		wakeLock.setAccessible(true);
		return ((PowerManager.WakeLock) wakeLock.get(null)).isHeld();
	}

	@Test
	public void receivedPartsReachTheMidletInOrder() throws Exception {
		JLZGActivuty activity = start();
		Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
		sms.putExtra("pdus", new Object[] { pdu(HELLO), pdu(SECOND) });
		activity.sendBroadcast(sms);
		shadowOf(Looper.getMainLooper()).idle();
		SmsReceiverService service = runStartedService();

		GcfHelper helper = (GcfHelper) MidletManager.getInstance().getGcfHelper();
		TextSms first = (TextSms) helper.receive();
		assertEquals("sms://+8613800138000", first.getAddress());
		assertEquals("hello", first.getPayloadText());
		TextSms second = (TextSms) helper.receive();
		assertEquals("sms://+8613900139000", second.getAddress());
		assertEquals("second part", second.getPayloadText());
		assertNull(helper.receive());
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertFalse(wakeLockHeld());
	}

	@Test
	public void otherIntentsHandNothingOnButFinishTheStart() throws Exception {
		JLZGActivuty activity = start();
		GcfHelper helper = (GcfHelper) MidletManager.getInstance().getGcfHelper();
		Intent[] intents = { new Intent("android.provider.Telephony.SMS_RECEIVED"),
				new Intent(Intent.ACTION_VIEW).putExtra("pdus", new Object[] { pdu(HELLO) }) };
		for (Intent intent : intents) {
			new SmsReceiver().onReceive(activity, intent);
			assertTrue(wakeLockHeld());
			SmsReceiverService service = runStartedService();
			assertNull(helper.receive());
			assertTrue(shadowOf(service).isStoppedBySelf());
			assertFalse(wakeLockHeld());
		}

		// Restarted by the platform, the service gets a null intent.
		SmsReceiverService.beginStartingService(activity, intents[0]);
		SmsReceiverService service = Robolectric.buildService(SmsReceiverService.class).create()
				.get();
		service.onStart(null, 1);
		assertTrue(shadowOf(finish(service)).isStoppedBySelf());
		assertFalse(wakeLockHeld());
	}

	@Test
	public void partWithoutTextBecomesABinaryMessage() {
		GcfHelper helper = new GcfHelper();
		helper.onSmsIntercepted(SmsMessage.createFromPdu(pdu(DATA)));
		BinarySms sms = (BinarySms) helper.receive();
		assertEquals("sms://+8613800138000", sms.getAddress());
		assertArrayEquals(new byte[] { 1, 2, 3 }, sms.getPayloadData());
	}
}
