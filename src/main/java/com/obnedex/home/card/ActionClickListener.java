/*
 * Forwards a click on whatever view it is attached to straight to showWidgetPicker on the owning
 * NewCardFragment.
 */
package com.obnedex.home.card;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    ActionClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showWidgetPicker();
    }
}
