/*
 * Cancels a card's pending delete: stops the card's animation, restores the background from
 * AppPreferences and clears deleting. With deleting cleared, CardDismissCallback will not remove
 * the card's stored data.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ResetBackgroundClickListener implements View.OnClickListener {
    final BaseCardFragment fragment;

    ResetBackgroundClickListener(BaseCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.cardLayout.clearAnimation();
        this.fragment.cardLayout.setBackgroundResource(AppPreferences.getBckCard(this.fragment.getActivity()));
        this.fragment.deleting = false;
    }
}
