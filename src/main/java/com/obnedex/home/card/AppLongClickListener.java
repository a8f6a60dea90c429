/*
 * Opens an info dialog for the long-pressed app taken from filteredApps, after setting the home's
 * skipResume flag.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.utils.AppModel;

class AppLongClickListener implements AdapterView.OnItemLongClickListener {

    final SpecialCardFactory fragment;

    AppLongClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        fragment.getHome().skipResume = true;
        AppInfoDialog.newInstance((AppModel) fragment.filteredApps.get(position))
                .show(fragment.getFragmentManager(), "info");
        // Returning true marks the long press as handled, so the grid does not also treat it as a
        // click.
        return true;
    }
}
