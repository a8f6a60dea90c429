/*
 * Builds an app card that browses the home's installed apps by first character. onCreateView sets
 * up the views and calls showLetterGrid, which shows a four-column grid of the alphabet array.
 * Tapping a letter runs LetterClickListener2 and showLetter, which lead to showAppsForLetter; that
 * method copies matching apps from allApps into filteredApps and shows them in a two-column grid
 * through FilteredAppAdapter. ResetClickListener returns the card to the letter grid, which also
 * clears the list. filteredApps is shared state that the adapter and both app listeners read by
 * grid position, so it must match what the grid shows.
 */
package com.obnedex.home.card;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class SpecialCardFactory extends BaseCardFragment implements PopupMenu.OnMenuItemClickListener {

    private LinearLayout headerLayout;
    private ImageView backView;
    private View rootView;

    private TextView titleView;

    String[] alphabet;
    /**
     * These are the first characters matched when the "#" entry is chosen.
     */
    String [] digits = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };
    ArrayList filteredApps;


    /**
     * notPinned is stored inverted as pinned, and args is kept as given.
     */
    public static SpecialCardFactory newInstance(Map args, boolean notPinned){
        SpecialCardFactory f = new SpecialCardFactory();
        f.pinned = !notPinned;
        f.args = args;
        return f;
    }

    /**
     * Empties filteredApps before the letter adapter replaces the app adapter, and hides the back
     * arrow that only the app stage uses.
     */
    final void showLetterGrid(){

        backView.setVisibility(View.GONE);
        headerLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in));
        filteredApps.clear();
        titleView.setText(getString(R.string.lbl_apps_by_letter));

        ((GridView) gridView).setAdapter(new LetterAdapter(this));
        gridView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in));

        ((GridView) gridView).setNumColumns(4);
        ((GridView) gridView).setOnItemClickListener(new LetterClickListener2(this));
        ((GridView) gridView).setOnItemLongClickListener(new LetterLongClickListener(this));


        setGridHeight((GridView) gridView, 14, 50, 2);


        ((GridView) gridView).setNumColumns(4);

    }

    // Lets the letter grid's listener open the app list of a letter
    static void showLetter(SpecialCardFactory fragment, String letter) {
        fragment.showAppsForLetter(letter);
    }

    /**
     * Appends matching apps from allApps to filteredApps. Matching compares lowercased label
     * prefixes.
     */
    private void showAppsForLetter(String letter) {

        backView.setVisibility(View.VISIBLE);
        headerLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in));
        titleView.setText(letter);
        getView().findViewById(R.id.back).setVisibility(View.VISIBLE);

        // For example, with letter "M" a label "Maps" becomes "maps" and starts with "m", so it is
        // added, while "7zip" matches only under "#". A label has one first character, so under
        // "#" each app is added at most once even though all ten digits are tested. String.valueOf
        // turns a null label into "null".
        for (AppModel app : getHome().allApps) {
            if(letter.equals("#")) {
                for (int i = 0; i < digits.length; i++) {
                    if(String.valueOf(app.getLabel()).toLowerCase(Locale.getDefault()).startsWith(digits[i]))
                        filteredApps.add(app);
                }
            } else if(String.valueOf(app.getLabel()).toLowerCase(Locale.getDefault())
                    .startsWith(letter.toLowerCase()))
                filteredApps.add(app);
        }

        ((GridView) gridView).setAdapter(new FilteredAppAdapter(this));
        gridView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.fade_in));
        ((GridView) gridView).setNumColumns(2);
        showFilteredGrid();

    }

    /**
     * Passes the number of matched apps to setGridHeight and installs listeners that read
     * filteredApps by grid position.
     */
    private void showFilteredGrid() {
        setGridHeight((GridView) gridView, filteredApps.size(), 70, 2);
        ((GridView) gridView).setOnItemClickListener(new AppClickListener(this));
        ((GridView) gridView).setOnItemLongClickListener(new AppLongClickListener(this));
    }

    public void showCardMenu(View btn) {
        PopupMenu pop = new PopupMenu(getActivity(), btn);
        MenuInflater inf = pop.getMenuInflater();
        inf.inflate(R.menu.card_action, pop.getMenu());
        // This card hides the edit entry of the shared card_action menu, and choices come back to
        // onMenuItemClick.
        pop.getMenu().findItem(R.id.edit).setVisible(false);
        pop.setOnMenuItemClickListener(this);
        pop.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
        // Loaded here because onCreateView, which runs after onCreate, builds the letter grid from
        // this array.
        alphabet = getResources().getStringArray(R.array.alphabet);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false for every item, so menu choices are not handled here.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Created before showLetterGrid below, which clears it.
        filteredApps = new ArrayList<AppModel>();

        layoutRes = R.layout.card_app;
        longClickEnabled = false;

        rootView = super.onCreateView(inflater, container, savedInstanceState);

        titleView = (TextView) rootView.findViewById(R.id.textView1);

        // This card shows only the grid, so the widget container from the base layout is hidden.
        widgetContainer.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        backView = (ImageView) rootView.findViewById(R.id.back);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.headCard);

        showLetterGrid();

        // The pinned marker appears only on pinned cards.
        if(!pinned)
            rootView.findViewById(R.id.pinned).setVisibility(View.GONE);


        cardLayout.setOnClickListener(new ResetClickListener(this));

        ImageButton menu = (ImageButton) rootView.findViewById(R.id.imageButton1);
        menu.setOnClickListener(new MenuClickListener(this));
        // The menu button gets its listener but starts hidden.
        menu.setVisibility(View.GONE);

        return rootView;
    }

}
