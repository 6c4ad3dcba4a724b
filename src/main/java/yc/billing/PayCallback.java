package yc.billing;

import android.app.Activity;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class PayCallback implements GameInterface.IPayCallback
{
    private final Activity activity;

    PayCallback(Activity act)
    {
        activity = act;
    }
    
	/**
	 * Result 1 is success and 2 is failure. Any other code counts as a cancel and is likewise
	 * stored as -1.
	 */
	public final void onResult(int result, String message, Object object)
	{
        switch (result)
        {
            case 1:
                Billing.payResult = 100;
                message = "购买道具：[" + message + "] 成功！";
                break;
            case 2:
                Billing.payResult = -1;
                message = "购买道具：[" + message + "] 失败！";
                break;
            default:
            	Billing.payResult = -1;
                message = "购买道具：[" + message + "] 取消！";
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, message, 0).show();
	}
}
