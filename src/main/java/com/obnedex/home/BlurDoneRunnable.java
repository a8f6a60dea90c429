package com.obnedex.home;

class BlurDoneRunnable implements Runnable {
	final BlurRunnable blurRunnable;
	private final int resId;
	BlurDoneRunnable(final BlurRunnable runnable,int resId) {this.blurRunnable=runnable;this.resId=resId;}

	/**
	 * Runs on the UI thread and hides the busy spinner after passing on the wallpaper id.
	 */
	public void run() {
		blurRunnable.owner.showBlurred(resId);
		blurRunnable.owner.setProgressBarIndeterminateVisibility(false);
	}

}
