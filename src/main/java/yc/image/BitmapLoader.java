package yc.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yc.space.core.YCActivity;

import java.io.IOException;

public final class BitmapLoader
{
	public static Bitmap loadImage(String imageName)
	{
		// "logo" resolves to asset "bin/logo.jpg".
		imageName = "bin/" + imageName + ".jpg";
		return decodeAsset(imageName);
	}
	
	private static Bitmap decodeAsset(String fname)
	{
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = null;
        try
        {
            // Returns null when the asset cannot be opened. YCActivity.instance must be set first.
            bitmap = BitmapFactory.decodeStream(YCActivity.instance.getAssets().open(fname), null, options);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return bitmap;
    }
}
