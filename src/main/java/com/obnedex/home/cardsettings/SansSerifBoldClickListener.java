/*
 * On click, stores "sans-serif" as the app font and Typeface.BOLD as its style.
 * VisibilityPreviewFragment builds its preview typeface from these two values.
 */
package com.obnedex.home.cardsettings;

import android.graphics.Typeface;
import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class SansSerifBoldClickListener
	implements android.view.View.OnClickListener
{
	final FontPickerFragment fragment;
	
	SansSerifBoldClickListener(FontPickerFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Plain sans-serif with Typeface.BOLD.
	 */
	public void onClick(View view)
	{
		// The family and the style are always written as a pair, so no earlier style remains.
		AppPreferences.setAppFont(fragment.getActivity(), "sans-serif");
		AppPreferences.setAppFontStyle(fragment.getActivity(), Typeface.BOLD);
	}
}
