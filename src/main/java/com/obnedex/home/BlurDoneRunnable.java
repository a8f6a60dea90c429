package com.obnedex.home;

class BlurDoneRunnable implements Runnable {
	final BlurRunnable blurRunnable;
	private final int index;
	BlurDoneRunnable(final BlurRunnable runnable,int index) {this.blurRunnable=runnable;this.index=index;}

	/**
	 * Runs on the UI thread and hides the busy spinner after passing on the index.
	 */
	public void run() {
		Home.access$200(blurRunnable.owner, index);
		blurRunnable.owner.setProgressBarIndeterminateVisibility(false);
	}

}
