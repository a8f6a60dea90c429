package com.obnedex.home.card;

import android.view.View;

/**
 * Handles the user click on a card custom menu
 */
class CardMenuClickListener implements View.OnClickListener {
    final AppCardFragment card;

    CardMenuClickListener(AppCardFragment appcard) {
        this.card = appcard;
    }

    @Override
    public void onClick(View v) {
        // The clicked button is the anchor for the card's popup menu.
        card.showCardMenu(v);

    }
}
