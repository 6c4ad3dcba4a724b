package com.yc.space.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import com.telrazo.game.jlhpcycs.JLZGActivuty;
import com.yc.space.MidpRunner;
import com.yc.space.assets.AssetOpener;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import yc.billing.Billing;
import yc.image.BitmapLoader;

@RunWith(MidpRunner.class)
public class YCActivityTest {

	/**
	 * The game loop clears a pending failed result only while it runs.
	 */
	private static boolean gameLoopRuns() {
		Billing.payResult = -1;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return Billing.payResult == 0;
	}

	private static long logged(String prefix) {
		return ShadowLog.getLogsForTag("JAM").stream().filter(log -> log.msg.startsWith(prefix))
				.count();
	}

	@Test
	public void pauseAndResumeStopAndRestartTheMidletOnce() throws Exception {
		ActivityController<JLZGActivuty> controller = Runtimes.start();
		MidletManager manager = MidletManager.getInstance();
		assertTrue(gameLoopRuns());

		controller.pause();
		assertFalse(gameLoopRuns());
		manager.pauseMidlet();
		assertEquals(1, logged("PauseApp"));

		controller.resume();
		assertTrue(gameLoopRuns());
		manager.resumeMidlet();
		assertEquals(1, logged("ResumeApp"));
		assertTrue(controller.get().getGameView().hasFocus());
	}

	@Test
	public void activityCreatedAgainInTheSameProcessBecomesTheInstance() throws Exception {
		Runtimes.start().pause().stop().destroy();
		JLZGActivuty second = Robolectric.buildActivity(JLZGActivuty.class).setup().get();
		assertSame(second, YCActivity.instance);
	}

	@Test
	public void backAsksOnceAndConfirmTearsTheAppDown() throws Exception {
		JLZGActivuty activity = Runtimes.start().get();
		NotificationManager notifications = activity.getNotificationManager();
		notifications.notify(254, new Notification());
		notifications.notify(255, new Notification());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowDialog.getShownDialogs().size());

		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			shadowOf(Looper.getMainLooper()).idle();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}

		assertTrue(MidletManager.getInstance().isDestroyed());
		assertFalse(gameLoopRuns());
		assertEquals(0, shadowOf(notifications).size());
		assertNull(DeviceManager.plugin.getCurrentDisplayable());
		assertNull(MidletManager.getInstance().getGcfHelper());
		assertTrue(LifecycleRegistry.isEmpty());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deviceReadsItsPropertiesAndTheGameResources() throws Exception {
		System.clearProperty("microedition.profiles");
		Runtimes.start();
		assertEquals("MIDP-2.0", System.getProperty("microedition.profiles"));
		assertNotNull(AssetOpener.openAsset("/logo.jpg"));
		assertNull(AssetOpener.openAsset("missing.bin"));
		Bitmap logo = BitmapLoader.loadImage("logo");
		assertEquals(160, logo.getWidth());
		assertEquals(120, logo.getHeight());

		System.clearProperty("microedition.profiles");
		assertNotNull(DeviceManager.createDevice(AssetsActivity.with("other.txt", "")));
		assertNull(System.getProperty("microedition.profiles"));
	}

	@Test
	public void lowMemoryKillsOnlyOtherBackgroundProcesses() throws Exception {
		JLZGActivuty activity = Runtimes.start().get();
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setProcesses(Arrays.asList(process(Process.myPid(), 400), process(7001, 400),
				process(7002, 300), process(7003, 100)));

		activity.onLowMemory();

		assertTrue(ShadowProcess.wasKilled(7001));
		assertFalse(ShadowProcess.wasKilled(7002));
		assertFalse(ShadowProcess.wasKilled(7003));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}

	private static RunningAppProcessInfo process(int pid, int importance) {
		RunningAppProcessInfo info = new RunningAppProcessInfo("p" + pid, pid, null);
		info.importance = importance;
		return info;
	}

	@Test
	public void applicationKeepsTheBoundServiceWhileConnected() throws Exception {
		YCApplication app = (YCApplication) RuntimeEnvironment.getApplication();
		YCService service = Robolectric.setupService(YCService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, YCService.class), service.onBind(null));

		app.onCreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(service, app.service);

		app.onTerminate();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(app.service);
	}
}
