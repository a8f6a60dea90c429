package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class HintClickListener implements View.OnClickListener {

    final AddProfileFragment fragment;

    HintClickListener(AddProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Stores the dismissal that updateHintVisibility checks, then hides the hint immediately.
        AppPreferences.setHintP(fragment.getHome());
        fragment.hintView.setVisibility(View.GONE);
    }
}
