/*
 * Click handler that inverts the stored show-card-name flag and redraws the card.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class VisibilityToggleListener implements View.OnClickListener {

	final VisibilityToggleCard card;

	VisibilityToggleListener(VisibilityToggleCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// Example: a stored true leaves visib false, so the name is hidden; a stored false sets it
		// to true.
		Boolean visib = false;
		boolean showcardname = AppPreferences.getCardName(card
				.getHome());
		if (showcardname) {

		} else {
			visib = true;
		}
		AppPreferences.setCardName(card.getActivity(),
				visib);
		card.updateCardName();
	}
}
