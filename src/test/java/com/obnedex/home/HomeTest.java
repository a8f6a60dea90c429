/*
 * Robolectric tests of Home's screen: what it shows on start and on a fresh install, the options
 * menu items and what they open, the clock's visibility and tap, the action bar in full screen,
 * and density scaling. Most tests store settings through AppPreferences first and then start Home,
 * so the start reads them. The static helpers settle a drawer's slide, collect visible texts depth
 * first and read the first text of each list row; HomeCardsTest uses rows as well.
 */
package com.obnedex.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedex.home.card.AddProfileFragment;
import com.obnedex.home.card.AppListFragment;
import com.obnedex.home.card.DrawerSettingsFragment;
import com.obnedex.home.card.NewCardFragment;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ScreenDimens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Home starts with its clock, its card frame and both drawers' fragments. */
    @Test
    public void startsWithClockFrameAndDrawers() {
        Home home = Homes.start();
        assertEquals(View.VISIBLE, home.clockLayout.getVisibility());
        // Two digits, a colon and two digits, as in "09:05"; a text such as "9:05 AM" would fail.
        assertTrue(home.timeView.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(home.dateView.getText().length() > 0);
        // Even with no cards stored, the frame holds at least one view.
        assertTrue(((ViewGroup) home.findViewById(R.id.frame)).getChildCount() > 0);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.left_drawer_frame) instanceof AppListFragment);
        assertTrue(home.getFragmentManager().findFragmentById(R.id.right_drawer) instanceof DrawerSettingsFragment);
    }

    /** Fresh install: the tutorial card, the app drawer filled and the right drawer's empty cards list. */
    @Test
    public void freshInstallShowsTutorialAppsAndDrawerLists() {
        Homes.installApp("com.example.alpha", "Alpha");
        Homes.installApp("com.example.beta", "Beta");
        Home home = Homes.start();
        // On a fresh install, the tutorial's first title is among the texts in the card frame.
        assertTrue(texts(home.findViewById(R.id.frame)).contains(home.getString(R.string.tuts1title)));
        List<String> apps = rows((ListView) home.findViewById(R.id.left_drawer_frame).findViewById(R.id.listView1));
        // The list text is the failure message, so a failing run shows which labels were there.
        assertTrue(apps.toString(), apps.containsAll(Arrays.asList("Alpha", "Beta")));
        List<String> cards = rows((ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1));
        // Row 1 holds the no-card label when no cards are stored.
        assertEquals(home.getString(R.string.lbl_no_card), cards.get(1));
    }

    @Test
    public void menuItemsFollowTheirSettingsAndOpenTheirTargets() {
        String pkg = "com.example.alpha";
        Homes.installApp(pkg, "Alpha");
        AppPreferences.setPlayVisibility(RuntimeEnvironment.getApplication(), true);
        // A shortcut is stored as the app's "package/activity" hash followed by ';', the same key
        // AppModel.hashCode gives.
        AppPreferences.setShortcut(RuntimeEnvironment.getApplication(), (pkg + "/" + pkg + ".Main").hashCode() + ";");
        Home home = Homes.start();
        Menu menu = shadowOf(home).getOptionsMenu();
        assertTrue(menu.findItem(R.id.play).isVisible());
        assertFalse(menu.findItem(R.id.search).isVisible());
        // The stored shortcut shows as menu item 0, titled with the app's label.
        assertEquals("Alpha", menu.findItem(0).getTitle().toString());
        shadowOf(home).clickMenuItem(R.id.play);
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_MARKET));
        shadowOf(home).clickMenuItem(0);
        // Item 0 launches the shortcut's package.
        assertEquals(pkg, shadowOf(home).getNextStartedActivity().getComponent().getPackageName());
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName(pkg, pkg + ".Main"));
        shadowOf(home.getPackageManager()).removePackage(pkg);
        shadowOf(home).clickMenuItem(0);
        // With the app and its activity removed, item 0 shows the something-went-wrong toast
        // instead of starting an activity.
        assertEquals(home.getString(R.string.msg_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensNewCardNewProfileAndSettings() {
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.new_card);
        // Settling lets the fragment transaction commit before the lookup by tag.
        Homes.settle();
        assertTrue(home.getFragmentManager().findFragmentByTag("newcard") instanceof NewCardFragment);
        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        assertTrue(home.getFragmentManager().findFragmentByTag("addprofile") instanceof AddProfileFragment);
        shadowOf(home).clickMenuItem(R.id.settings);
        // Opening the drawer is animated, so its scroll is driven along until it is open.
        settleDrawer(home);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.END));
        ListView list = (ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1);
        // The settings item opens the right drawer with its settings list, setting1 in row 1.
        assertEquals(home.getString(R.string.setting1), rows(list).get(1));
    }

    @Test
    public void clockFollowsTheStoredVisibilityAtStartAndOpensTheClockApp() {
        AppPreferences.setTimeVisibility(RuntimeEnvironment.getApplication(), false);
        Home home = Homes.start();
        // Only the time is hidden; the date stays visible.
        assertEquals(View.GONE, home.timeView.getVisibility());
        assertEquals(View.VISIBLE, home.dateView.getVisibility());
        // performClick calls the click listener even though the view is GONE.
        home.timeView.performClick();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, shadowOf(home).getNextStartedActivity().getAction());
        AppPreferences.setDateVisibility(RuntimeEnvironment.getApplication(), false);
        // With both time and date hidden, the whole clock layout is GONE; a new start reads the
        // stored values again.
        assertEquals(View.GONE, Homes.start().clockLayout.getVisibility());
    }

    @Test
    public void playWithoutAStoreAppSaysSomethingWentWrong() {
        // checkActivities(true) makes starting an activity that no installed app handles throw, so
        // here no store app can take the play intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.play);
        assertEquals(home.getString(R.string.msg_something_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonOpensTheAppDrawer() {
        Home home = Homes.start();
        // android.R.id.home is the action bar's home item.
        shadowOf(home).clickMenuItem(android.R.id.home);
        settleDrawer(home);
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));
    }

    /** Full screen: a tap at the top toggles the action bar, scrolling the cards shows it. */
    @Test
    public void fullScreenTapAtTheTopAndScrollingToggleTheActionBar() {
        AppPreferences.setFull(RuntimeEnvironment.getApplication(), true);
        Home home = Homes.start();
        // In full screen the action bar is hidden at start.
        assertFalse(home.getActionBar().isShowing());
        long t = SystemClock.uptimeMillis();
        home.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        home.scrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // A tap near the top, at (10, 10), shows the action bar.
        assertTrue(home.getActionBar().isShowing());
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 200);
        home.scrollView.scrollTo(0, 100);
        // Scrolling to 100 hides the action bar again.
        assertFalse(home.getActionBar().isShowing());
        home.scrollView.scrollTo(0, 200);
        assertEquals(200, home.scrollView.getScrollY());
        Homes.settle(); // the action bar slides in
        // At a scroll of 200 the action bar is expected back once the animation has run.
        assertTrue(home.getActionBar().isShowing());
    }

    /** Sizes scale by the screen density, 320 dpi counting as 360: 96 dp is 144 px. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void screenDimensScaleByTheDensity() {
        // cardWidthPx is a static field, read here with no Home started.
        assertEquals(144, ScreenDimens.cardWidthPx);
    }

    public static void settleDrawer(Home home) {
        // Ten rounds of 50 ms run half a second of looper time; each computeScroll call moves the
        // drawer's settle animation on, since no frames are drawn.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            home.drawerLayout.computeScroll();
        }
    }

    /** The visible texts under a view, depth first. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        // An invisible view adds nothing, nor do its children.
        if (view.getVisibility() != View.VISIBLE)
            return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first text of each row of a list, as its adapter draws it. */
    public static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh, with no recycled view; a row with no text gives "", so list
            // indices still match adapter positions.
            List<String> t = texts(list.getAdapter().getView(i, null, list));
            out.add(t.isEmpty() ? "" : t.get(0));
        }
        return out;
    }
}
