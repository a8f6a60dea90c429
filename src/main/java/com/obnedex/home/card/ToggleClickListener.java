/*
 * Flips appGrid on each click: when c() returns false it calls a(), and otherwise it calls b().
 */
package com.obnedex.home.card;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    ToggleClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.appGrid.c()) {
            owner.appGrid.a();
        } else {
            owner.appGrid.b();
        }
    }
}
