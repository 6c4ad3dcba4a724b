package cn.sellelin;

import android.app.Activity;

import yc.billing.Billing;

/**
 * The activity that the billing result is shown on.
 */
public class Demo extends Activity {

	/**
	 * Records a paid purchase, so that PurchaseManager.grantReward grants it.
	 */
	static void openSaveMoney() {
		Billing.payResult = 100;
	}
}
