package yc.game;

import com.yc.space.core.DeviceManager;

import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet: reads the save back and shows the game's screen.
 */
public final class GameMIDlet extends MIDlet
{
	private GameScreen screen;

	protected void startApp()
	{
		SaveData.load("RMS_SUN_SMS", SaveData.data);
		// A bought full game survives a restart.
		if (GameState.eventFlags[51] != 0)
			TrialState.unlocked = true;
		screen = new GameScreen();
		DeviceManager.plugin.setCurrentDisplayable(screen);
	}

	protected void destroyApp(boolean unconditional)
	{
		screen.hideNotify();
	}
}
