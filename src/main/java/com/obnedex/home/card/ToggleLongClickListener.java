/*
 * On a long press in the owner's list, runs the same appGrid toggle as ToggleClickListener.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class ToggleLongClickListener implements AdapterView.OnItemLongClickListener {
    final NewCardFragment owner;

    ToggleLongClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!owner.appGrid.c()) {
            owner.appGrid.a();
        } else {
            owner.appGrid.b();
        }

        // Returning false leaves the long press unconsumed, so an item click may still follow it.
        return false;
    }
}
