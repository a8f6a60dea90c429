/*
 * Each click flips the stored time visibility, starts a fade on the home screen's time view, and
 * posts a runnable that sets the view's final visibility 400 ms later. Hiding posts
 * HideTimeAfterAnimation and showing posts ShowTimeAfterAnimation. The button icon changes at
 * once, without waiting for the fade.
 */
package com.obnedex.home.cardsettings;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class TimeToggleListener
	implements android.view.View.OnClickListener
{

	final ClockDisplayFragment fragment;

	TimeToggleListener(ClockDisplayFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		// This holds the value before the flip, so true means the time is now being hidden.
		boolean visible = AppPreferences.getTimeVisibility(fragment.getActivity()).booleanValue();
		AppPreferences.setTimeVisibility(fragment.getActivity(), Boolean.valueOf(!visible));
		// Change the view's visibility once the fade has run
		if (visible)
		{
		    fragment.getHome().timeView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_out));
		    (new Handler()).postDelayed(new HideTimeAfterAnimation(this), 400L);
		    // The icon shows the new stored state, which is already written above.
		    fragment.timeButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_not_visible));
		} else
		{
		    fragment.getHome().timeView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_in));
		    (new Handler()).postDelayed(new ShowTimeAfterAnimation(this), 400L);
		    fragment.timeButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_visible));
		}
	}
}
