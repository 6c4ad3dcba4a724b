package com.yc.space.core;

import android.app.Activity;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;

/**
 * An activity whose assets are one given file instead of the shipped ones.
 */
public class AssetsActivity extends Activity {

	private static AssetManager assets;

	public static Activity with(String name, String text) throws IOException {
		File apk = File.createTempFile("assets", ".zip");
		apk.deleteOnExit();
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("assets/" + name));
		zip.write(text.getBytes("UTF-8"));
		zip.close();
		assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return Robolectric.buildActivity(AssetsActivity.class).get();
	}

	@Override
	public AssetManager getAssets() {
		return assets;
	}
}
