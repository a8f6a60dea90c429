/*
 * Opens an AppInfoDialog, tagged "info", for the app row that was long-pressed.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.utils.AppModel;

class AppItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final AppListFragment fragment;

    AppItemLongClickListener2(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AppInfoDialog.newInstance((AppModel)this.fragment.filteredApps.get(position)).show(this.fragment.getFragmentManager(), "info");
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
