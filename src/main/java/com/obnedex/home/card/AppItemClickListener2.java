/*
 * Handles a tap on an app row of AppListFragment by checking the home activity's mode flags.
 * addingApps is checked before pickingShortcut, so addingApps wins if both are set. The tapped
 * position indexes filteredApps directly, and that list starts with its null padding entry.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.R;
import com.obnedex.home.cardsettings.ShortcutsFragment;
import com.obnedex.home.utils.AppModel;

class AppItemClickListener2 implements AdapterView.OnItemClickListener {
    final AppListFragment fragment;

    AppItemClickListener2(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Three modes. While building a new card, the app goes into editorApps. While editing
        // shortcuts, it goes into shortcuts. Otherwise the app opens.
        if(this.fragment.getHome().addingApps) {
            // Nothing stops the same app from being added twice. The fragment tagged "newcard" is
            // then found and its grid reloaded to show the addition.
            this.fragment.getHome().editorApps.add((AppModel)this.fragment.filteredApps.get(position));
            NewCardFragment newCardFragment = (NewCardFragment)this.fragment.getFragmentManager().findFragmentByTag("newcard");
            newCardFragment.loadAppGrid();
        } else if(this.fragment.getHome().pickingShortcut) {
            // Once shortcuts reaches number_of_option_item, further clicks are ignored.
            if(this.fragment.getHome().shortcuts.size() != this.fragment.getHome().getResources().getInteger(R.integer.number_of_option_item)) {
                this.fragment.getHome().shortcuts.add((AppModel)this.fragment.filteredApps.get(position));
                // The fragment tagged "shortcut" refreshes its grid so the new entry appears.
                ShortcutsFragment shortcutsFragment = (ShortcutsFragment)this.fragment.getFragmentManager().findFragmentByTag("shortcut");
                shortcutsFragment.refreshGrid();
            }
        } else {
            this.fragment.getHome().openApp(((AppModel)this.fragment.filteredApps.get(position)).getPackageName());
        }

    }
}
