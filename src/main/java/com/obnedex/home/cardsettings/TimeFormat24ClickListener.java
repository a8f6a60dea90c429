/*
 * On click, stores the clock pattern "HH:mm" in AppPreferences and then calls updateClock, so the
 * home screen applies it at once.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class TimeFormat24ClickListener
	implements android.view.View.OnClickListener
{
	
	final TimeFormatFragment fragment;

	TimeFormat24ClickListener(TimeFormatFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		AppPreferences.setTime(fragment.getActivity(), "HH:mm");
		fragment.getHome().updateClock();
	}
}
