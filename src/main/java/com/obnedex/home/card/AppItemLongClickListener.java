/*
 * A long press on a grid item opens an AppInfoDialog for that app, shown with the tag "info".
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.utils.AppModel;

/**
 * Handles a user long click action on the application {@link GridView}
 */
@SuppressWarnings({"rawtypes","unchecked"})
class AppItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final AppCardFragment card;

    AppItemLongClickListener(AppCardFragment appcard) {
        this.card = appcard;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View v, int position, long id) {

        
        AppInfoDialog.newInstance(((AppModel) parent.getAdapter().getItem(position))).show(card.getFragmentManager(), "info");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
