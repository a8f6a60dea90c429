package com.obnedex.home.card;

import android.view.View;
import android.widget.ImageButton;

class RotateToggleClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    private final ImageButton button;

    RotateToggleClickListener(NewCardFragment owner, ImageButton button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Any running rotation is cleared before expanded flips, so rotateButton starts from the
        // new state.
        button.clearAnimation();

        owner.expanded = !owner.expanded;

        owner.rotateButton(button);
    }
}
