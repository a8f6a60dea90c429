package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class HideDateAfterAnimation
	implements Runnable
{

	final DateToggleListener listener;

	HideDateAfterAnimation(DateToggleListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Reads time visibility when it runs, not at click time.
	 */
	public void run()
	{
		// The whole clock goes away only when the time is hidden too
		if (!AppPreferences.getTimeVisibility(listener.fragment.getActivity()).booleanValue())
			listener.fragment.getHome().clockLayout.setVisibility(View.GONE);
		listener.fragment.getHome().dateView.setVisibility(View.GONE);
	}
}
