/*
 * Tests for the rows of the settings list, one row per test, each checking that a choice shows at
 * once and, where stored, on the next Home. openRow clicks the menu's settings, waits for the
 * drawer, taps a row and returns the first shown fragment of a type. The find used here throws
 * instead of returning null and skips fragments that have no view, so each lookup doubles as an
 * assertion. Row numbers are positions in the right drawer's list: 1 full screen, 2 card look, 3
 * app look, 4 clock, 5 action bar, 6 changelog and 7 rate.
 */
package com.obnedex.home.cardsettings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.HomeCardsTest;
import com.obnedex.home.HomeTest;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ProVersionChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsCardsTest {

    @Test
    public void fullScreenHidesTheActionBarAndStaysAfterARestart() {
        Home home = Homes.start();
        // On row 1's card, vtrue hides the action bar; a second Home starts with it hidden, and
        // vfalse brings it back.
        View card = openRow(home, 1, ActionBarToggleCard.class).getView();
        card.findViewById(R.id.vtrue).performClick();
        assertFalse(home.getActionBar().isShowing());
        home = Homes.start();
        assertFalse(home.getActionBar().isShowing());
        openRow(home, 1, ActionBarToggleCard.class).getView().findViewById(R.id.vfalse).performClick();
        assertTrue(home.getActionBar().isShowing());
    }

    @Test
    public void cardLookIsStoredAndUsedByTheNextCards() {
        // Marks the tutorial as done and stores a card named "mine" whose look the choices below
        // should change.
        AppPreferences.setTutorial(HomeCardsTest.ctx());
        HomeCardsTest.storeCard("mine", true);
        Home home = Homes.start();
        // Tapping the card-name button on row 2 turns off the card names; the picker cards below
        // are shown alongside it.
        openRow(home, 2, VisibilityToggleCard.class).getView().findViewById(R.id.imgButtoncardname).performClick();
        View backgrounds = find(home, BackgroundPickerCard.class).getView();
        // Without the pro app, the first extra row of backgrounds is hidden.
        assertEquals(View.GONE, backgrounds.findViewById(R.id.bcks1).getVisibility());
        // Picks background bck3, grid layout app3, show animation anim1 and hide animation anim3.
        backgrounds.findViewById(R.id.bck3).performClick();
        find(home, TypefaceCard.class).getView().findViewById(R.id.app3).performClick();
        find(home, AnimationCard.class).getView().findViewById(R.id.anim1).performClick();
        find(home, AnimationOutCard.class).getView().findViewById(R.id.anim3).performClick();

        // Swiping the settings card away returns to the cards, and "mine" is rebuilt with the
        // stored look.
        HomeCardsTest.swipe(home, find(home, VisibilityToggleCard.class));
        BaseCardFragment card = HomeCardsTest.card(home, "mine");
        // Each pick checked in turn: the name is invisible, the background has bck3's color, app3
        // gives 3 columns, anim1 is an AlphaAnimation and anim3 an AnimationSet.
        assertEquals(View.INVISIBLE, card.getView().findViewById(R.id.textView1).getVisibility());
        assertEquals(0xFFBBDEFB, ((GradientDrawable) card.cardLayout.getBackground()).getColor().getDefaultColor());
        assertEquals(3, ((GridView) card.gridView).getNumColumns());
        assertTrue(card.showAnim instanceof AlphaAnimation);
        assertTrue(card.hideAnim instanceof AnimationSet);

        // the pro version shows the other two rows of backgrounds
        Homes.installApp(ProVersionChecker.PRO_PACKAGE, "Pro");
        // Installing the pro package is enough: reopening row 2 now shows bcks1.
        assertEquals(View.VISIBLE, openRow(home, 2, BackgroundPickerCard.class).getView().findViewById(R.id.bcks1).getVisibility());
    }

    @Test
    public void appLookIsStoredAndAppliedToAppGrids() {
        AppPreferences.setTutorial(HomeCardsTest.ctx());
        HomeCardsTest.storeCard("mine", true);
        Home home = Homes.start();
        // Row 3 offers the font, layout and visibility choices; the condensedb font ends up giving
        // the label a bold style.
        openRow(home, 3, FontPickerFragment.class).getView().findViewById(R.id.condensedb).performClick();
        find(home, LayoutChoiceFragment.class).getView().findViewById(R.id.layout2).performClick();
        View preview = find(home, VisibilityPreviewFragment.class).getView();
        preview.findViewById(R.id.imageButtonName).performClick();
        // The preview already hides its app name before any card is rebuilt.
        assertEquals(View.GONE, preview.findViewById(R.id.appname).getVisibility());

        HomeCardsTest.swipe(home, find(home, FontPickerFragment.class));
        GridView grid = (GridView) HomeCardsTest.card(home, "mine").gridView;
        // The first cell comes straight from the adapter, so its layout reflects layout2.
        ViewGroup cell = (ViewGroup) grid.getAdapter().getView(0, null, grid);
        TextView label = (TextView) cell.findViewById(R.id.textView1);
        assertSame(label, cell.getChildAt(0)); // app_inverse: the name above the icon
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(android.graphics.Typeface.BOLD, label.getTypeface().getStyle());
    }

    @Test
    public void clockFormatAndTogglesShowAtOnce() {
        // The default zone is saved so the finally block can restore it for later tests.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // a zone where it is 15:xx now, so that 12 h and 24 h differ
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
        try {
            Home home = Homes.start();
            View format = openRow(home, 4, TimeFormatFragment.class).getView();
            // In 12 h format 15:xx reads as "03:", and in 24 h format as "15:".
            format.findViewById(R.id.tx12).performClick();
            assertTrue(home.timeView.getText().toString().startsWith("03:"));
            format.findViewById(R.id.tx24).performClick();
            assertTrue(home.timeView.getText().toString().startsWith("15:"));

            View display = find(home, ClockDisplayFragment.class).getView();
            // With the time off but the date on, only timeView is hidden and the clock layout
            // stays visible.
            display.findViewById(R.id.imageButtontime).performClick();
            Homes.settle();
            assertEquals(View.GONE, home.timeView.getVisibility());
            assertEquals(View.VISIBLE, home.clockLayout.getVisibility());
            // With both off, the whole clock layout is gone; turning the time back on shows the
            // layout with the date still hidden.
            display.findViewById(R.id.ImageButtondate).performClick();
            Homes.settle();
            assertEquals(View.GONE, home.clockLayout.getVisibility());
            display.findViewById(R.id.imageButtontime).performClick();
            Homes.settle();
            assertEquals(View.VISIBLE, home.clockLayout.getVisibility());
            assertEquals(View.VISIBLE, home.timeView.getVisibility());
            assertEquals(View.GONE, home.dateView.getVisibility());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void actionBarTogglesAddAndRemoveMenuItems() {
        Home home = Homes.start();
        View card = openRow(home, 5, ActionBarShortcutCard.class).getView();
        // Row 5 turns on the play and search items; the search item starts a web search, and a
        // second tap on play hides it again.
        card.findViewById(R.id.imageButtonPlay).performClick();
        card.findViewById(R.id.ImageButtonSearch).performClick();
        Homes.settle();
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.play).isVisible());
        assertTrue(shadowOf(home).getOptionsMenu().findItem(R.id.search).isVisible());
        shadowOf(home).clickMenuItem(R.id.search);
        assertEquals(Intent.ACTION_WEB_SEARCH, shadowOf(home).getNextStartedActivity().getAction());
        card.findViewById(R.id.imageButtonPlay).performClick();
        Homes.settle();
        assertFalse(shadowOf(home).getOptionsMenu().findItem(R.id.play).isVisible());
    }

    @Test
    public void changelogShowsAndRateOpensTheStorePage() {
        Home home = Homes.start();
        View changelog = openRow(home, 6, com.obnedex.home.cards.ChangelogCardFragment.class).getView();
        assertTrue(HomeTest.texts(changelog).contains("New in this version"));
        // Row 7 starts an activity instead of showing a card, so no type is passed.
        openRow(home, 7, null);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.obnedex.home", rate.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWithoutAStoreApp() {
        // With activity checking on, starting an intent that no activity resolves fails, so the
        // store link fails and the web page is used; the browser's http filter lets that fallback
        // resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Homes.installApp("com.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(HomeCardsTest.ctx().getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.browser", "com.example.browser.Main"), web);
        Home home = Homes.start();
        openRow(home, 7, null);
        assertEquals("http://play.google.com/store/apps/details?id=com.obnedex.home", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void leavingTheSettingsBringsBackTheDrawerTabs() {
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.settings);
        HomeTest.settleDrawer(home);
        // Closing the drawer after opening the settings must bring back the tabs, as must leaving
        // a settings card with a swipe.
        home.drawerLayout.closeDrawers();
        assertDrawerTabs(home);

        HomeCardsTest.swipe(home, openRow(home, 4, TimeFormatFragment.class));
        assertDrawerTabs(home);
    }

    /** Once the drawer has closed, it shows its tabs and lists, not the settings. */
    static void assertDrawerTabs(Home home) {
        // Waits out the drawer's animation, then settles pending work before inspecting the
        // drawer.
        HomeTest.settleDrawer(home);
        Homes.settle();
        View drawer = home.findViewById(R.id.right_drawer);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.controls).getVisibility());
        // The settings' first row title is no longer among the list's rows.
        assertFalse(HomeTest.rows((ListView) drawer.findViewById(R.id.listView1)).contains(home.getString(R.string.setting1)));
    }

    /** The menu's settings, then a row of the right drawer's settings list; returns the first card of type. */
    static <T extends Fragment> T openRow(Home home, int row, Class<T> type) {
        shadowOf(home).clickMenuItem(R.id.settings);
        HomeTest.settleDrawer(home);
        ListView list = (ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Homes.settle();
        // A null type skips the lookup, for rows that start an activity instead.
        return type == null ? null : find(home, type);
    }

    /**
     * Unlike the tutorial tests' find, it does not flush pending transactions, it ignores
     * fragments with no view, and it fails with the type's name when nothing matches.
     */
    static <T extends Fragment> T find(Home home, Class<T> type) {
        for (Fragment f : home.getFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null)
                return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
