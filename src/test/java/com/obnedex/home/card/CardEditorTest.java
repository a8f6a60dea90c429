/*
 * Tests the card editor and the cards Home shows, using AppDrawerTest's helpers. One group builds
 * app cards from the drawer and saves, pins, edits or clears them. Another makes widget cards
 * through the trial, the system picker and a configuration screen. The last deletes cards by
 * swipe. Most tests seed AppPreferences before Homes.start so Home loads the cards on creation.
 * Host takes the place of Home's widget host to record freed ids. pickResult plays the part of the
 * system picker by answering the pending request for a result.
 */
package com.obnedex.home.card;

import static com.obnedex.home.card.AppDrawerTest.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.cards.TutorialSixFragment;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.TrialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {

    /** Records the widget ids Home frees. */
    static class Host extends AppWidgetHost {
        final List<Integer> freed = new ArrayList<Integer>();

        Host(Home home) {
            super(home, R.id.APPWIDGET_HOST_ID);
        }

        @Override
        public void deleteAppWidgetId(int id) {
            freed.add(id);
        }
    }

    static Context app() {
        // Lets tests seed preferences before any Home exists.
        return RuntimeEnvironment.getApplication();
    }

    /** The ids addCard stores for these apps (as installed by install). */
    static Integer[] ids(String... labels) {
        Integer[] ids = new Integer[labels.length];
        for (int i = 0; i < labels.length; i++)
            ids[i] = (pkg(labels[i]) + "/" + pkg(labels[i]) + ".Main").hashCode();
        return ids;
    }

    /**
     * Fragments without a view are left out, so a fragment the manager still holds but whose view
     * is gone does not count.
     */
    public static List<Fragment> shown(Home home, Class<?> type) {
        List<Fragment> list = new ArrayList<Fragment>();
        for (Fragment f : home.getFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null)
                list.add(f);
        return list;
    }

    static View v(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(Fragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    static AppCardFragment card(Home home, String title) {
        // Widget cards are AppCardFragment too, which is why card(home, "Clock") finds them.
        // Returns the first match by the title in textView1, or null.
        for (Fragment f : shown(home, AppCardFragment.class))
            if (title.equals(text(f, R.id.textView1)))
                return (AppCardFragment) f;
        return null;
    }

    /** Titles of the app cards on the home screen, top to bottom. */
    static List<String> cardTitles(Home home) {
        // Order comes from the frame's children, so this follows the screen rather than the
        // fragment manager. A card counts when its view's parent is a direct child of the frame.
        ViewGroup frame = (ViewGroup) home.findViewById(R.id.frame);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < frame.getChildCount(); i++)
            for (Fragment f : shown(home, AppCardFragment.class))
                if (f.getView().getParent() == frame.getChildAt(i))
                    titles.add(text(f, R.id.textView1));
        return titles;
    }

    static NewCardFragment openEditor(Home home) {
        // The new_card menu item opens the editor under the "newcard" tag.
        shadowOf(home).clickMenuItem(R.id.new_card);
        Homes.settle();
        return editor(home);
    }

    static NewCardFragment editor(Home home) {
        return tagged(home, "newcard");
    }

    /** The system's widget picker answers the last pick. */
    static void pickResult(Home home, int resultCode, int id) {
        // Takes the next recorded request for a result, so one must be pending or .intent throws.
        // It answers with resultCode and EXTRA_APPWIDGET_ID set to id.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, resultCode,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        Homes.settle();
    }

    static void setTitle(NewCardFragment editor, String title) {
        ((EditText) v(editor, R.id.title)).setText(title);
    }

    static void menu(Home home, int item) {
        shadowOf(home).clickMenuItem(item);
        Homes.settle();
    }

    static void editCard(Home home, AppCardFragment card) {
        // Opens the card's overflow popup and then fires its edit item through the popup's
        // listener.
        v(card, R.id.imageButton1).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.edit));
        Homes.settle();
    }

    static int pinIcon(NewCardFragment editor) {
        ImageButton pin = (ImageButton) v(editor, R.id.imageButton1);
        // Reports the drawable's source resource, which tells the pinned icon from the unpinned
        // one.
        return shadowOf(pin.getDrawable()).getCreatedFromResId();
    }

    static void swipe(BaseCardFragment card) {
        // Drags 890 px to the right with 2 px of vertical drift across the card.
        drag(card.cardLayout, 10, 10, 900, 12);
        Homes.settle();
    }

    @Test
    public void newAppCard() {
        install("Alpha", "Beta", "Gamma");
        Home home = Homes.start();
        NewCardFragment editor = openEditor(home);
        assertEquals(1, shown(home, TutorialSixFragment.class).size());

        // With the editor open, the app button opens the drawer, and drawer taps add apps to the
        // editor grid instead of starting them.
        v(editor, R.id.app).performClick();
        assertTrue(drawerOpen(home, Gravity.START));
        for (String app : new String[]{"Alpha", "Beta", "Gamma"})
            tap(drawer(home).listView, app);
        assertNull("joins the grid, not started", shadowOf(home).getNextStartedActivity());
        assertEquals(asList("Alpha", "Beta", "Gamma"), rows(editor.appGrid));

        // Tapping in the editor grid removes an app; tapping Beta in the drawer again adds it back
        // at the end, giving Alpha, Gamma, Beta.
        tap(editor.appGrid, "Beta");
        assertEquals(asList("Alpha", "Gamma"), rows(editor.appGrid));
        tap(drawer(home).listView, "Beta");

        GridView grid = editor.appGrid;
        // A long press starts reordering and another one ends it. The grid is laid out so its
        // cells have positions. Dragging the first cell onto the third moves Alpha from first to
        // last: Alpha, Gamma, Beta becomes Gamma, Beta, Alpha.
        longPress(grid, "Alpha");
        assertTrue("sort mode", editor.appGrid.c());
        layout(grid, 800, 1000);
        View first = grid.getChildAt(0), last = grid.getChildAt(2);
        drag(grid, first.getLeft() + 5, first.getTop() + 5, last.getLeft() + 5, last.getTop() + 5);
        assertEquals(asList("Gamma", "Beta", "Alpha"), rows(grid));
        longPress(grid, "Gamma");
        assertFalse(editor.appGrid.c());

        // A new card starts pinned; the first click unpins it and the second pins it again.
        v(editor, R.id.imageButton1).performClick();
        assertEquals(R.drawable.ic_nopinned, pinIcon(editor));
        v(editor, R.id.imageButton1).performClick();
        assertEquals(R.drawable.ic_action_pinned2, pinIcon(editor));

        // A title of only spaces counts as empty, so the save is refused and nothing is stored.
        setTitle(editor, "  ");
        menu(home, R.id.save);
        assertEquals(home.getString(R.string.msg_insert_title_card), ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.getCards(home).isEmpty());

        setTitle(editor, "Work");
        menu(home, R.id.save);
        // getCards maps each title to its pinned flag.
        assertEquals(true, AppPreferences.getCards(home).get("Work"));
        assertEquals(asList("Gamma", "Beta", "Alpha"), rows((GridView) card(home, "Work").gridView));

        // clear starts over
        editor = openEditor(home);
        assertEquals("tutorial 6 only the first time", 1, shown(home, TutorialSixFragment.class).size());
        v(editor, R.id.app).performClick();
        tap(drawer(home).listView, "Alpha");
        setTitle(editor, "Play");
        // Clear replaces the editor with a new instance that has an empty grid, an empty title and
        // the select view showing again.
        menu(home, R.id.clear);
        NewCardFragment fresh = editor(home);
        assertNotSame(editor, fresh);
        assertEquals(Collections.emptyList(), rows(fresh.appGrid));
        assertEquals("", text(fresh, R.id.title));
        assertEquals(View.VISIBLE, v(fresh, R.id.select).getVisibility());
    }

    @Test
    public void unpinnedCardIsStoredButStaysOffHome() {
        install("Alpha");
        Home home = Homes.start();
        NewCardFragment editor = openEditor(home);
        v(editor, R.id.app).performClick();
        tap(drawer(home).listView, "Alpha");
        v(editor, R.id.imageButton1).performClick();
        setTitle(editor, "Later");
        menu(home, R.id.save);
        assertEquals(false, AppPreferences.getCards(home).get("Later"));
        assertNull(card(home, "Later"));
    }

    @Test
    public void appCardOnHome() {
        install("Alpha", "Beta", "Gamma");
        AppPreferences.addCard(app(), "Work", true, false, ids("Alpha", "Beta"));
        AppPreferences.addCard(app(), "Play", true, false, ids("Gamma"));
        // The list string sets the order of the cards on screen, and NumCol sets the grid columns.
        AppPreferences.setList(app(), "Work;Play;");
        AppPreferences.setNumCol(app(), 3);
        Home home = Homes.start();
        assertEquals(asList("Work", "Play"), cardTitles(home));
        GridView grid = (GridView) card(home, "Work").gridView;
        assertEquals(3, grid.getNumColumns());
        assertEquals(asList("Alpha", "Beta"), rows(grid));

        tap(grid, "Beta");
        assertEquals("com.example.beta", shadowOf(home).getNextStartedActivity().getPackage());

        // Renaming through the editor replaces the card under its new title and drops the old key.
        editCard(home, card(home, "Work"));
        NewCardFragment editor = editor(home);
        assertEquals(asList("Alpha", "Beta"), rows(editor.appGrid));
        assertEquals("Work", text(editor, R.id.title));
        setTitle(editor, "Office");
        menu(home, R.id.save);
        assertEquals(asList("Office", "Play"), cardTitles(home));
        assertFalse(AppPreferences.getCards(home).containsKey("Work"));
    }

    @Test
    public void tappingAnAppThatCannotStartShowsAnError() {
        install("Alpha");
        AppPreferences.addCard(app(), "Work", true, false, ids("Alpha"));
        Home home = Homes.start();
        // The activity is removed only after Home has loaded the card, so the card still shows
        // Alpha, but starting it fails and a toast appears.
        shadowOf(home.getPackageManager()).removeActivity(new ComponentName(pkg("Alpha"), pkg("Alpha") + ".Main"));
        tap((GridView) card(home, "Work").gridView, "Alpha");
        assertEquals(home.getString(R.string.msg_ops_something_wrong), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void widgetCardWithTrial() {
        install("Clock");
        Home home = Homes.start();
        AppWidgetProviderInfo provider = addWidgetProvider(home, "com.example.clock");
        NewCardFragment editor = openEditor(home);
        // The widget button stays hidden until pro or the trial is active.
        assertEquals(View.GONE, v(editor, R.id.widgetbtn).getVisibility());

        // the trial, through the pro prompt and the product's dialogs
        v(editor, R.id.pro).performClick();
        Homes.settle();
        click(tagged(home, "dialogPro"), R.id.dlg_try);
        click(tagged(home, "trial"), R.id.dlg_start);
        assertTrue(TrialManager.isTrialActive(home));

        editor = openEditor(home);
        assertEquals(View.VISIBLE, v(editor, R.id.widgetbtn).getVisibility());
        // Id 7 is allocated for the pick; binding it to the provider before the OK result
        // simulates the user's choice.
        shadowOf(home.appWidgetHost).setAppWidgetIdToAllocate(7);
        v(editor, R.id.widgetbtn).performClick();
        Intent pick = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick.getAction());
        assertEquals(7, pick.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        shadowOf(home.appWidgetManager).bindAppWidgetId(7, provider.provider); // the user's choice
        pickResult(home, Activity.RESULT_OK, 7);
        assertEquals(1, editor.widgetContainer.getChildCount());
        // A full stop and restart must not add the widget a second time.
        Homes.controller.pause().stop().restart().start().resume(); // the screen goes off and on
        Homes.settle();
        assertEquals(1, editor.widgetContainer.getChildCount());

        int height = editor.cardLayout.getLayoutParams().height;
        // One resize step is 20 dp rounded to pixels, 20 px at density 1. Two increases and one
        // reduce leave a net gain of one step.
        int step = Math.round(20 * home.getResources().getDisplayMetrics().density);
        v(editor, R.id.increase).performClick();
        v(editor, R.id.increase).performClick();
        v(editor, R.id.reduce).performClick();
        assertEquals(height + step, editor.cardLayout.getLayoutParams().height);

        setTitle(editor, "Clock");
        menu(home, R.id.save);
        // Widget card settings are stored under the widget id as a string, here "7", together with
        // the adjusted height.
        Map<?, ?> stored = AppPreferences.getCardPrefs(home, "7");
        assertEquals(true, stored.get("isWidget"));
        assertEquals(height + step, stored.get("height"));
        AppCardFragment card = card(home, "Clock");
        assertEquals(height + step, card.cardLayout.getLayoutParams().height);
        assertEquals(1, card.widgetContainer.getChildCount());
    }

    @Test
    public void aWidgetWithAConfigurationScreenIsMadeAfterHomeStops() {
        Home home = Homes.start();
        new TrialManager().startTrial(home);
        AppWidgetProviderInfo provider = addWidgetProvider(home, "com.example.clock");
        provider.configure = new ComponentName("com.example.clock", "com.example.clock.Setup");
        // Tutorial 2 is marked as done before the editor opens.
        AppPreferences.setTutorial2(home);
        NewCardFragment editor = openEditor(home);
        shadowOf(home.appWidgetHost).setAppWidgetIdToAllocate(7);
        v(editor, R.id.widgetbtn).performClick();
        shadowOf(home.appWidgetManager).bindAppWidgetId(7, provider.provider);
        // Each pass stops Home as a full-screen activity would, delivers the result while Home is
        // stopped, and only then resumes it. The first pass answers the picker and the second
        // answers the provider's configuration screen.
        for (int screen = 0; screen < 2; screen++) { // the picker, then the configuration, are full-screen
            Homes.controller.pause().stop().restart().start();
            pickResult(home, Activity.RESULT_OK, 7);
            Homes.controller.resume();
            Homes.settle();
        }
        assertEquals(1, editor.widgetContainer.getChildCount());
        // Once the widget is in place, the select view is hidden.
        assertEquals(View.GONE, v(editor, R.id.select).getVisibility());
        setTitle(editor, "Clock");
        menu(home, R.id.save);
        assertEquals(true, AppPreferences.getCardPrefs(home, "7").get("isWidget"));
    }

    @Test
    public void cancelledPickFreesItsIdAndSavingAWidgetNeedsTheTrial() {
        install("Clock");
        Home home = Homes.start();
        new TrialManager().startTrial(home);
        AppWidgetProviderInfo provider = addWidgetProvider(home, "com.example.clock");
        Host host = new Host(home);
        home.appWidgetHost = host;
        shadowOf(host).setAppWidgetIdToAllocate(7);
        v(openEditor(home), R.id.widgetbtn).performClick();
        // Cancelling the picker frees the allocated id 7.
        pickResult(home, Activity.RESULT_CANCELED, 7);
        assertEquals(asList(7), host.freed);

        shadowOf(home.appWidgetManager).bindAppWidgetId(8, provider.provider);
        // A widget card for bound id 8 is stored directly, and the expiry is set to 1. Coming back
        // home then shows the trial-expired toast.
        AppPreferences.addWidgetCard(home, "Clock", "8", true, false, 300);
        AppPreferences.setExpDate(home, 1);
        backHome();
        assertEquals(home.getString(R.string.msg_trial_expired), ShadowToast.getTextOfLatestToast());
        editCard(home, card(home, "Clock"));
        setTitle(editor(home), "Alarm");
        // A save after expiry opens the pro prompt and leaves the stored title as Clock.
        menu(home, R.id.save);
        assertNotNull(tagged(home, "dialogPro"));
        assertEquals("Clock", AppPreferences.getCardPrefs(home, "8").get("title"));
    }

    @Test
    public void afterACancelledPickNewCardAndClearOpenAnEmptyEditor() {
        Home home = Homes.start();
        new TrialManager().startTrial(home);
        v(openEditor(home), R.id.widgetbtn).performClick();
        pickResult(home, Activity.RESULT_CANCELED, 7);
        NewCardFragment editor = openEditor(home);
        // After a cancelled pick, a new editor shows the app grid again, and so does the one that
        // clear creates.
        assertEquals(View.VISIBLE, editor.gridView.getVisibility());

        v(editor, R.id.widgetbtn).performClick();
        pickResult(home, Activity.RESULT_CANCELED, 8);
        menu(home, R.id.clear);
        assertNotSame(editor, editor(home));
        assertEquals(View.VISIBLE, editor(home).gridView.getVisibility());
    }

    @Test
    public void aWidgetCardShowsItsWidgetOnceWhenHomeComesBack() {
        // The card and its bound widget exist before start. Two screen-off-and-on cycles must
        // still leave exactly one widget view.
        AppPreferences.addWidgetCard(app(), "Clock", "7", true, false, 300);
        shadowOf(AppWidgetManager.getInstance(app())).bindAppWidgetId(7, addWidgetProvider(app(), "com.example.clock").provider);
        Home home = Homes.start();
        for (int i = 0; i < 2; i++) {
            Homes.controller.pause().stop().restart().start().resume();
            Homes.settle();
        }
        assertEquals(1, card(home, "Clock").widgetContainer.getChildCount());
    }

    @Test
    public void deletingCards() {
        install("Alpha");
        AppPreferences.addCard(app(), "Work", true, false, ids("Alpha"));
        AppPreferences.addWidgetCard(app(), "Clock", "7", true, false, 300);
        // The widget card is listed by its id "7" while it shows the title Clock.
        AppPreferences.setList(app(), "Work;7;");
        shadowOf(AppWidgetManager.getInstance(app())).bindAppWidgetId(7, addWidgetProvider(app(), "com.example.clock").provider);
        Home home = Homes.start();
        Host host = new Host(home);
        home.appWidgetHost = host;
        // The decor view is laid out at full size so the card views have bounds for the swipe.
        layout(home.getWindow().getDecorView(), 1080, 1920);
        assertEquals(asList("Work", "Clock"), cardTitles(home));

        AppCardFragment work = card(home, "Work");
        // A long press enters delete mode and a tap leaves it; the swipe only deletes after a
        // second long press has re-entered that mode.
        work.cardLayout.performLongClick();
        assertTrue(work.deleting);
        work.cardLayout.performClick();
        assertFalse("a tap leaves delete mode", work.deleting);
        work.cardLayout.performLongClick();
        swipe(work);
        assertEquals(home.getString(R.string.msg_card_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getCards(home).containsKey("Work"));

        AppCardFragment clock = card(home, "Clock");
        clock.cardLayout.performLongClick();
        // Deleting a widget card frees its id through the host; afterwards nothing is shown and
        // nothing is stored.
        swipe(clock);
        assertEquals(asList(7), host.freed);
        assertEquals(Collections.emptyList(), cardTitles(home));
        assertTrue(AppPreferences.getCards(home).isEmpty());
    }
}
