package com.obnedex.home.utils;

import android.os.AsyncTask;

import com.obnedex.home.Home;

/**
 * Sets Home up: registers the special cards (apps by letter, wallpaper picker), then rebuilds the
 * drawers and cards. Started from the setup dialog.
 */
public class HomeSetupTask extends AsyncTask<Void, Void, Void> {

    /**
     * Id of the apps-by-letter card; also the name of its title's string resource
     */
    public static final String LETTERS_CARD = "special_letters";

    /**
     * Id of the wallpaper card; also the name of its title's string resource
     */
    public static final String WALLPAPER_CARD = "special_wallpaper";

    final Home home;

    public HomeSetupTask(Home home) {
        this.home = home;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Not pinned: special cards are listed in the right drawer's specials tab.
        AppPreferences.addCard(home, LETTERS_CARD, false, true, null);
        AppPreferences.addCard(home, WALLPAPER_CARD, false, true, null);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        home.rightDrawerPending = true;
        home.restoreDrawersAndCards();
    }
}
