/*
 * Settings card with two image buttons that show whether the play and search shortcuts are
 * visible, using an eye or crossed-eye icon read from AppPreferences. The icons are drawn from
 * stored state when the view is built. Each button then gets a toggle listener that is given this
 * card, so it can call updatePlayIcon or updateSearchIcon after changing a preference.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class ActionBarShortcutCard extends BaseCardFragment {

	private ImageButton playButton;
	private ImageButton searchButton;

	/**
	 * Reads the search visibility flag fresh on every call, so a changed preference shows only
	 * once this runs again.
	 */
	final void updateSearchIcon() {
		if (AppPreferences.getSearchVisibility(getActivity())) {
			searchButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_visible));
		} else {
			searchButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_not_visible));
		}
	}

	/**
	 * Same pattern as updateSearchIcon, driven by the play visibility flag.
	 */
	final void updatePlayIcon() {
		if (AppPreferences.getPlayVisibility(getActivity())) {
			playButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_visible));
		} else {
			playButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_not_visible));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Both fields are set before the base call, whose returned view is then searched for this
		// layout's two button ids.
		this.layoutRes = R.layout.card_setting_actionbar_shortcut;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		playButton = (ImageButton) v.findViewById(R.id.imageButtonPlay);
		searchButton = (ImageButton) v.findViewById(R.id.ImageButtonSearch);

		// The icons are drawn before the listeners are attached, so the buttons show stored state
		// from the start.
		updatePlayIcon();
		updateSearchIcon();

		this.playButton.setOnClickListener(new ToggleFirstListener(this));
		this.searchButton.setOnClickListener(new ToggleSecondListener(this));

		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
