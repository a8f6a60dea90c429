/*
 * Makes the card layout 20dp shorter on each click and keeps it full width.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;

class ShrinkHeightClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    ShrinkHeightClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int heightdp = 20;
        // At density 3.0 each step is (int)(60 + 0.5) = 60 px, so a 100 px layout goes to max(60,
        // 40) = 60 px.
        int heightpx = (int) (heightdp * owner.getHome().getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams params = owner.cardLayout.getLayoutParams();

        // Each tap takes that amount off the current pixel height, down to one step.
        params.height = Math.max(heightpx, params.height - heightpx);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // The params are set again so that the changed height is applied.
        owner.cardLayout.setLayoutParams(params);
    }
}
