/*
 * Tests Home's app drawer and app info dialog, and provides helpers that CardEditorTest imports
 * statically. Labels become package names through pkg, so installed apps, stored card ids and
 * started intents agree. Each test installs apps, starts Home, and then acts on the drawer
 * fragment in the left drawer frame. Helpers find rows by their visible label, click or long-press
 * them, or replay finger drags as touch events. Most of them settle Home afterwards so that
 * loaders and dialogs have finished before the assertions run.
 */
package com.obnedex.home.card;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.TrialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppDrawerTest {

    /**
     * Lower-cases the label and drops every character outside a to z. "Alpha" gives
     * com.example.alpha and "9Gag" gives com.example.gag, so labels that differ only in digits or
     * symbols share a package.
     */
    public static String pkg(String label) {
        return "com.example." + label.toLowerCase().replaceAll("[^a-z]", "");
    }

    /**
     * Apps installed after Homes.start reach the drawer only through a package broadcast and a
     * return to Home, as in installedAndRemovedAppsJoinAndLeaveTheDrawer.
     */
    public static void install(String... labels) {
        for (String label : labels)
            Homes.installApp(pkg(label), label);
    }

    public static AppListFragment drawer(Home home) {
        return (AppListFragment) home.getFragmentManager().findFragmentById(R.id.left_drawer_frame);
    }

    /** The label row i of a list or grid shows; null for a blank row. */
    static String label(AdapterView<?> list, int i) {
        // Asks the adapter for a fresh row with no recycled view, so the result does not depend on
        // the list having been laid out. The cast expects textView1 to be a TextView in every row.
        TextView label = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView1);
        return label.getVisibility() == View.VISIBLE ? label.getText().toString() : null;
    }

    /**
     * Keeps adapter order and skips blank rows; an empty adapter gives an empty list.
     */
    public static List<String> rows(AdapterView<?> list) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (label(list, i) != null)
                texts.add(label(list, i));
        return texts;
    }

    /**
     * Returns the first row whose visible label is equal, or -1 when none matches.
     */
    public static int position(AdapterView<?> list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (label.equals(label(list, i)))
                return i;
        return -1;
    }

    public static void tap(AdapterView<?> list, String label) {
        int i = position(list, label);
        // Goes through the list's item-click listener with the id always 0, followed by a settle.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, 0);
        Homes.settle();
    }

    public static void longPress(AdapterView<?> list, String label) {
        int i = position(list, label);
        // Calls the long-click listener directly rather than simulating a held touch, so a
        // NullPointerException follows if the list has no such listener.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(i, null, list), i, 0);
        Homes.settle();
    }

    /**
     * Clicks every tab whose text equals the letter; when no tab matches, nothing happens.
     */
    static void tapLetter(AppListFragment drawer, String letter) {
        ViewGroup letters = (ViewGroup) drawer.getView().findViewById(R.id.letter_container);
        for (int i = 0; i < letters.getChildCount(); i++) {
            TextView tab = (TextView) letters.getChildAt(i).findViewById(R.id.textView1);
            if (tab.getText().toString().equals(letter))
                tab.performClick();
        }
    }

    /**
     * An exact measure and layout give the children real bounds, which getChildAt positions and
     * touch coordinates rely on.
     */
    public static void layout(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** A finger drag from one point to another in ten steps. */
    public static void drag(View v, float fromX, float fromY, float toX, float toY) {
        // Sends one DOWN at time t, then ten MOVEs 10 ms apart along a straight line, then an UP
        // at t+120. For a drag from y 40 to -400, each step moves -44, so the first MOVE lands at
        // y -4.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Pulls the drawer list by a finger: up (past its end) or down (past its start). */
    static void pull(ListView list, boolean up) {
        // Lays the list out at 600×1500. An upward pull drags from y 40 to -400, which is 440 px
        // past the top. A downward pull drags from y 20 to 600, which is 580 px down.
        layout(list, 600, 1500);
        drag(list, 100, up ? 40 : 20, 100, up ? -400 : 600);
    }

    public static boolean drawerOpen(Home home, int gravity) {
        // Ten 50 ms looper slices with computeScroll let about half a second of drawer animation
        // run before the state is read.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            home.drawerLayout.computeScroll();
        }
        return home.drawerLayout.isDrawerOpen(gravity);
    }

    @SuppressWarnings("unchecked")
    public static <T> T tagged(Home home, String tag) {
        return (T) home.getFragmentManager().findFragmentByTag(tag);
    }

    static AppInfoDialog infoDialog(Home home) {
        return tagged(home, "info");
    }

    /**
     * Clicks a view inside the dialog's content, for example dlg_open or dlg_add_widget, and then
     * settles.
     */
    public static void click(android.app.DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        Homes.settle();
    }

    /**
     * Registers a provider named pkg + ".Widget" with minHeight 150. It is returned so tests can
     * bind ids to provider.provider or set a configure activity.
     */
    public static AppWidgetProviderInfo addWidgetProvider(android.content.Context context, String pkg) {
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName(pkg, pkg + ".Widget");
        provider.minHeight = 150;
        shadowOf(AppWidgetManager.getInstance(context)).addInstalledProvider(provider);
        return provider;
    }

    /** The user comes back to the home screen. */
    public static void backHome() {
        // Pausing and resuming runs Home's return-to-foreground path again, which is where the
        // tests expect broadcasts and expiry checks to take effect.
        Homes.controller.pause().resume();
        Homes.settle();
    }

    static void packageBroadcast(Home home, String action, String label) {
        // The data is a package: URI for pkg(label), so "Beta" gives package:com.example.beta.
        home.sendBroadcast(new Intent(action, Uri.parse("package:" + pkg(label))));
        Homes.settle();
    }

    @Test
    public void letterTabsFilterPullsMoveAndTapStartsApp() {
        install("Alpha", "Avocado", "Beta", "9Gag");
        Home home = Homes.start();
        AppListFragment drawer = drawer(home);
        // The label that starts with a digit sorts before the letters.
        assertEquals(asList("9Gag", "Alpha", "Avocado", "Beta", "Home"), rows(drawer.listView));

        // The "#" tab shows only labels that do not start with a letter. A tab with no apps, here
        // Q, shows the single "nothing here" row.
        tapLetter(drawer, "#");
        assertEquals(asList("9Gag"), rows(drawer.listView));
        tapLetter(drawer, "Q");
        assertEquals(asList(home.getString(R.string.lbl_nothing_here)), rows(drawer.listView));
        tapLetter(drawer, "A");
        assertEquals(asList("Alpha", "Avocado"), rows(drawer.listView));

        pull(drawer.listView, true);
        assertEquals("one pull, one letter", asList("Beta"), rows(drawer.listView));
        // Pulling down past the start goes back to the A tab.
        pull(drawer.listView, false);
        assertEquals(asList("Alpha", "Avocado"), rows(drawer.listView));

        tap(drawer.listView, "Avocado");
        // A tap in the drawer outside the editor starts the app; the recorded intent names its
        // package.
        assertEquals("com.example.avocado", shadowOf(home).getNextStartedActivity().getPackage());
    }

    @Test
    public void pullsStopAtTheFirstAndLastTab() {
        install("Zebra");
        Home home = Homes.start();
        AppListFragment drawer = drawer(home);
        // With only Zebra installed, a downward pull on the first tab and an upward pull on the Z
        // tab both leave the filter as it was.
        pull(drawer.listView, false);
        assertEquals("ALL stays", asList("Home", "Zebra"), rows(drawer.listView));
        tapLetter(drawer, "Z");
        pull(drawer.listView, true);
        assertEquals("Z stays", asList("Zebra"), rows(drawer.listView));
    }

    @Test
    public void longPressOnAnAppOpensAppInfo() {
        install("Alpha", "Beta");
        // The cards are stored before Home starts, so it builds them on its first load. Work holds
        // Beta by the id that ids derives. The special_letters card is the one shown as a
        // SpecialCardFactory further down.
        AppPreferences.addCard(CardEditorTest.app(), "Work", true, false, CardEditorTest.ids("Beta"));
        AppPreferences.addCard(CardEditorTest.app(), "special_letters", true, true, null);
        Home home = Homes.start();

        // drawer: open
        longPress(drawer(home).listView, "Alpha");
        assertEquals("Alpha", ((TextView) infoDialog(home).getDialog().findViewById(R.id.dlg_title)).getText().toString());
        click(infoDialog(home), R.id.dlg_open);
        assertEquals("com.example.alpha", shadowOf(home).getNextStartedActivity().getPackage());

        // app card: uninstall
        longPress((GridView) CardEditorTest.card(home, "Work").gridView, "Beta");
        click(infoDialog(home), R.id.dlg_uninstall);
        Intent uninstall = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.beta", uninstall.getDataString());

        // letter card: add widget, without pro or trial
        SpecialCardFactory letters = (SpecialCardFactory) CardEditorTest.shown(home, SpecialCardFactory.class).get(0);
        // Tapping "A" on the letter card fills its grid with A apps, so Alpha can then be
        // long-pressed there.
        tap((GridView) letters.gridView, "A");
        longPress((GridView) letters.gridView, "Alpha");
        click(infoDialog(home), R.id.dlg_add_widget);
        // Without pro or the trial, adding a widget opens the dialogPro prompt instead of the card
        // editor.
        assertTrue(((CardDialog) tagged(home, "dialogPro")).getDialog().isShowing());
        assertNull(tagged(home, "newcard"));
    }

    @Test
    public void addWidgetFromAppInfoWithTrial() {
        install("Alpha", "Clock");
        Home home = Homes.start();
        new TrialManager().startTrial(home);
        addWidgetProvider(home, "com.example.clock");
        // Binding is allowed up front, so no permission request gets in the way.
        shadowOf(home.appWidgetManager).setAllowedToBindAppWidgets(true);

        longPress(drawer(home).listView, "Alpha");
        click(infoDialog(home), R.id.dlg_add_widget);
        // Alpha has no widget provider, so the add fails with a toast.
        assertEquals("no widget", home.getString(R.string.msg_something_wrong), ShadowToast.getTextOfLatestToast());

        longPress(drawer(home).listView, "Clock");
        click(infoDialog(home), R.id.dlg_add_widget);
        NewCardFragment editor = tagged(home, "newcard");
        assertEquals(1, editor.widgetContainer.getChildCount());
        assertEquals("Clock", ((TextView) editor.getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void addWidgetAsksTheUserToAllowBindingFirst() {
        install("Clock");
        Home home = Homes.start();
        new TrialManager().startTrial(home);
        AppWidgetProviderInfo provider = addWidgetProvider(home, "com.example.clock");
        // The Host replaces Home's widget host so freed ids can be checked; id 7 is the next one
        // allocated.
        CardEditorTest.Host host = new CardEditorTest.Host(home);
        home.appWidgetHost = host;
        shadowOf(host).setAppWidgetIdToAllocate(7);

        longPress(drawer(home).listView, "Clock");
        click(infoDialog(home), R.id.dlg_add_widget);
        // Binding is not allowed, so Home first asks for permission with a bind request naming id
        // 7 and the provider.
        Intent bind = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        assertEquals(7, bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(provider.provider, bind.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        // A refusal frees id 7, shows the error toast and opens no editor.
        CardEditorTest.pickResult(home, Activity.RESULT_CANCELED, 7);
        assertEquals(asList(7), host.freed);
        assertEquals(home.getString(R.string.msg_something_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(tagged(home, "newcard"));

        longPress(drawer(home).listView, "Clock");
        click(infoDialog(home), R.id.dlg_add_widget);
        // Binding 7 before the OK result simulates the permission being granted, after which the
        // editor opens with the widget and the app's label as title.
        shadowOf(home.appWidgetManager).bindAppWidgetId(7, provider.provider); // the user allows it
        CardEditorTest.pickResult(home, Activity.RESULT_OK, 7);
        NewCardFragment editor = tagged(home, "newcard");
        assertEquals(1, editor.widgetContainer.getChildCount());
        assertEquals("Clock", ((TextView) editor.getView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void installedAndRemovedAppsJoinAndLeaveTheDrawer() {
        install("Alpha");
        Home home = Homes.start();
        install("Beta");
        // The new package only reaches the drawer after the broadcast and a return to Home.
        packageBroadcast(home, Intent.ACTION_PACKAGE_ADDED, "Beta");
        backHome();
        assertEquals(asList("Alpha", "Beta", "Home"), rows(drawer(home).listView));

        // Both the activity and the package are removed, so that neither the launcher query nor
        // the package lookup still finds Alpha.
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName("com.example.alpha", "com.example.alpha.Main"));
        shadowOf(home.getPackageManager()).removePackage("com.example.alpha");
        packageBroadcast(home, Intent.ACTION_PACKAGE_REMOVED, "Alpha");
        backHome();
        assertEquals(asList("Beta", "Home"), rows(drawer(home).listView));
    }
}
