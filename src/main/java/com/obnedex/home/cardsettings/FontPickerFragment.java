/*
 * Shows a card of six font choices. Each choice has its own listener that stores a font family
 * name and a Typeface style in AppPreferences: sans-serif in normal and bold, sans-serif-condensed
 * in normal and bold, and sans-serif-light in normal and italic.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class FontPickerFragment extends BaseCardFragment {
	private TextView fontNormal, fontCondensed, fontLight, fontNormalBold,
			fontCondensedBold, fontLightItalic;

	/**
	 * Clicks only write preferences and show nothing here. VisibilityPreviewFragment reads them in
	 * updatePreview.
	 */
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes = R.layout.card_setting_app2;
		pinned = false;
		final View top = super.onCreateView(inflater, container,
				savedInstanceState);

		// The view ids map in order to the six listeners set below: normal, condensed, light,
		// normalb, condensedb, lighti.
		fontNormal = (TextView) top.findViewById(R.id.normal);
		fontCondensed = (TextView) top.findViewById(R.id.condensed);
		fontLight = (TextView) top.findViewById(R.id.light);
		fontNormalBold = (TextView) top.findViewById(R.id.normalb);
		fontCondensedBold = (TextView) top.findViewById(R.id.condensedb);
		fontLightItalic = (TextView) top.findViewById(R.id.lighti);
		fontNormal.setOnClickListener(new SansSerifClickListener(this));
		fontCondensed.setOnClickListener(new SansSerifCondensedClickListener(this));
		fontLight.setOnClickListener(new SansSerifLightClickListener(this));
		fontNormalBold.setOnClickListener(new SansSerifBoldClickListener(this));
		fontCondensedBold.setOnClickListener(new SansSerifCondensedBoldClickListener(this));
		fontLightItalic.setOnClickListener(new SansSerifLightItalicClickListener(this));
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
