package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class SansSerifLightClickListener
	implements android.view.View.OnClickListener
{

	final FontPickerFragment fragment;

	SansSerifLightClickListener(FontPickerFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Light family with style 0, which is Typeface.NORMAL.
	 */
	public void onClick(View view)
	{
		AppPreferences.setAppFont(fragment.getActivity(), "sans-serif-light");
		AppPreferences.setAppFontStyle(fragment.getActivity(), 0);
	}
}
