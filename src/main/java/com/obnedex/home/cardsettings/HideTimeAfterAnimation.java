package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class HideTimeAfterAnimation
	implements Runnable
{
	
	final TimeToggleListener listener;

	HideTimeAfterAnimation(TimeToggleListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Reads date visibility when it runs, not at click time.
	 */
	public void run()
	{
		// The whole clock goes away only when the date is hidden too
		if (!AppPreferences.getDateVisibility(listener.fragment.getActivity()).booleanValue())
			listener.fragment.getHome().clockLayout.setVisibility(View.GONE);
		listener.fragment.getHome().timeView.setVisibility(View.GONE);
	}
}
