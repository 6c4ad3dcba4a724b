package com.telrazo.game.jlhpcycs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.yc.space.MidpRunner;
import com.yc.space.core.MidletManager;
import com.yc.space.core.Runtimes;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import yc.game.GameMIDlet;

/**
 * The start: the application, the launcher activity, the manifest's MIDlet and its screen. Prints
 * what the screen holds and writes target/screen.png.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startShowsTheGameScreen() throws Exception {
		CmgameApplication app = (CmgameApplication) RuntimeEnvironment.getApplication();
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

		JLZGActivuty activity = Runtimes.start().get();

		MidletManager manager = MidletManager.getInstance();
		assertTrue(manager.getCurrentMidlet().midlet instanceof GameMIDlet);
		System.out.println("MIDlet " + manager.getAttribute("MIDlet-Name") + " "
				+ manager.getAttribute("MIDlet-Version") + ": " + manager.getCurrentMidlet().midlet.getClass().getName());
		ViewGroup frame = (ViewGroup) activity.findViewById(792998026);
		assertEquals(1, frame.getChildCount());
		assertSame(activity.getGameView(), frame.getChildAt(0));
		assertTrue(activity.getGameView().hasFocus());

		View window = activity.getWindow().getDecorView();
		print(window, "");
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(),
				Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen written to " + png.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x"
				+ view.getHeight());
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
