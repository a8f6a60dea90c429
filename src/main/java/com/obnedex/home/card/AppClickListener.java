/*
 * Opens the tapped app in the filtered grid. It looks the app up by position in the card's
 * filteredApps, so that list's order must match the grid's.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.utils.AppModel;

class AppClickListener implements AdapterView.OnItemClickListener {

    final SpecialCardFactory fragment;

    AppClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.getHome().openApp(((AppModel) fragment.filteredApps.get(position)).getPackageName());
    }
}
