/*
 * Opens the Home activity's options menu when a profile row is clicked. ProfileRowHolder.bind
 * attaches this listener only to rows whose name is null.
 */
package com.obnedex.home.card;

import android.view.View;

class ProfileRowClickListener implements View.OnClickListener {
    final ProfileRowHolder holder;

    ProfileRowClickListener(ProfileRowHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.owner.getHome().openOptionsMenu();
    }
}
