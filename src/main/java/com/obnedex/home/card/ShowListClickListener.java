package com.obnedex.home.card;

import android.view.Gravity;
import android.view.View;

class ShowListClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    ShowListClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Marks listShown on Home, then swaps the widget container for the grid.
        owner.getHome().drawerLayout.openDrawer(Gravity.LEFT);
        owner.getHome().listShown = true;

        owner.widgetContainer.setVisibility(View.GONE);
        owner.gridView.setVisibility(View.VISIBLE);
    }
}
