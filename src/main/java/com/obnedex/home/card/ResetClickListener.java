/*
 * On a tap of the card body, stops the card's animation, restores its background from preferences,
 * clears the deleting flag and returns the card to the letter grid.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ResetClickListener implements View.OnClickListener {

    final SpecialCardFactory fragment;

    ResetClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cardLayout.clearAnimation();
        fragment.cardLayout
                .setBackgroundResource(AppPreferences.getBckCard(fragment.getActivity()));
        fragment.deleting = false;
        fragment.showLetterGrid();
    }
}
