/*
 * Robolectric tests for card profiles. They cover creating a profile in the editor by tapping
 * cards in the drawer, turning it on and off from the profiles tab, editing and renaming it,
 * deleting it, and dropping an unsaved one by swiping the editor away. Each test starts from three
 * stored cards, of which only Games is in the main set, plus a running trial so profile features
 * are not gated. A profile is stored as its name mapped to a string of card ids, each followed by
 * a semicolon. shownCards reports which app cards are on screen, so tests can tell the main set
 * from a profile's cards.
 */
package com.obnedex.home.card;

import static com.obnedex.home.card.ProTrialTest.clickIn;
import static com.obnedex.home.card.ProTrialTest.find;
import static com.obnedex.home.card.SetupTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.cards.TutorialNineFragment;
import com.obnedex.home.cards.TutorialRatingTest;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.TrialManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    final Application app = RuntimeEnvironment.getApplication();

    /** "Games" is pinned (the main set), "Work" and "News" are not; a trial runs. */
    @Before
    public void cardsAndTrial() {
        AppPreferences.setTutorial(app);
        AppPreferences.addCard(app, "Games", true, false, null);
        AppPreferences.addCard(app, "Work", false, false, null);
        AppPreferences.addCard(app, "News", false, false, null);
        // The trial is started against the application before any Home exists, so every test can
        // open the profile editor without the pro dialog.
        new TrialManager().startTrial(app);
    }

    /**
     * The drawer's listView shows whichever tab was chosen last, which is why profilesTab clicks
     * the profiles tab before returning it.
     */
    static ListView drawerList(Home home) {
        return ((DrawerSettingsFragment) home.getFragmentManager().findFragmentById(R.id.right_drawer)).listView;
    }

    static ListView profilesTab(Home home) {
        home.getFragmentManager().findFragmentById(R.id.right_drawer).getView().findViewById(R.id.profiles).performClick();
        return drawerList(home);
    }

    static void tapRow(Home home, ListView list, String text) {
        // The row is found by its text through SetupTest.rows. The text must be present, because
        // indexOf gives -1 otherwise.
        int row = rows(list).indexOf(text);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Homes.settle();
    }

    static void longPressRow(Home home, ListView list, String text) {
        // The long-click listener is called directly with a null view and the row's position,
        // bypassing any touch handling.
        list.getOnItemLongClickListener().onItemLongClick(list, null, rows(list).indexOf(text), 0);
        Homes.settle();
    }

    /** Ids of the app cards on screen, sorted. */
    static List<String> shownCards(Home home) {
        // Pending transactions run first so that cards just added or removed are counted.
        // Fragments without a view are skipped, so only cards actually shown are listed.
        home.getFragmentManager().executePendingTransactions();
        List<String> ids = new ArrayList<String>();
        for (Fragment f : home.getFragmentManager().getFragments())
            if (f instanceof AppCardFragment && f.getView() != null)
                ids.add((String) ((AppCardFragment) f).args.get("cardid"));
        // The ids are sorted, so tests can compare against a fixed order such as News before Work
        // whatever order the fragments were added in.
        Collections.sort(ids);
        return ids;
    }

    static AddProfileFragment editor(Home home) {
        return (AddProfileFragment) home.getFragmentManager().findFragmentByTag("addprofile");
    }

    static void save(Home home, String name) {
        // Types the name and presses the save menu item. A blank name is refused with a toast, as
        // the first test shows.
        editor(home).nameInput.setText(name);
        shadowOf(home).clickMenuItem(R.id.save);
        Homes.settle();
    }

    @Test
    public void newProfilePinsTappedCardsAndSavesUnderItsName() {
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        // Opening the editor hides every card and adds one tutorial card. The hint view appears
        // only after a card has been tapped.
        assertNotNull(find(home, TutorialNineFragment.class));
        assertEquals(Collections.emptyList(), shownCards(home));
        ListView cards = drawerList(home);
        assertTrue(rows(cards).containsAll(Arrays.asList("Games", "Work", "News")));
        assertEquals(View.GONE, editor(home).hintView.getVisibility());

        tapRow(home, cards, "Work");
        assertEquals(Collections.singletonList("Work"), shownCards(home));
        assertEquals(View.VISIBLE, editor(home).hintView.getVisibility());

        // A name made only of spaces counts as empty, so the save is refused and nothing is
        // stored.
        save(home, "  ");
        assertEquals(home.getString(R.string.msg_insert_title_profile), ShadowToast.getTextOfLatestToast());
        assertTrue(AppPreferences.getProfiles(home).isEmpty());

        save(home, "Focus");
        assertEquals(home.getString(R.string.msg_profile_saved), ShadowToast.getTextOfLatestToast());
        // The saved value lists the tapped card ids, each followed by ';', which here gives Work;.
        // After saving, the editor closes and the main set with Games returns.
        assertEquals("Work;", AppPreferences.getProfileValue(home, "Focus"));
        assertNull(editor(home));
        assertEquals(Collections.singletonList("Games"), shownCards(home));
        assertTrue(rows(profilesTab(home)).contains("Focus"));

        shadowOf(home).clickMenuItem(R.id.new_profile); // no second tutorial card
        Homes.settle();
        assertEquals(1, TutorialRatingTest.count(home, TutorialNineFragment.class));
    }

    @Test
    public void tappingAProfileActivatesItAndTappingAgainBringsBackTheMainSet() {
        // Focus holds Work and News, so turning it on replaces Games with those two. Tapping the
        // active profile again turns it off and brings back the main set.
        AppPreferences.setProfileValue(app, "Focus", "Work;News;");
        Home home = Homes.start();
        assertEquals(Collections.singletonList("Games"), shownCards(home));

        tapRow(home, profilesTab(home), "Focus");
        assertEquals("Focus " + home.getString(R.string.msg_is_now_active), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("News", "Work"), shownCards(home));
        ListView list = profilesTab(home); // a profile row drawn in a recycled placeholder row shows its icon
        View row = list.getAdapter().getView(rows(list).indexOf("Focus"), list.getAdapter().getView(0, null, list), list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView1).getVisibility());

        tapRow(home, profilesTab(home), "Focus");
        assertEquals(home.getString(R.string.msg_no_profile_active), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("Games"), shownCards(home));
    }

    @Test
    public void editingAProfileOpensItsNameAndCardsAndRenamingReplacesIt() {
        AppPreferences.setProfileValue(app, "Focus", "Work;");
        Home home = Homes.start();
        // Editing opens the editor with the profile's name filled in and its cards shown. Tapping
        // News adds it after Work, and saving under a new name removes the old entry, so only Deep
        // remains, with the value Work;News;.
        longPressRow(home, profilesTab(home), "Focus");
        clickIn(home, "ProfileActionsCardDialog", R.id.dlg_edit);

        assertEquals("Focus", editor(home).nameInput.getText().toString());
        assertEquals(Collections.singletonList("Work"), shownCards(home));
        tapRow(home, drawerList(home), "News");
        save(home, "Deep");

        assertEquals(Collections.singleton("Deep"), AppPreferences.getProfiles(home).keySet());
        assertEquals("Work;News;", AppPreferences.getProfileValue(home, "Deep"));
    }

    @Test
    public void deletingProfilesAndTheActiveOneBringsBackTheMainSet() {
        AppPreferences.setProfileValue(app, "Focus", "Work;");
        AppPreferences.setProfileValue(app, "Other", "News;");
        Home home = Homes.start();
        longPressRow(home, profilesTab(home), "Other");
        clickIn(home, "ProfileActionsCardDialog", R.id.dlg_delete);
        assertEquals(home.getString(R.string.msg_profile_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(rows(drawerList(home)).contains("Other"));

        // Focus is turned on before it is deleted, so deleting the active profile must also clear
        // the active profile and restore the main set. showedToast is used because two toasts come
        // from the one delete.
        tapRow(home, profilesTab(home), "Focus");
        assertEquals(Collections.singletonList("Work"), shownCards(home));
        ShadowToast.reset();
        longPressRow(home, profilesTab(home), "Focus");
        clickIn(home, "ProfileActionsCardDialog", R.id.dlg_delete);

        assertTrue(ShadowToast.showedToast(home.getString(R.string.msg_main_active)));
        assertTrue(ShadowToast.showedToast(home.getString(R.string.msg_profile_deleted)));
        assertTrue(AppPreferences.getProfiles(home).isEmpty());
        assertNull(AppPreferences.getActiveProfile(home));
        assertEquals(Collections.singletonList("Games"), shownCards(home));
    }

    @Test
    public void swipingTheEditorAwayDropsTheUnsavedProfile() {
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        tapRow(home, drawerList(home), "Work");
        // Swiping the editor away closes it without saving: no profile is stored, the main set is
        // back and the drawer controls are visible again.
        TutorialRatingTest.swipe(editor(home));

        assertNull(editor(home));
        assertTrue(AppPreferences.getProfiles(home).isEmpty());
        assertEquals(Collections.singletonList("Games"), shownCards(home));
        assertEquals(View.VISIBLE, ((DrawerSettingsFragment) home.getFragmentManager().findFragmentById(R.id.right_drawer)).controls.getVisibility());
    }
}
