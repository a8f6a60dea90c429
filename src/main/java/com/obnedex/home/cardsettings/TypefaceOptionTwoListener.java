package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

/**
 * Stores 2 as the column count, then redraws the card's labels.
 */
class TypefaceOptionTwoListener implements View.OnClickListener {

	final TypefaceCard card;

	TypefaceOptionTwoListener(TypefaceCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// The preference is saved first because updateLabels reads it back.
		AppPreferences.setNumCol(card.getActivity(), 2);
		card.updateLabels();
	}
}
