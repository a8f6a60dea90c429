/*
 * Pins the card at the tapped list position to the home screen, then refreshes the hint of the
 * fragment tagged "addprofile" if that fragment is present.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;


class AddProfileItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerSettingsFragment owner;

    AddProfileItemClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes owner.cards directly, so the list must be bound to that same list.
        owner.getHome().pinCard(owner.cards.get(position));

        AddProfileFragment addProfileFragment = (AddProfileFragment) owner.getFragmentManager().findFragmentByTag("addprofile");
        // When no fragment has the tag, the hint refresh is skipped.
        if (addProfileFragment != null) {
            addProfileFragment.updateHintVisibility();
        }
    }
}
