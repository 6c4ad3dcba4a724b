package com.yc.space.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrazo.game.jlhpcycs.JLZGActivuty;
import com.yc.space.MidpRunner;

import javax.microedition.io.ConnectionNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(MidpRunner.class)
public class MidletManagerTest {

	@Test
	public void manifestMidletsAreLaunchedDirectlyOrPicked() throws Exception {
		Runtimes.reset();
		ProbeMidlet.started = 0;
		MidletManager manager = MidletManager.getInstance();
		manager.setHost(Robolectric.buildActivity(YCActivity.class).get());
		YCActivity.instance = AssetsActivity.with("META-INF/MANIFEST.MF",
				"MIDlet-Vendor: Tester\nMIDlet-1: Probe, /p.png, com.yc.space.core.ProbeMidlet\n"
						+ "MIDlet-2: NoComma\nMIDlet-3: Missing, , no.such.Midlet\n"
						+ "MIDlet-4: OneComma, a.Main\n");
		manager.readManifest();

		assertEquals("Tester", manager.getAttribute("MIDlet-Vendor"));
		assertTrue(ShadowLog.getLogsForTag("JAM").stream()
				.anyMatch(log -> log.msg.startsWith("The midlet MIDlet-2:NoComma")));
		ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertArrayEquals(new CharSequence[] { "Probe", "Missing" }, picker.getItems());
		assertNull(manager.getCurrentMidlet());

		picker.clickOnItem(1);
		assertEquals(1, ShadowToast.shownToastCount());
		assertNull(manager.getCurrentMidlet());

		picker.clickOnItem(0);
		assertTrue(manager.getCurrentMidlet().midlet instanceof ProbeMidlet);
		assertEquals(1, ProbeMidlet.started);

		manager.destroyMidlet();
		YCActivity.instance = AssetsActivity.with("META-INF/MANIFEST.MF",
				"MIDlet-1: Probe, , com.yc.space.core.ProbeMidlet\n");
		manager.readManifest();
		assertEquals(2, ProbeMidlet.started);
		assertFalse(manager.isDestroyed());
	}

	@Test
	public void urlsOpenTheBrowserOrTheDialer() throws Exception {
		JLZGActivuty activity = Runtimes.start().get();
		MidletManager manager = MidletManager.getInstance();

		assertTrue(manager.openUrl("http://localhost/game"));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/game", view.getDataString());
		assertTrue(manager.openUrl("tel:10086"));
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		try {
			manager.openUrl("sms:10086");
			fail();
		} catch (ConnectionNotFoundException e) {
			assertNull(shadowOf(activity).getNextStartedActivity());
		}

		manager.setUrlOpener(null);
		assertFalse(manager.openUrl("http://localhost/game"));
	}
}
