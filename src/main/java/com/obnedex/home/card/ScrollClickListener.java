/*
 * Opens the home's right drawer when the profile card's text view is tapped; AddProfileFragment
 * has already shown the card list there.
 */
package com.obnedex.home.card;

import android.view.Gravity;
import android.view.View;

class ScrollClickListener implements View.OnClickListener {

    final AddProfileFragment fragment;

    ScrollClickListener(AddProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHome().drawerLayout.openDrawer(Gravity.RIGHT);
    }
}
