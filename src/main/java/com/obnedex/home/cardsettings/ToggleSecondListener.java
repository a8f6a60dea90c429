/*
 * On click, flips the stored search visibility, has the card redraw its search icon, and asks the
 * home activity to rebuild its options menu so the action bar follows the new value.
 */
package com.obnedex.home.cardsettings;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ToggleSecondListener
	implements android.view.View.OnClickListener
{

	final ActionBarShortcutCard card;

	ToggleSecondListener(ActionBarShortcutCard card)
	{
		this.card = card;
	}

	public void onClick(View v)
	{
		AppPreferences.setSearchVisibility(card.getActivity(),
				Boolean.valueOf(!AppPreferences
						.getSearchVisibility(card.getActivity()).booleanValue()));

		card.updateSearchIcon();
		card.getHome().invalidateOptionsMenu();
	}
}
