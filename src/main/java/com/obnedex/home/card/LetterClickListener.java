/*
 * Selects the letter whose Integer index AppListFragment.addLetterRows stored as the tapped view's
 * tag.
 */
package com.obnedex.home.card;

import android.view.View;

class LetterClickListener implements View.OnClickListener {
    final AppListFragment fragment;

    LetterClickListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.selectLetter(((Integer)view.getTag()).intValue());
    }
}
