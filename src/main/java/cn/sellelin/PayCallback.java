package cn.sellelin;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

/**
 * Receives the billing SDK's purchase result and shows a short toast on the activity. Any code
 * other than 1 or 2 is reported as a cancel.
 */
final class PayCallback implements GameInterface.IPayCallback {

	/** 游戏扩展类 */
	final Demo demo;

	/**
	 * 构造方法
	 * 
	 * @param demo
	 *            游戏扩展类
	 */
	PayCallback(Demo demo) {
		this.demo = demo;
	}

	/**
	 * 处理计费结果回调
	 * 
	 * @param resultCode
	 *            结果码
	 * @param billingIndex
	 *            计费项数据游标
	 * @param obj
	 *            扩展数据
	 */
	public final void onResult(int resultCode, String billingIndex, Object obj) {
		String result = null;
		switch (resultCode) {
		case 1:
			result = "购买道具：[" + billingIndex + "] 成功！";
			// Only a successful purchase (code 1) reaches this call.
			Demo.openSaveMoney();
			break;

		case 2:
			result = "购买道具：[" + billingIndex + "] 失败！";
			break;

		default:
			result = "购买道具：[" + billingIndex + "] 取消！";
			break;

		}
		
		Toast.makeText(demo, result, Toast.LENGTH_SHORT).show();
	}
}
