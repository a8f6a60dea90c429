/*
 * Switches the drawer list to tab 3 by loading the specials between a fade-out and a fade-in, then
 * hides the hint view.
 */
package com.obnedex.home.card;

import android.view.View;

class AnimateFooterClickListener implements View.OnClickListener {
    final DrawerSettingsFragment owner;

    AnimateFooterClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listView.startAnimation(owner.fadeOut);
        owner.showSpecialsTab();
        owner.listView.startAnimation(owner.fadeIn);

        // currentTab records which tab the list now shows.
        owner.currentTab = 3;
        owner.hintView.setVisibility(View.GONE);
    }
}
