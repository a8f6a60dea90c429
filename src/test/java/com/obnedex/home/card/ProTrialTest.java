/*
 * Robolectric tests for the paid-feature gate: the pro prompt on settings cards, the pro dialog
 * with its try, store and close buttons, the trial dialog and its confirmation, and how trial
 * state, expiry and an installed pro package change what is locked. Each test starts a fresh Home
 * through Homes.start and drives it by clicking views and menu items. It then reads the results
 * from TrialManager, AppPreferences and fragments found by tag. The static helpers here are also
 * used by the other card tests in this package. The lookup helpers run pending fragment
 * transactions before searching, so a dialog shown by the previous click can be found.
 */
package com.obnedex.home.card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.ListView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.cardsettings.BackgroundPickerCard;
import com.obnedex.home.cardsettings.TypefaceCard;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.TrialManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProTrialTest {

    /** Opens the settings list in the right drawer and taps a row. */
    static void openSettingsRow(Home home, int row) {
        shadowOf(home).clickMenuItem(R.id.settings);
        ListView list = ((DrawerSettingsFragment) home.getFragmentManager().findFragmentById(R.id.right_drawer)).listView;
        // performItemClick needs a row view, so a fresh one is built from the adapter for that
        // position, with id 0. Homes.settle follows so that the card opened by the tap can be
        // found by the caller.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Homes.settle();
    }

    /**
     * Scans the attached fragments and returns the first one of the given type, or null when none
     * matches. Callers that chain getView() on the result fail at once if the expected card is
     * missing.
     */
    static <T extends Fragment> T find(Home home, Class<T> type) {
        for (Fragment f : home.getFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    /** Clicks a view in the dialog shown under tag. */
    static void clickIn(Home home, String tag, int id) {
        // A dialog shown by the previous click may not be registered under its tag until pending
        // transactions run; without this, findFragmentByTag would return null here.
        home.getFragmentManager().executePendingTransactions();
        ((DialogFragment) home.getFragmentManager().findFragmentByTag(tag)).getView().findViewById(id).performClick();
        Homes.settle();
    }

    /**
     * Returns true when a fragment with this tag is attached once pending transactions have run.
     * Tests use it both to check that a dialog opened and that dismissing it removed it.
     */
    static boolean shown(Home home, String tag) {
        home.getFragmentManager().executePendingTransactions();
        return home.getFragmentManager().findFragmentByTag(tag) != null;
    }

    @Test
    public void proPromptOffersTrialThatUnlocksWidgetsAndProfiles() {
        Home home = Homes.start();
        openSettingsRow(home, 2);
        View pro = find(home, TypefaceCard.class).getView().findViewById(R.id.pro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        pro.performClick();
        // Tapping try must close the pro dialog before the trial dialog is used, which is why
        // dialogPro is expected gone here.
        clickIn(home, "dialogPro", R.id.dlg_try);
        assertFalse(shown(home, "dialogPro"));
        clickIn(home, "trial", R.id.dlg_start);

        assertTrue(TrialManager.isTrialActive(home));
        assertTrue(shown(home, "trialOk"));
        clickIn(home, "trialOk", R.id.dlg_ok);
        assertFalse(shown(home, "trialOk"));

        // With the trial active, the new-card screen hides its pro prompt and the new-profile item
        // opens the profile editor without the pro dialog.
        shadowOf(home).clickMenuItem(R.id.new_card);
        Homes.settle();
        assertEquals(View.GONE, home.getFragmentManager().findFragmentByTag("newcard").getView().findViewById(R.id.pro).getVisibility());
        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("addprofile"));
        assertFalse(shown(home, "dialogPro"));
    }

    @Test
    public void declinedTrialIsUsedAndNotOfferedAgain() {
        Home home = Homes.start();
        openSettingsRow(home, 2);
        View pro = find(home, TypefaceCard.class).getView().findViewById(R.id.pro);
        pro.performClick();
        clickIn(home, "dialogPro", R.id.dlg_try);
        // Declining the trial still marks it as used without starting it, so when the pro dialog
        // opens again its try button is hidden.
        clickIn(home, "trial", R.id.dlg_no);

        assertFalse(shown(home, "trial"));
        assertTrue(AppPreferences.getTrialUsed(home));
        assertFalse(TrialManager.isTrialActive(home));
        pro.performClick();
        // The dialog is reached without clickIn here, so pending transactions are run by hand
        // before looking it up by tag.
        home.getFragmentManager().executePendingTransactions();
        View tryButton = ((DialogFragment) home.getFragmentManager().findFragmentByTag("dialogPro")).getView().findViewById(R.id.dlg_try);
        assertEquals(View.GONE, tryButton.getVisibility());
    }

    @Test
    public void withoutProOrTrialTheProfileEditorShowsTheProDialogAndRefusesSave() {
        Home home = Homes.start();
        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        assertTrue(shown(home, "dialogPro"));
        clickIn(home, "dialogPro", R.id.dlg_close);
        assertFalse(shown(home, "dialogPro"));

        AddProfileFragment editor = (AddProfileFragment) home.getFragmentManager().findFragmentByTag("addprofile");
        editor.nameInput.setText("Work");
        // Saving while neither pro nor a trial is active must reopen the pro dialog and store no
        // profile.
        shadowOf(home).clickMenuItem(R.id.save);
        Homes.settle();
        assertTrue(shown(home, "dialogPro"));
        assertTrue(AppPreferences.getProfiles(home).isEmpty());
    }

    @Test
    public void expiredTrialEndsOnResumeSaysSoOnceAndLocksAgain() {
        Home home = Homes.start();
        // Starts a trial and then moves its expiry one second into the past. Pausing and resuming
        // the activity is what makes Home notice the expiry.
        new TrialManager().startTrial(home);
        AppPreferences.setExpDate(home, System.currentTimeMillis() - 1000);
        Homes.controller.pause().resume();
        Homes.settle();

        assertEquals(home.getString(R.string.msg_trial_expired), ShadowToast.getTextOfLatestToast());
        assertFalse(TrialManager.isTrialActive(home));
        openSettingsRow(home, 2);
        assertEquals(View.VISIBLE, find(home, TypefaceCard.class).getView().findViewById(R.id.pro).getVisibility());

        // After the reset, a second resume must show no toast, so the expired message appears only
        // once.
        ShadowToast.reset();
        Homes.controller.pause().resume();
        Homes.settle();
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void proStoreButtonOpensTheWebPageWhenNoStoreAppIsThere() {
        // Registers an activity that handles https views, so that with activity checking on the
        // web page can be opened. The test expects the store button to open the https store page
        // in that case.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        Home home = Homes.start();
        shadowOf(home.getApplication()).checkActivities(true);
        openSettingsRow(home, 2);
        find(home, TypefaceCard.class).getView().findViewById(R.id.pro).performClick();
        clickIn(home, "dialogPro", R.id.dlg_store);

        assertEquals("https://play.google.com/store/apps/details?id=com.obnedex.home.pro",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheProPackageNoPromptShowsAndProfilesOpenFreely() {
        // Installing a package under the pro package name is enough: both prompts are hidden and
        // the profile editor opens without the pro dialog.
        PackageInfo pro = new PackageInfo();
        pro.packageName = "com.obnedex.home.pro";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pro);
        Home home = Homes.start();
        openSettingsRow(home, 2);
        assertEquals(View.GONE, find(home, TypefaceCard.class).getView().findViewById(R.id.pro).getVisibility());
        assertEquals(View.GONE, find(home, BackgroundPickerCard.class).getView().findViewById(R.id.pro).getVisibility());

        shadowOf(home).clickMenuItem(R.id.new_profile);
        Homes.settle();
        assertNotNull(home.getFragmentManager().findFragmentByTag("addprofile"));
        assertFalse(shown(home, "dialogPro"));
    }
}
