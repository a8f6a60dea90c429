package com.obnedex.home.card;

import android.view.View;

/**
 * Encapsulate a {@link Runnable} job that starts a show animation
 */
class AnimatedShowRunnable implements Runnable {
    final AppCardFragment card;

    AnimatedShowRunnable(AppCardFragment appcard) {
        this.card = appcard;
    }

    @Override
    public void run() {
        // gridView starts as null and is set only in onCreateView.
        if (card.gridView != null) {
            card.gridView.startAnimation(card.fadeInAnim);
            card.gridView.setVisibility(View.VISIBLE);
        }
    }
}
