/*
 * Click handler that asks the layout-choice fragment to apply the layout for the clicked view's
 * id. It then stores the value that call returns as the app layout.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ShortcutClickListener implements View.OnClickListener {

	final LayoutChoiceFragment card;

	ShortcutClickListener(LayoutChoiceFragment nOpenCard) {

		this.card = nOpenCard;
	}

	@Override
	public void onClick(View v) {

		int newLayout = card.applyLayoutById(v.getId());
		AppPreferences
				.setLayoutApp(card.getActivity(), newLayout);
	}
}
