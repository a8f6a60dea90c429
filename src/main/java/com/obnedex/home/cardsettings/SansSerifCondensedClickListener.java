package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class SansSerifCondensedClickListener
	implements android.view.View.OnClickListener
{

	final FontPickerFragment fragment;

	SansSerifCondensedClickListener(FontPickerFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Condensed family with style 0, which is Typeface.NORMAL.
	 */
	public void onClick(View view)
	{
		AppPreferences.setAppFont(fragment.getActivity(), "sans-serif-condensed");
		AppPreferences.setAppFontStyle(fragment.getActivity(), 0);
	}
}
