package yc.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.yc.space.MidpRunner;
import com.yc.space.core.Runtimes;

import java.time.Duration;
import java.util.Arrays;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import yc.audio.AudioSettings;
import yc.game.FloatingText;
import yc.game.GameState;
import yc.game.Shop;
import yc.game.TrialState;

@RunWith(MidpRunner.class)
public class PurchaseManagerTest {

	@Before
	public void startTheGame() throws Exception {
		Billing.payResult = 0;
		TrialState.unlocked = false;
		Arrays.fill(GameState.eventFlags, (byte) 0);
		Shop.weaponLocked = new boolean[] { false, true, true, true, true };
		Runtimes.start();
	}

	@After
	public void answerUnpaid() {
		GameInterface.setPaid(false);
		GameInterface.setMusicEnabled(true);
	}

	/**
	 * Buys an item and lets the game loop grant it.
	 */
	private static void buy(int item) {
		PurchaseManager.purchase(item);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void purchaseStartsBillingOnlyWithNoResultPending() {
		PurchaseManager.purchase(4);
		assertEquals("购买道具：[005] 失败！", ShadowToast.getTextOfLatestToast());

		PurchaseManager.purchase(2);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(2, PurchaseManager.itemIndex);
	}

	@Test
	public void unpaidAnswerGrantsNothing() {
		int texts = GameState.floatingTexts.size();
		buy(1);
		assertTrue(Shop.weaponLocked[1]);
		assertEquals(texts, GameState.floatingTexts.size());
		assertEquals(0, Billing.payResult);
	}

	@Test
	public void paidAnswerGrantsEachItem() throws Exception {
		GameInterface.setPaid(true);
		for (int weapon = 1; weapon <= 4; weapon++) {
			buy(weapon);
			assertFalse(Shop.weaponLocked[weapon]);
		}

		buy(0);
		assertTrue(TrialState.unlocked);
		assertEquals(1, GameState.eventFlags[51]);
		assertEquals(4, GameState.state);
		assertEquals(1, RecordStore.openRecordStore("RMS_SUN_SMS", false).getRecord(1)[51]);

		GameState.potionCount = 1;
		GameState.lowPotionPrompt = true;
		buy(5);
		assertEquals(31, GameState.potionCount);
		assertFalse(GameState.lowPotionPrompt);
		buy(8);
		assertEquals(32, GameState.potionCount);

		buy(6);
		assertTrue(PurchaseManager.extraAttackEnabled);

		int level = GameState.player.level;
		buy(7);
		assertEquals(level + 5, GameState.player.level);

		GameState.setState((byte) 2);
		GameState.player.flags = 16384 | 8192 | 1;
		GameState.player.stats = new int[] { 0, 0, 0, 90, 0, 40 };
		GameState.player.action = 3;
		Shop.reviveDialogOpen = true;
		GameState.noticeVisible = false;
		buy(9);
		assertEquals(1, GameState.player.flags);
		assertEquals(90, GameState.player.stats[2]);
		assertEquals(40, GameState.player.stats[4]);
		assertEquals(0, GameState.player.action);
		assertEquals(4, GameState.state);
		assertFalse(Shop.reviveDialogOpen);
		assertTrue(GameState.noticeVisible);
		assertEquals("恭喜购买成功！！", GameState.noticeText);
		assertEquals("复活啦", ((FloatingText) GameState.floatingTexts.lastElement()).text);
		assertEquals(0, Billing.payResult);
	}

	@Test
	public void boughtFullGameComesBackAfterARestart() throws Exception {
		assertFalse(TrialState.unlocked);

		GameInterface.setPaid(true);
		buy(0);
		TrialState.unlocked = false;
		Arrays.fill(GameState.eventFlags, (byte) 0);
		Runtimes.start();
		assertTrue(TrialState.unlocked);
	}

	@Test
	public void sdkServesMoreGamesAndTheMusicSetting() throws Exception {
		PurchaseManager.showMoreGames();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());

		GameInterface.setMusicEnabled(false);
		Runtimes.start();
		assertFalse(AudioSettings.musicEnabled);
	}
}
