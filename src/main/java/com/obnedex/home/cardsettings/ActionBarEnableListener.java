package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

/**
 * Stores true for the action bar preference and reapplies it, which hides the bar.
 */
class ActionBarEnableListener implements View.OnClickListener {

	final ActionBarToggleCard card;

	ActionBarEnableListener(ActionBarToggleCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// The preference is saved first because applyFullScreen reads it back.
		AppPreferences
				.setFull(card.getActivity(), true);
		card.applyFullScreen();
	}
}
