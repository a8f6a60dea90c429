/*
 * Calls AppPreferences.setHint2 for the Home activity, then hides the owner's hint view.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class HidePanelClickListener implements View.OnClickListener {
    final DrawerSettingsFragment owner;

    HidePanelClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setHint2(owner.getHome());

        owner.hintView.setVisibility(View.GONE);
    }
}
