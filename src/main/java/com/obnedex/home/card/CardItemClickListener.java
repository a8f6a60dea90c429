/*
 * Opens the card at the tapped position. It closes every drawer of the Home activity and then asks
 * Home to refresh and show that entry of owner.cards.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.utils.AppPreferences;


class CardItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerSettingsFragment owner;

    CardItemClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing unless getTutorial returns true. The position indexes cards directly.
        if (AppPreferences.getTutorial(owner.getHome())) {
            // Both steps run only inside the tutorial check; the drawers close before the card is
            // shown.
            owner.getHome().drawerLayout.closeDrawers();
            owner.getHome().refreshAndShow(owner.cards.get(position));
        }
    }
}
