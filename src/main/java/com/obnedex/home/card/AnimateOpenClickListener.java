/*
 * Switches the drawer list to tab 1 by loading the profiles between a fade-out and a fade-in.
 */
package com.obnedex.home.card;

import android.view.View;

class AnimateOpenClickListener implements View.OnClickListener {
    final DrawerSettingsFragment owner;

    AnimateOpenClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listView.startAnimation(owner.fadeOut);
        owner.showProfilesTab();
        owner.listView.startAnimation(owner.fadeIn);

        owner.currentTab = 1;
        // Unlike the switches to tabs 2 and 3, this one does not simply hide the hint; updateHint
        // decides instead.
        owner.updateHint();
    }
}
