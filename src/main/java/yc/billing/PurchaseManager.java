package yc.billing;

import cn.cmgame.billing.api.GameInterface;

import com.telrazo.game.jlhpcycs.JLZGActivuty;

import yc.game.FloatingText;
import yc.game.GameState;
import yc.game.SaveData;
import yc.game.Shop;
import yc.game.TrialState;

/**
 * All per-item tables are indexed by itemIndex 0 to 9. paymentCodes, sendFlags and successMessages
 * have 10 entries, while smsTexts and purchaseLabels have only 8.
 */
public final class PurchaseManager
{
	public static final String itemDescriptions[] = {
		"勇士之剑：&勇者的必备防身利器，是瓦洛兰大陆勇士的象征！",
		"深渊之刃：无敌的象征，是所有勇者的向往之物，神圣之力使勇士的能量持续加强，一定几率攻击暴击，攻击力 +20！",
		"冰霜之刃：(雪地场景效果翻倍),全身上下通透着刺骨的寒意，与霜之哀伤有着同样的历史，攻击时，一定几率产生冰冻，攻击力 +40!",
		"火焰之刃：(火山场景效果翻倍),谜一样的武器，刀身全年覆盖着离火，使用时一定几率使对方受到灼烧伤害！攻击力+60!",
		"裁决之刃：(沙漠场景效果翻倍),此刀非力大勇猛者不可使用，刀身是一道道的霸气，使用时一定几率使对方眩晕！攻击力 +80!"
	};
	
	public static final String tipTexts[] = {
		"试玩到此结束,过硬的游戏打击感,电影般演出的优质剧本,超长的游戏内容和流程,只需动动手指即可体验全部剧情.仅需4元。",
		"神兵渊虹，一定几率攻击暴击，攻击力+20！",
		"神兵墨眉，一定几率产生冰冻效果，攻击力+40！",
		"神兵鲨齿，一定几率定几率使对方受到灼烧伤害！攻击力+60！",
		"神兵巨阙，一定几率使对方眩晕！攻击力+80！",
		" 药瓶不足，可购买药水礼包，获得30瓶恢复药水，每瓶恢复30%血量和100%魔法，仅需2元",
		"攻击力太低砍不动敌人怎么办，双倍攻击就在向您招手！",
		"英雄立即提升5级，提升角色属性！",
		"获得1瓶恢复药水，恢复30%血量和100%魔法",
		"您已死亡，是否心有不甘？立即复活主角，砍翻对手。仅需10元"
	};
	
	private static final String successMessages[] = {
		"硬卡购买成功",
		"深渊之刃：购买成功",
		"冰霜之刃：购买成功",
		"火焰之刃：购买成功",
		"裁决之刃：购买成功",
		"药水礼包购买成功",
		"生数倍攻击购买成功",
		"恭喜连升5级",
		"购买成功",
		"复活啦"
	};
	
	/**
	 * Passed as the onceBonus argument of Billing.startPayment. Only item 0 is false.
	 */
	public static boolean sendFlags[] = {
		false, 
		true, 
		true, 
		true, 
		true,
		true,
		true, 
		true,
		true,
		true
	};
	
	public static String[] smsTexts = {
		"神圣晶石：可用于兑换神圣武器和死亡复活的超级晶石，仅需2元即可获得10枚晶石。信息费2元（不含通信费）,是否发送？。",
		"神圣晶石：可用于兑换神圣武器和死亡复活的超级晶石，仅需2元即可获得10枚晶石。信息费2元（不含通信费）,是否发送？。",
		"神圣晶石：可用于兑换神圣武器和死亡复活的超级晶石，仅需2元即可获得10枚晶石。信息费2元（不含通信费）,是否发送？。",
		"神圣晶石：可用于兑换神圣武器和死亡复活的超级晶石，仅需2元即可获得10枚晶石。信息费2元（不含通信费）,是否发送？。",
		"神圣晶石：可用于兑换神圣武器和死亡复活的超级晶石，仅需2元即可获得10枚晶石。信息费2元（不含通信费）,是否发送？。",
		"状态恢复：获得10瓶体力药剂，恢复100%血量和体力!信息费2元。需发送1条短信，2元/条（不含通信费）是否发送？",
		"连升5级：一次性提升当前人物等级5级,轻松虐杀敌人!仅需4元（不含通信费）是否发送？",
		"试玩到此结束，只需动动手指即可开启全部剧情。需发送1条短信，4元/条（不含通信费）是否发送？"
	};

