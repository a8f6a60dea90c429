/*
 * Shows an app-name preview with a button that toggles whether names are shown. updatePreview
 * reads the name visibility, font family and style from AppPreferences and applies them. It runs
 * on creation and after each toggle through VisibilityToggleListener2. FontPickerFragment's
 * listeners only write the font values that it reads.
 */
package com.obnedex.home.cardsettings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class VisibilityPreviewFragment extends BaseCardFragment {
	private ImageButton visibilityButton;
	private TextView previewText;
	
	final void updatePreview() {
		// The icon and the preview both follow the stored flag. GONE makes a hidden preview take
		// no space.
		if (AppPreferences.getAppName(getActivity())) {
			visibilityButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible));
			previewText.setVisibility(View.VISIBLE);
		} else {
			visibilityButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_not_visible));
			previewText.setVisibility(View.GONE);
		}
		// For example, "sans-serif-light" with Typeface.ITALIC builds the face that
		// SansSerifLightItalicClickListener stores.
		Typeface tp=Typeface.create(AppPreferences.getAppFont(getActivity()), AppPreferences.getAppFontStyle(getActivity()));
		previewText.setTypeface(tp);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes = R.layout.card_setting_app;
		pinned = false;
		final View top = super.onCreateView(inflater, container,
				savedInstanceState);
		previewText = (TextView) top.findViewById(R.id.appname);
		visibilityButton = (ImageButton) top.findViewById(R.id.imageButtonName);
		visibilityButton.setOnClickListener(new VisibilityToggleListener2(this));
		// Runs after both views are found, since updatePreview dereferences them.
		updatePreview();
		setupProPrompt(top);
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		resizeToCard();
	}
}
