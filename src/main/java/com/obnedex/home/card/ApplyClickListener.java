/*
 * Applies the tutorial card. It stores both tutorial flags, removes the card fragment and resets
 * home and card settings through HomeUtils. The home activity then rebuilds its drawers and cards.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.HomeUtils;

class ApplyClickListener implements View.OnClickListener {
    final BaseCardFragment fragment;

    ApplyClickListener(BaseCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.setTutorial(this.fragment.getActivity());
        AppPreferences.setTutorial2(this.fragment.getActivity());
        this.fragment.getFragmentManager().beginTransaction().remove(this.fragment).commit();
        HomeUtils.resetHome(this.fragment.getHome());
        HomeUtils.resetCards(this.fragment.getHome());
        this.fragment.getHome().restoreDrawersAndCards();
    }
}
