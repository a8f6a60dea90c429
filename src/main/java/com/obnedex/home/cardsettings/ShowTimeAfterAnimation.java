/*
 * Runs 400 ms after a time fade-in starts and makes the clock layout and the time view visible,
 * since hiding may have set the layout to GONE.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

class ShowTimeAfterAnimation
	implements Runnable
{

	final TimeToggleListener listener;

	ShowTimeAfterAnimation(TimeToggleListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		listener.fragment.getHome().clockLayout.setVisibility(View.VISIBLE);
		listener.fragment.getHome().timeView.setVisibility(View.VISIBLE);
	}
}
