/*
 * Opens the card's popup action menu, anchored to the tapped button.
 */
package com.obnedex.home.card;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

    final SpecialCardFactory fragment;

    MenuClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showCardMenu(v);
    }
}
