package com.obnedex.home;

class ClockThread extends Thread {
	final Home owner;
	ClockThread(Home home) {
		super();
		this.owner=home;
	}

	@Override
	public void run() {
		try {
		     // Posts a date refresh every hour; interrupting the thread ends it quietly.
		     while (!isInterrupted()) {
		         Thread.sleep(3600000); //1 hour
		         
		         owner.runOnUiThread(new HourlyRefreshRunnable(this));
		     }
		 } catch (InterruptedException e) {
		 }
	}

}
