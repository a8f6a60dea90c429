package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

/**
 * Stores 3 as the column count, then redraws the card's labels.
 */
class TypefaceOptionThreeListener implements View.OnClickListener {

	final TypefaceCard card;

	TypefaceOptionThreeListener(TypefaceCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// The preference is saved first because updateLabels reads it back.
		AppPreferences.setNumCol(card.getActivity(), 3);
		card.updateLabels();
	}
}
