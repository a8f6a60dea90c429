/*
 * A long press on a card starts its delete animation. Returning true consumes the press, so no
 * click follows.
 */
package com.obnedex.home.card;

import android.view.View;

class LongClickToggleListener implements View.OnLongClickListener {
    final BaseCardFragment fragment;

    LongClickToggleListener(BaseCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        this.fragment.startDeleteAnimation();
        return true;
    }
}
