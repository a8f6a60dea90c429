/*
 * Background thread that sleeps an hour, then posts HourlyRefreshRunnable to Home's UI thread. An
 * interrupt, even mid-sleep, ends the loop silently.
 */
package com.obnedex.home;

import android.text.format.DateUtils;

class ClockThread extends Thread {
	final Home owner;
	ClockThread(Home home) {
		super();
		this.owner=home;
	}

	@Override
	public void run() {
		try {
		     while (!isInterrupted()) {
		         Thread.sleep(DateUtils.HOUR_IN_MILLIS);
		         
		         owner.runOnUiThread(new HourlyRefreshRunnable(this));
		     }
		 } catch (InterruptedException e) {
		 }
	}

}
