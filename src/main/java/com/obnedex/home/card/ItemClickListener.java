/*
 * Passes the tapped item view and its position to removeAppView on the owning NewCardFragment.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final NewCardFragment owner;

    ItemClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.removeAppView(view, position);
    }
}
