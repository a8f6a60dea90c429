/*
 * On click, flips the stored play visibility, has the card redraw its play icon, and asks the home
 * activity to rebuild its options menu so the action bar follows the new value.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ToggleFirstListener
	implements android.view.View.OnClickListener
{

	final ActionBarShortcutCard card;

	ToggleFirstListener(ActionBarShortcutCard card){
		this.card = card;
	}

	public void onClick(View v){
		AppPreferences.setPlayVisibility(card.getActivity(), Boolean.valueOf(!AppPreferences.getPlayVisibility(card.getActivity()).booleanValue()));
		card.updatePlayIcon();
		card.getHome().invalidateOptionsMenu();
	}
}
