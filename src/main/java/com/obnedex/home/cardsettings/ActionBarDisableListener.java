package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

/**
 * Stores false for the action bar preference and reapplies it, which shows the bar.
 */
class ActionBarDisableListener implements View.OnClickListener {

	final ActionBarToggleCard card;

	ActionBarDisableListener(ActionBarToggleCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// The preference is saved first because applyFullScreen reads it back.
		AppPreferences.setFull(card.getActivity(),
				false);
		card.applyFullScreen();
	}
}
