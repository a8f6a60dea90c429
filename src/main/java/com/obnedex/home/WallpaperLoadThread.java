/*
 * Background thread that posts a TickRunnable to Home's UI thread about once per second until
 * interrupted. The interrupt exception just ends it.
 */
package com.obnedex.home;

import android.text.format.DateUtils;

class WallpaperLoadThread extends Thread {
	final Home owner;
	WallpaperLoadThread(Home home) {
		super();
		this.owner=home;
	}

	@Override
	public void run() {
		try {
		     while (!isInterrupted()) {
		         Thread.sleep(DateUtils.SECOND_IN_MILLIS);
		         owner.runOnUiThread(new TickRunnable(this));
		     }
		 } catch (InterruptedException e) {
		 }
	}

}
