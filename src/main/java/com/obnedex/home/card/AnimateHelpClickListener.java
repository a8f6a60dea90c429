package com.obnedex.home.card;

import android.view.View;

/**
 * Switches the list to tab 2 by loading the cards, and hides the hint view.
 */
class AnimateHelpClickListener implements View.OnClickListener {
    final DrawerSettingsFragment owner;

    AnimateHelpClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.listView.startAnimation(owner.fadeOut);
        owner.showCardsTab();
        owner.listView.startAnimation(owner.fadeIn);

        owner.currentTab = 2;
        owner.hintView.setVisibility(View.GONE);
    }
}
