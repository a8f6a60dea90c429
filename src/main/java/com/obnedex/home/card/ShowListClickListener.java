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
        // Apps tapped in the drawer now join the grid (addingApps), then the widget container
        // is swapped for the grid.
        owner.getHome().drawerLayout.openDrawer(Gravity.LEFT);
        owner.getHome().addingApps = true;

        owner.widgetContainer.setVisibility(View.GONE);
        owner.gridView.setVisibility(View.VISIBLE);
    }
}
