/*
 * Posted each second by WallpaperLoadThread; calls Home.tick(false) on the UI thread.
 */
package com.obnedex.home;

class TickRunnable implements Runnable {
	final WallpaperLoadThread thread;
	TickRunnable(WallpaperLoadThread thread) {this.thread=thread;}

	public void run() {
		thread.owner.tick(false);
	}

}
