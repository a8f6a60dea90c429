/*
 * Makes the card layout 20dp taller on each click and keeps it full width.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;

class GrowHeightClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    GrowHeightClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int heightdp = 20;
        // Converts 20dp to pixels with rounding; at density 2.0 that is (int)(40 + 0.5) = 40 px.
        int heightpx = (int) (heightdp * owner.getHome().getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams params = owner.cardLayout.getLayoutParams();

        // The height must already be a pixel value, not the MATCH_PARENT or WRAP_CONTENT constant.
        params.height = params.height + heightpx;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        owner.cardLayout.setLayoutParams(params);
    }
}
