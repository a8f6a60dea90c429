/*
 * On click, stores "sans-serif-condensed" with Typeface.BOLD as the app font and style that
 * VisibilityPreviewFragment reads back.
 */
package com.obnedex.home.cardsettings;

import android.graphics.Typeface;
import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class SansSerifCondensedBoldClickListener
	implements android.view.View.OnClickListener
{

	final FontPickerFragment fragment;
	SansSerifCondensedBoldClickListener(FontPickerFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Condensed family with Typeface.BOLD.
	 */
	public void onClick(View view)
	{
		// The family and the style are written together, so this choice replaces both values in
		// full.
		AppPreferences.setAppFont(fragment.getActivity(), "sans-serif-condensed");
		AppPreferences.setAppFontStyle(fragment.getActivity(), Typeface.BOLD);
	}
}
