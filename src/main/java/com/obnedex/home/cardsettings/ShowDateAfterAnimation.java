/*
 * Runs 400 ms after a date fade-in starts and makes the clock layout and the date view visible,
 * since hiding may have set the layout to GONE.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

class ShowDateAfterAnimation
	implements Runnable
{
	final DateToggleListener listener;

	ShowDateAfterAnimation(DateToggleListener listener)
	{
		this.listener = listener;
	}

	public void run()
	{
		listener.fragment.getHome().clockLayout.setVisibility(View.VISIBLE);
		listener.fragment.getHome().dateView.setVisibility(View.VISIBLE);
	}
}
