package com.obnedex.home.utils;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers for screen-sized images.
 */
public class ScreenSize {

	/**
	 * Writes the bitmap to file as a PNG. Errors are logged, not thrown, so the caller goes on
	 * and the file may be missing or stale.
	 */
	public static void saveBitmap(Bitmap bitmap, File file) {
		if (bitmap == null || file == null) {
			Log.e("ScreenSize", "nothing to save to " + file);
			return;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
				Log.e("ScreenSize", "could not encode " + file);
			out.flush();
		} catch (IOException e) {
			Log.e("ScreenSize", "could not write " + file, e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e("ScreenSize", "could not close " + file, e);
				}
			}
		}
	}
}
