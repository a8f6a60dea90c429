/*
 * Robolectric tests that drive Home through its tutorial steps and its rating card. Each test sets
 * preferences first, starts Home, then finds fragments by type after flushing pending transactions
 * and swipes cards with synthetic touch gestures. The checks cover skipping the tutorial, stepping
 * from one to five, lifecycle restarts that must neither duplicate nor advance a step, and the
 * rating card showing on one start only. Preferences written through app persist across the
 * several Homes.start calls within a test, and later starts depend on that.
 */
package com.obnedex.home.cards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.card.SpecialCardFactory;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.HomeSetupTask;
import com.obnedex.home.utils.HomeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TutorialRatingTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Flushes pending fragment transactions so that a just-committed step is already listed, then
     * returns the first fragment of type, or null; tests rely on that null to assert a step is
     * gone.
     */
    static <T extends Fragment> T find(Home home, Class<T> type) {
        home.getFragmentManager().executePendingTransactions();
        for (Fragment f : home.getFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        return null;
    }

    /** Swipes the card to the right, as a finger would. */
    public static void swipe(Fragment card) {
        // Touches go to the R.id.card view inside the fragment's layout, so a fragment with no
        // view fails here.
        View v = card.getView().findViewById(R.id.card);
        long t = SystemClock.uptimeMillis();
        // One gesture sharing downTime t: down at x=5, a move to x=2000 ten milliseconds later,
        // and an up at t+20, so the finger travels 1995 pixels right in 20 ms.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 2000, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2000, 5, 0));
        // Settling lets the swipe's effects apply before the caller asserts on them.
        Homes.settle();
    }

    @Test
    public void firstStartShowsStepOneAndSkipEndsTheTutorial() {
        Home home = Homes.start();
        TutorialOneFragment one = find(home, TutorialOneFragment.class);
        assertNotNull(one);
        View skip = one.getView().findViewById(R.id.skip);
        assertEquals(View.VISIBLE, skip.getVisibility());

        skip.performClick();
        Homes.settle();
        // Skipping records the tutorial as done in preferences, and HomeUtils no longer reports it
        // as shown.
        assertTrue(AppPreferences.getTutorial(home));
        assertFalse(HomeUtils.isTutorialShown(home));
    }

    @Test
    public void stepsFollowOneAnotherAndSwipingStepFiveCompletesIt() {
        // a pinned letters card (an app card would start its own tutorial step)
        AppPreferences.addCard(app, HomeSetupTask.LETTERS_CARD, true, true, null);
        Home home = Homes.start();
        Class<?>[] steps = {TutorialOneFragment.class, TutorialTwoFragment.class, TutorialThreeFragment.class,
                TutorialFourFragment.class, TutorialFiveFragment.class};
        // Runs over steps one to four only, checking that each one leaves after its swipe; step
        // five is swiped separately because its swipe ends the tutorial.
        for (int i = 0; i < steps.length - 1; i++) {
            // The array holds Class<?>, so it is cast unchecked to Class<Fragment> to fit find.
            Fragment step = find(home, (Class<Fragment>) steps[i]);
            // The step's simple name is the failure message, so a missing step names itself.
            assertNotNull(steps[i].getSimpleName(), step);
            swipe(step);
            assertNull(find(home, (Class<Fragment>) steps[i]));
        }
        swipe(find(home, TutorialFiveFragment.class));

        assertTrue(AppPreferences.getTutorial(home));
        assertFalse(HomeUtils.isTutorialShown(home));
        // When the tutorial is complete, the special-card fragment has a view.
        assertNotNull(find(home, SpecialCardFactory.class).getView());
    }

    /**
     * Like find, but counts every match, so a duplicated step shows up as 2.
     */
    public static int count(Home home, Class<?> type) {
        home.getFragmentManager().executePendingTransactions();
        int n = 0;
        for (Fragment f : home.getFragmentManager().getFragments())
            n += type.isInstance(f) ? 1 : 0;
        return n;
    }

    /** Leaving Home or ending it keeps the step shown, and queues no next step. */
    @Test
    public void aStepStaysAloneWhenHomeStopsOrEnds() {
        AppPreferences.addCard(app, HomeSetupTask.LETTERS_CARD, true, true, null);
        // The first Home is destroyed before any step is touched, and the next start still opens
        // at step one.
        Homes.start();
        Homes.controller.pause().stop().destroy();
        Home home = Homes.start();
        swipe(find(home, TutorialOneFragment.class));
        swipe(find(home, TutorialTwoFragment.class));
        for (Class<?> step : new Class<?>[] {TutorialThreeFragment.class, TutorialFourFragment.class}) {
            // Pausing, stopping, restarting and resuming cycles the running Home as if it were
            // left and reopened.
            Homes.controller.pause().stop().restart().start().resume();
            Homes.settle();
            // Exactly one instance of the expected step and exactly one tutorial fragment overall,
            // so the restart neither duplicated the step nor queued the next.
            assertEquals(1, count(home, step));
            assertEquals(1, home.getFragmentManager().getFragments().stream().filter(HomeUtils::isTutorial).count());
            swipe(find(home, (Class<Fragment>) step));
        }
        assertNotNull(find(home, TutorialFiveFragment.class));
    }

    @Test
    public void theFirstAppCardsStepStaysAloneWhenHomeStops() {
        AppPreferences.addCard(app, "Games", true, false, null);
        Home home = Homes.start();
        Homes.controller.pause().stop().restart().start().resume();
        Homes.settle();
        // After the restart, step seven is shown once and step eight has not been added.
        assertEquals(1, count(home, TutorialSevenFragment.class));
        assertEquals(0, count(home, TutorialEightFragment.class));
    }

    @Test
    public void ratingCardAppearsAfterEnoughStartsOpensTheStoreAndStaysAway() {
        // Marks the tutorial as done so that none of its steps are added.
        AppPreferences.setTutorial(app);
        for (int i = 0; i < 3; i++)
            AppPreferences.incrementRefresh(app);
        Home home = Homes.start(); // start 4 of the 5 before the rating card
        assertNull(find(home, RatingCardFragment.class));
        Homes.controller.pause().stop().destroy();

        // The fifth start shows the card; tapping its text starts the store page and removes it.
        home = Homes.start();
        RatingCardFragment rating = find(home, RatingCardFragment.class);
        rating.getView().findViewById(R.id.text).performClick();
        Homes.settle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=com.obnedex.home", store.getDataString());
        assertNull(find(home, RatingCardFragment.class));

        Homes.controller.pause().stop().destroy();
        // A later start shows no rating card.
        home = Homes.start();
        assertNull(find(home, RatingCardFragment.class));
    }
}
