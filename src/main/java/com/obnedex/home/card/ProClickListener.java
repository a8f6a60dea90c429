/*
 * Shows the card's proDialog with the tag "dialogPro"; BaseCardFragment.onCreate creates that
 * dialog, so a click must come after it has run.
 */
package com.obnedex.home.card;

import android.view.View;

class ProClickListener implements View.OnClickListener {
    final BaseCardFragment card;

    ProClickListener(BaseCardFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        this.card.proDialog.show(this.card.getFragmentManager(), "dialogPro");

    }
}
