package com.obnedex.home;

class WallpaperLoadThread extends Thread {
	final Home owner;
	WallpaperLoadThread(Home home) {
		super();
		this.owner=home;
	}

	@Override
	public void run() {
		try {
		     // Ticks once a second; an interrupt during sleep ends the loop silently.
		     while (!isInterrupted()) {
		         Thread.sleep(1000);
		         owner.runOnUiThread(new TickRunnable(this));
		     }
		 } catch (InterruptedException e) {
		 }
	}

}
