package yc.billing;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

public final class Billing
{	
	/**
	 * 0 means idle, 100 success and -1 failed or cancelled. PayCallback sets it and
	 * PurchaseManager.grantReward resets it.
	 */
	public static byte payResult = 0;
	
	public static byte getPayResult()
	{
		return payResult;
	}

	public static void startPayment(Activity activity, String paymentCode, boolean onceBonus)
	{
	    // The result arrives asynchronously in PayCallback, not as a return value.
	    GameInterface.doBilling(activity, true, onceBonus, paymentCode, null, new PayCallback(activity));
	}
}
