/*
 * Opens the tapped app by its package name; if that throws, shows an error toast and has Home
 * restore its drawers and cards.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.ui.MessageToast;

/**
 * Handles clicks on an application icon in the grid by opening the application.
 */

@SuppressWarnings({
"rawtypes", "unchecked"
})
class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AppCardFragment card;

    AppItemClickListener(AppCardFragment appcard) {
        this.card = appcard;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {

        try {

            // The item is fetched from the adapter by position, so it is the AppModel at that
            // index of the card's apps list.
            card.getHome().openApp(((AppModel) parent.getAdapter().getItem(position)).getPackageName());

        } catch (Exception e) {
            MessageToast.makeMessage(card.getActivity(), card.getString(R.string.msg_ops_something_wrong)).show();
            card.getHome().restoreDrawersAndCards();

        }

    }
}
