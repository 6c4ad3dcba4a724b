package yc.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;

import com.yc.space.core.MidletManager;
import com.yc.space.host.GameHost;

import javax.microedition.lcdui.Displayable;

import yc.billing.PurchaseManager;
import yc.image.BitmapLoader;

/**
 * The game's screen: the logo and, while it is visible, the notice. While the screen is shown,
 * its game loop polls the billing result and redraws.
 */
final class GameScreen extends Displayable implements Runnable
{
	private final View view;

	private final Handler handler;

	private boolean running = false;

	GameScreen()
	{
		GameHost host = MidletManager.getInstance().getHost();
		handler = host.getHandler();
		view = new ScreenView(host.getActivity());
		view.setFocusableInTouchMode(true);
	}

	public View getView()
	{
		return view;
	}

	public void showNotify()
	{
		if (!running)
		{
			running = true;
			handler.post(this);
		}
	}

	public void hideNotify()
	{
		running = false;
		handler.removeCallbacks(this);
	}

	public void run()
	{
		PurchaseManager.grantReward();
		view.invalidate();
		handler.postDelayed(this, 50);
	}

	private static final class ScreenView extends View
	{
		private final Bitmap logo = BitmapLoader.loadImage("logo");

		private final Paint paint = new Paint();

		ScreenView(Context context)
		{
			super(context);
			paint.setColor(Color.WHITE);
			paint.setTextSize(24);
		}

		protected void onDraw(Canvas canvas)
		{
			if (logo != null)
				canvas.drawBitmap(logo, (getWidth() - logo.getWidth()) / 2, (getHeight() - logo.getHeight()) / 2, paint);
			if (GameState.noticeVisible)
				canvas.drawText(GameState.noticeText, 20, 40, paint);
		}
	}
}
