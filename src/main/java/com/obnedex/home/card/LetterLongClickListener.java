/*
 * Ignores long presses on the letter grid: returning false reports each press as not consumed,
 * which leaves the grid's default handling of the touch in place.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class LetterLongClickListener implements AdapterView.OnItemLongClickListener {

    final SpecialCardFactory fragment;

    LetterLongClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        return false;
    }
}
