package com.yc.space.plugin.gcf.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.util.Log;

import com.yc.space.core.MidletManager;

/**
 * Runs received SMS broadcasts on a background looper thread and holds a partial wake lock from
 * hand-off until the last queued start is finished.
 */
public class SmsReceiverService extends Service
{
	private SmsHandler handler;
    private Looper looper;
    private Context context;
    private int resultCode;
    
    /**
     * Guards creation, acquire and release of the shared wake lock across the starting and
     * finishing paths.
     */
    private static final Object lock = new Object();
    private static PowerManager.WakeLock wakeLock;
    
    /**
     * Called before the service starts so the device stays awake until SmsHandler has processed
     * the intent.
     */
    public static void beginStartingService(Context context, Intent intent)
    {
        synchronized (lock)
        {
            Log.v("SMSRecv", "SMSReceiverService: beginStartingService()");
            if (wakeLock == null)
            {
                PowerManager mgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SMSRecv");
                // Not reference counted, so one release drops the lock however many times it was
                // acquired.
                wakeLock.setReferenceCounted(false);
            }
            wakeLock.acquire();
            // GCF助手与宿主都存在时才启动服务
            if(MidletManager.getInstance().getGcfHelper() != null  && MidletManager.getInstance().getHost() != null){
            	 context.startService(intent);
            }
            // 否则释放唤醒锁并结束进程
            else{
            	// The lock is released before the process exits.
            	wakeLock.release();
            	System.exit(0);
            	Process.killProcess(Process.myPid()); 
            }
        }
    }

    /**
     * Releases the wake lock only when stopSelfResult reports that startId is the newest start, so
     * a later queued intent keeps the device awake.
     */
    public static void finishStartingService(Service service, int startId)
    {
        synchronized (lock)
        {
            Log.v("SMSRecv", "SMSReceiverService: finishStartingService()");
            if (wakeLock != null && service.stopSelfResult(startId))
            {
                wakeLock.release();
            }
        }
    }
    
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
    @Override
    public void onCreate()
    {
        // Background priority keeps SMS parsing off the main thread; each start is queued to this
        // one thread in order.
        HandlerThread handlerThread = new HandlerThread("SMSRecv", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        context = getApplicationContext();
        looper = handlerThread.getLooper();
        handler = new SmsHandler(this, looper);
    }

	@Override
	public void onDestroy()
	{
		Log.v("SMSRecv", "SMSReceiverService: onDestroy()");
		// Stops the handler thread; messages still queued are not processed.
		looper.quit();
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		Log.v("SMSRecv", "SMSReceiverService: onStart()");
        // A null intent, which the platform can deliver on restart, gives 0.
        resultCode = (intent != null) ? intent.getIntExtra("result", 0) : 0;
        Message message = handler.obtainMessage();
        // startId travels with the message so the handler can pass it back to
        // finishStartingService.
        message.arg1 = startId;
        message.obj = intent;
        handler.sendMessage(message);
	}

}
