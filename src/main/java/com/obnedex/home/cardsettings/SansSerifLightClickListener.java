/*
 * On click, stores "sans-serif-light" with Typeface.NORMAL as the app font and style that
 * VisibilityPreviewFragment reads back.
 */
package com.obnedex.home.cardsettings;

import android.graphics.Typeface;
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
	 * Light family with Typeface.NORMAL.
	 */
	public void onClick(View view)
	{
		// The style is written too, so switching from light italic leaves no italic behind.
		AppPreferences.setAppFont(fragment.getActivity(), "sans-serif-light");
		AppPreferences.setAppFontStyle(fragment.getActivity(), Typeface.NORMAL);
	}
}
