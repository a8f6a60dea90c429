/*
 * Shows the left drawer's app list, filtered by one letter at a time from the alphabet2 array.
 * onCreate loads the letters, onCreateView inflates the layout with one tappable row per letter,
 * and onStart starts loader 0, whose result arrives in onAppsLoaded. onAppsLoaded stores the apps
 * on the Home activity and selects the first letter. Later letter taps and over-scrolls go through
 * selectLetter, which rebuilds filteredApps (padded with null at both ends) and installs a new
 * adapter and item listeners.
 */
package com.obnedex.home.card;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppListLoader;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.MyListview;
import com.obnedex.home.utils.OnOverScrollDownListener;
import com.obnedex.home.utils.OnOverScrollUpListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class AppListFragment extends HomeFragment implements LoaderManager.LoaderCallbacks, OnOverScrollDownListener, OnOverScrollUpListener {
    ProgressBar progressBar;
    /**
     * Index into alphabet of the letter being shown. Over-scrolling moves it by one.
     */
    public int currentLetter;
    private LinearLayout letterContainer;
    String[] digits = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
    /**
     * Backing list for AppListAdapter and both item listeners. A row's position in the list view
     * equals its index here.
     */
    ArrayList filteredApps;
    MyListview listView;
    String[] alphabet;

    /**
     * Out-of-range indexes are ignored, so over-scrolling past the first or last letter does
     * nothing. Calls made before the apps have loaded are ignored as well. The filter is cleared
     * to [null] before filterApps appends the matches.
     */
    void selectLetter(int index) {
        if(index >= 0 && index <= this.alphabet.length - 1 && this.getHome().allApps != null) {
            this.listView.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out));
            this.clearFilter();
            this.highlightSelectedLetter(Integer.valueOf(index));
            this.currentLetter = index;
            this.filterApps(this.alphabet[index]);
        }
    }

    /**
     * Tags are the Integer indexes set in addLetterRows and are compared by equals with the boxed
     * index. The matching row is highlighted and every other row gets the normal background.
     */
    private void highlightSelectedLetter(Object tag) {
        for(int i = 0; i < this.letterContainer.getChildCount(); ++i) {
            View row = this.letterContainer.getChildAt(i);
            if(row.findViewById(R.id.textView1).getTag().equals(tag)) {
                row.setBackgroundResource(R.drawable.list_item_selected);
            } else {
                row.setBackgroundResource(R.drawable.selectable_background_list);
            }
        }

    }

    /**
     * Appends to filteredApps the apps whose label matches letter. "#" takes labels that start
     * with a digit, "ALL" takes every app, and any other value is a case-insensitive prefix match
     * in the default locale, so "B" takes both "Browser" and "bank". The outer loop runs once and
     * ends at the return.
     */
    @SuppressLint({"DefaultLocale"})
    private void filterApps(String letter) {
        this.listView.setFastScrollEnabled(true);
        Iterator iterator = this.getHome().allApps.iterator();

        while(true) {
            String prefix;
            nextApp:
            while(iterator.hasNext()) {
                AppModel app = (AppModel)iterator.next();
                if(letter.equals("#")) {
                    int i = 0;

                    while(true) {
                        if(i >= this.digits.length) {
                            continue nextApp;
                        }

                        // Only the digit a label starts with can match, so each such app is added
                        // once.
                        String label = String.valueOf(app.getLabel()).toLowerCase(Locale.getDefault());
                        String digit = this.digits[i].toLowerCase();
                        if(label.startsWith(digit)) {
                            this.filteredApps.add(app);
                        }

                        ++i;
                    }
                }

                if(letter.equals("ALL")) {
                    // Each pass rebuilds the list, so after the loop it holds the leading null
                    // followed by every app once.
                    this.clearFilter();
                    this.filteredApps.addAll(this.getHome().allApps);
                } else {
                    String label = String.valueOf(app.getLabel()).toLowerCase(Locale.getDefault());
                    prefix = letter.toLowerCase(Locale.getDefault());
                    if(label.startsWith(prefix)) {
                        this.filteredApps.add(app);
                    }
                }
            }

            // null entries are shown as blank padding rows by the adapter
            this.filteredApps.add(null);
            // A size of 2 means nothing matched. A third null lets the adapter show its empty
            // message at position 1.
            if(this.filteredApps.size() == 2) {
                this.filteredApps.add(null);
            }

            // A fresh adapter and fresh listeners are installed on every filter change.
            this.listView.setAdapter(new AppListAdapter(this));
            this.listView.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_in));
            this.listView.setVerticalFadingEdgeEnabled(true);
            this.listView.setOnItemClickListener(new AppItemClickListener2(this));
            this.listView.setOnItemLongClickListener(new AppItemLongClickListener2(this));
            return;
        }
    }

    private void clearFilter() {
        this.filteredApps.clear();
        this.filteredApps.add(null);
    }

    /**
     * For every stored card, marks its saved instance as absent and clears that card's "_apps"
     * preferences file.
     */
    private void clearSavedInstances() {
        Iterator iterator = AppPreferences.getCards(this.getHome()).keySet().iterator();

        while(iterator.hasNext()) {
            String cardName = (String)iterator.next();
            AppPreferences.getPrefs(this.getHome(), cardName).edit().putBoolean("savedInstance", false).commit();
            this.getHome().getSharedPreferences(cardName + "_apps", Context.MODE_PRIVATE).edit().clear().commit();
            Log.i("removing saved instance", cardName);
        }

    }

    /**
     * Each letter's TextView is tagged with its Integer index, which LetterClickListener and
     * highlightSelectedLetter read back.
     */
    public void addLetterRows() {
        for(int i = 0; i < this.alphabet.length; ++i) {
            View row = this.getHome().getLayoutInflater().inflate(R.layout.letter_row2, null);
            TextView letterView = (TextView)row.findViewById(R.id.textView1);
            letterView.setText(this.alphabet[i]);
            letterView.setTag(Integer.valueOf(i));
            letterView.setOnClickListener(new LetterClickListener(this));
            this.letterContainer.addView(row);
        }

    }

    public void onAppsLoaded(Loader loader, ArrayList apps) {
        this.progressBar.setVisibility(View.GONE);
        // Must be set before selectLetter, which ignores calls while allApps is null.
        this.getHome().allApps = apps;
        this.getHome().invalidateOptionsMenu();
        this.selectLetter(0);
        // A pending drawer update discards each card's saved instance and then announces the
        // change with the drawerupdated broadcast.
        if(this.getHome().drawerPending) {
            this.getHome().drawerPending = false;
            this.clearSavedInstances();
            Intent intent = new Intent("com.obnedex.home.drawerupdated");
            this.getActivity().sendBroadcast(intent);
        }

        if(this.getHome().reloadLeftDrawer) {
            this.getHome().reloadLeftDrawer = false;
        }

    }

    @Override
    public void onOverScrollUp() {
        // Moves to the next letter. selectLetter ignores a move past the last one.
        this.selectLetter(this.currentLetter + 1);
    }

    @Override
    public void onOverScrollDown() {
        // Moves back one letter. Nothing happens at the first.
        this.selectLetter(this.currentLetter - 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here because onCreateView, which runs after onCreate, builds the letter rows from
        // it.
        this.alphabet = this.getResources().getStringArray(R.array.alphabet2);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The progress bar is found in onCreateView, before onStart starts the loader, and is
        // handed to the loader.
        return new AppListLoader(this.getHome(), this.progressBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.filteredApps = new ArrayList();
        View view = inflater.inflate(R.layout.left_drawer, null);
        this.letterContainer = (LinearLayout)view.findViewById(R.id.letter_container);
        this.listView = (MyListview)view.findViewById(R.id.listView1);
        this.listView.setOnOverScrollDown(this);
        this.listView.setOnOverScrollUp(this);
        this.progressBar = (ProgressBar)view.findViewById(R.id.progressBar1);
        this.addLetterRows();
        return view;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        this.onAppsLoaded(loader, (ArrayList)data);
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    @Override
    public void onStart() {
        // initLoader reuses loader 0 if it already exists, so a restarted fragment gets its
        // results again through onLoadFinished without a new load.
        this.getLoaderManager().initLoader(0, null, this);
        Log.e("start", "init loader");
        super.onStart();
    }
}
