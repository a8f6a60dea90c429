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
        // Any running animation is cleared before the pin state flips; the icon then follows it.
        button.clearAnimation();

        owner.cardPinned = !owner.cardPinned;

        owner.updatePinIcon(button);
    }
}
