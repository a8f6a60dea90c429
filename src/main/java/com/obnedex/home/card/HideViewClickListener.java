/*
 * On a tap, records hint3 in AppPreferences and hides NewCardFragment's hint view.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class HideViewClickListener implements View.OnClickListener {
    final NewCardFragment fragment;

    HideViewClickListener(NewCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppPreferences.setHint3(this.fragment.getHome());
        this.fragment.hintView.setVisibility(View.GONE);
    }
}
