/*
 * Each click flips the stored date visibility, starts a fade on the home screen's date view, and
 * posts a runnable that sets the view's final visibility 400 ms later. Hiding posts
 * HideDateAfterAnimation and showing posts ShowDateAfterAnimation. The button icon changes at
 * once, without waiting for the fade.
 */
package com.obnedex.home.cardsettings;

import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class DateToggleListener
	implements android.view.View.OnClickListener
{

	final ClockDisplayFragment fragment;

	DateToggleListener(ClockDisplayFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		// This holds the value before the flip, so true means the date is now being hidden.
		boolean visible = AppPreferences.getDateVisibility(fragment.getActivity()).booleanValue();
		AppPreferences.setDateVisibility(fragment.getActivity(), Boolean.valueOf(!visible));
		// Change the view's visibility once the fade has run
		if (visible)
		{
		    fragment.getHome().dateView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_out));
		    (new Handler()).postDelayed(new HideDateAfterAnimation(this), 400L);
		    // The icon shows the new stored state, which is already written above.
		    fragment.dateButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_not_visible));
		} else
		{
		    fragment.getHome().dateView.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), android.R.anim.fade_in));
		    (new Handler()).postDelayed(new ShowDateAfterAnimation(this), 400L);
		    fragment.dateButton.setImageDrawable(fragment.getResources().getDrawable(R.drawable.ic_visible));
		}
	}
}
