/*
 * Stores the hint1 preference and hides the hint view found from the clicked view. findViewById
 * also matches the clicked view itself, so tapping the hint hides it.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class HideHintClickListener implements View.OnClickListener {
    final BaseCardFragment fragment;

    HideHintClickListener(BaseCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.setHint1(this.fragment.getHome());
        view.findViewById(R.id.hint).setVisibility(View.GONE);
    }
}