	public static final String smsCodes[] = new String[]{
		"SMS_BILLING_CODE_PLACEHOLDER_1", 
		"SMS_BILLING_CODE_PLACEHOLDER_2",
        "SMS_BILLING_CODE_PLACEHOLDER_3",
        "SMS_BILLING_CODE_PLACEHOLDER_4",
        "SMS_BILLING_CODE_PLACEHOLDER_5",
        "SMS_BILLING_CODE_PLACEHOLDER_5",
        "SMS_BILLING_CODE_PLACEHOLDER_5",
        "SMS_BILLING_CODE_PLACEHOLDER_5",
        "SMS_BILLING_CODE_PLACEHOLDER_5"
	};
	
	public static int itemIndex = 0;

	/**
	 * Items 5 and 6 map to "008" and "006", so paymentCodes is not in numeric order.
	 */
	public static String paymentCodes[] = new String[]{
		"001", "002", "003", "004", "005", "008", "006", "007", "009", "010"
	};
	
	public static String[] purchaseLabels = new String[] {
		"购买晶石",
		"购买晶石",
		"购买晶石",
		"购买晶石",
		"购买晶石",
		"购买恢复药水",
		"购买等级",
		"购买硬卡"
	};
	
	public static boolean extraAttackEnabled = false;
	
	/**
	 * Polled by the game loop. It applies the reward for the item recorded in itemIndex once
	 * payResult reaches 100, then resets payResult to 0 so the reward is granted only once.
	 */
	public static void grantReward()
	{
		if (Billing.getPayResult() == 100)
		{
			final int index = PurchaseManager.itemIndex;
            
            // Indexes 1 to 4 unlock the matching weapon slot in Shop.
            if (index > 0 && index <= 4)
                Shop.weaponLocked[index] = false;
            
            if (index == 0)
            {
            	TrialState.unlocked = true;
                GameState.eventFlags[51] = 1;
                // Item 0 unlocks the full game, sets event flag 51 and switches to state 4.
                GameState.setState((byte) 4);
            }
            
            if (index == 5)
            {
                GameState.potionCount += 30;
                GameState.lowPotionPrompt = false;
            }
            
            if (index == 6)
            	PurchaseManager.extraAttackEnabled = true;

            if (index == 7)
                GameState.player.addLevels(5);

            if (index == 8)
                GameState.potionCount++;
            
            // 复活主角，血量和魔法回满
            if (index == 9)
            {
            	GameState.player.clearFlag(16384);
            	GameState.player.clearFlag(8192);
            	// Current stat 2 is restored to its maximum, stat 3. Stat 4 is restored from stat
            	// 5 the same way.
            	GameState.player.stats[2] = GameState.player.stats[3];
            	GameState.player.stats[4] = GameState.player.stats[5];
            	GameState.player.setAction((short) 0);
            	GameState.setState((byte) 4);
            	Shop.reviveDialogOpen = false;
            }
            
			// Saves progress right after granting the reward, so it survives a restart.
			SaveData.save("RMS_SUN_SMS", SaveData.data);
			// The text is drawn at viewX + 260 and y 150.
			GameState.floatingTexts.addElement(new FloatingText(0x10, successMessages[index], GameState.viewX + 0x104, 0x96));
			GameState.noticeVisible = true;
			GameState.noticeText = "恭喜购买成功！！";
			Billing.payResult = 0;
		}
		else if (Billing.getPayResult() == -1)
		{
			Billing.payResult = 0;
		}
	}

	/**
	 * itemIndex is recorded even when no payment starts. A purchase request made while a result is
	 * still pending overwrites the item that grantReward will reward.
	 */
	public static void purchase(int itemIndex)
	{
		PurchaseManager.itemIndex = itemIndex;
		// A new payment starts only when the previous result has been handled.
		if (Billing.payResult == 0)
		{
			Billing.startPayment(JLZGActivuty.instance, PurchaseManager.paymentCodes[itemIndex], PurchaseManager.sendFlags[itemIndex]);
		}
	}
	
	public static void showMoreGames()
	{
		GameInterface.viewMoreGames(JLZGActivuty.instance);
	}

}
