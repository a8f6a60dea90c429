/*
 * Posted hourly by ClockThread; it reaches Home through the thread's owner field.
 */
package com.obnedex.home;

//update date
class HourlyRefreshRunnable implements Runnable {
	final ClockThread thread;
	HourlyRefreshRunnable(ClockThread thread) {this.thread=thread;}

	public void run() {
		thread.owner.updateDateText();
	}
}
