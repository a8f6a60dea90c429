/*
 * Opens the Home activity's options menu when a null placeholder row of a CardListAdapter is
 * clicked.
 */
package com.obnedex.home.card;

import android.view.View;

class CardFooterClickListener implements View.OnClickListener {
    final CardListAdapter adapter;

    CardFooterClickListener(CardListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getHome().openOptionsMenu();
    }
}
