/*
 * Robolectric tests for the first-run setup dialog shown under the restore tag and for the letters
 * special card that setup makes available. Tests install apps through Homes, mark the tutorial in
 * AppPreferences, start Home and run setup by clicking its start button. They then open the
 * letters card and walk its grid. The rows and cell helpers read R.id.textView1 from freshly built
 * adapter views, and ProfileTest reuses rows.
 */
package com.obnedex.home.card;

import static com.obnedex.home.card.ProTrialTest.clickIn;
import static com.obnedex.home.card.ProTrialTest.find;
import static com.obnedex.home.card.ProTrialTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    static void runSetup(Home home) {
        // The restore dialog must already be shown, since clickIn casts the fragment under that
        // tag without a null check.
        clickIn(home, "restore", R.id.dlg_start);
        Homes.settle();
    }

    /**
     * Each row view is built from the adapter with no recycled view, so the texts come from the
     * adapter's data rather than from what is on screen. Every row layout must contain
     * R.id.textView1.
     */
    static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView1)).getText().toString());
        return texts;
    }

    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        Homes.settle();
    }

    static String cell(GridView grid, int position) {
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.textView1)).getText().toString();
    }

    @Test
    public void setupPutsSpecialCardsInTheDrawerAndTheLettersCardBrowsesApps() {
        Homes.installApp("com.example.alpha", "Alpha");
        Homes.installApp("com.example.beta", "Beta");
        AppPreferences.setTutorial(RuntimeEnvironment.getApplication());
        Home home = Homes.start();
        assertTrue(shown(home, "restore"));
        runSetup(home);

        DrawerSettingsFragment drawer = (DrawerSettingsFragment) home.getFragmentManager().findFragmentById(R.id.right_drawer);
        drawer.getView().findViewById(R.id.specials).performClick();
        List<String> specials = rows(drawer.listView);
        assertTrue(specials.toString(), specials.contains(home.getString(R.string.special_letters)));
        assertTrue(specials.toString(), specials.contains(home.getString(R.string.special_wallpaper)));

        int row = specials.indexOf(home.getString(R.string.special_letters));
        drawer.listView.performItemClick(drawer.listView.getAdapter().getView(row, null, drawer.listView), row, 0);
        Homes.settle();
        SpecialCardFactory card = find(home, SpecialCardFactory.class);
        GridView grid = (GridView) card.gridView;
        // The letters grid starts with 27 cells, with cell 1 showing A. Tapping a letter leaves
        // only the apps whose label starts with it, and tapping the card layout returns to the
        // full letter grid.
        assertEquals(27, grid.getAdapter().getCount());
        assertEquals("A", cell(grid, 1));

        tap(grid, 1);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("Alpha", cell(grid, 0));
        tap(grid, 0);
        // Tapping an app cell starts that app, and a long press on it opens the info dialog.
        assertEquals("com.example.alpha", shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertTrue(shown(home, "info"));

        card.cardLayout.performClick();
        assertEquals(27, grid.getAdapter().getCount());
        assertEquals("A", cell(grid, 1));
    }

    @Test
    public void digitLetterListsAppsWhoseLabelStartsWithADigit() {
        Homes.installApp("com.example.nine", "9Gag");
        Homes.installApp("com.example.alpha", "Alpha");
        AppPreferences.setTutorial(RuntimeEnvironment.getApplication());
        Home home = Homes.start();
        runSetup(home);
        // The letters card is opened directly from its stored prefs rather than through the
        // drawer.
        home.refreshAndShow(AppPreferences.getCardPrefs(home, "special_letters"));
        Homes.settle();
        GridView grid = (GridView) find(home, SpecialCardFactory.class).gridView;

        // Cell 0 is the digit entry: it lists 9Gag but not Alpha.
        tap(grid, 0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("9Gag", cell(grid, 0));
    }

    @Test
    public void setupDialogComesBackOnlyFromTheMenuOnceCardsExist() {
        AppPreferences.setTutorial(RuntimeEnvironment.getApplication());
        Home home = Homes.start();
        runSetup(home);
        // The activity is destroyed and started again after setup has created cards. The restore
        // dialog must then not appear on its own, but the setup menu item still shows it.
        Homes.controller.pause().stop().destroy();

        home = Homes.start();
        assertFalse(shown(home, "restore"));
        shadowOf(home).clickMenuItem(R.id.setup);
        assertTrue(shown(home, "restore"));
    }
}
