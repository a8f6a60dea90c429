/*
 * On click, stores the clock pattern "hh:mm" in AppPreferences and then calls updateClock, so the
 * home screen applies it at once.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class TimeFormat12ClickListener
	implements android.view.View.OnClickListener
{
	final TimeFormatFragment fragment;

	TimeFormat12ClickListener(TimeFormatFragment fragment)
	{
		this.fragment = fragment;
	}

	public void onClick(View view)
	{
		AppPreferences.setTime(fragment.getActivity(), "hh:mm");
		fragment.getHome().updateClock();
	}
}
