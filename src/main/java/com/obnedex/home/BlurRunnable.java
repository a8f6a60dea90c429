package com.obnedex.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obnedex.home.utils.BitmapBlur;
import com.obnedex.home.utils.ScreenSize;

import java.io.File;

class BlurRunnable implements Runnable {
	final Home owner;
	private final File file;
	private final int resId;
	BlurRunnable(final Home owner,final File file,int resId) {this.owner=owner;this.file=file;this.resId=resId;}

	/**
	 * Does the slow decode, blur and save here, then posts BlurDoneRunnable so view work happens
	 * on the UI thread.
	 */
	public void run() {
		
		  final BitmapFactory.Options options = new BitmapFactory.Options();
          // Halves each side, so a 1080x1920 wallpaper decodes to 540x960, a quarter of the
          // pixels.
          options.inSampleSize = 2;
          
          // Decode a half-size copy of the wallpaper.
          Bitmap newBitmap = BitmapFactory.decodeResource(owner.getResources(), owner.wallpaperResId, options);
				
          // Apply the blurring technique and save the results.
          newBitmap = BitmapBlur.blur(owner, newBitmap,12);
          
          ScreenSize.saveBitmap(newBitmap,file);
	
          // Run on UI thread
          owner.runOnUiThread(new BlurDoneRunnable(this,resId));
          
          
	}

}
