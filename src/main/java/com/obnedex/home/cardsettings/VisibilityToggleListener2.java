package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class VisibilityToggleListener2
	implements android.view.View.OnClickListener
{

	final VisibilityPreviewFragment fragment;

	VisibilityToggleListener2(VisibilityPreviewFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * Flips app-name visibility, then updatePreview redraws the preview from the new value.
	 */
	public void onClick(View view)
	{
		AppPreferences.setAppName(fragment.getActivity(), Boolean.valueOf(!AppPreferences.getAppName(fragment.getHome()).booleanValue()));
		fragment.updatePreview();
	}
}
