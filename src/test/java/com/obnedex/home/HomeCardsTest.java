/*
 * Robolectric tests of how Home shows stored cards: the order of the pinned list, showing an
 * unpinned card on its own, swiping cards away, and right-drawer taps before and after the
 * tutorial. Each test stores its cards through AppPreferences before Home starts, then reads the
 * visible card titles from the frame. The static helpers store an app card holding one installed
 * app, collect the titles, find a card's fragment by its id and drag a card across the screen.
 */
package com.obnedex.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Fragment;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {


    @Test
    public void storedCardsShowInOrderAndASwipedCardComesBack() {
        // Marks the tutorial done; without it, taps in the right drawer are ignored, as the last
        // test checks.
        AppPreferences.setTutorial(ctx());
        storeCard("first", true);
        storeCard("second", true);
        storeCard("hidden", false);
        // The stored list gives the order on screen, ids ending in ';': second shows above first
        // although it was stored later, and the unpinned hidden card is left out.
        AppPreferences.setList(ctx(), "second;first;");
        Home home = Homes.start();
        assertEquals(asList("second", "first"), cardTitles(home));

        // an unpinned card swiped away leaves the pinned set
        home.refreshAndShow(AppPreferences.getCardPrefs(home, "hidden"));
        // After refreshAndShow, only the hidden card is expected in the frame, with the pinned
        // ones not visible.
        Homes.settle();
        assertEquals(asList("hidden"), cardTitles(home));
        // Swiping the unpinned card away brings the pinned cards back in their stored order.
        swipe(home, card(home, "hidden"));
        assertEquals(asList("second", "first"), cardTitles(home));

        // a pinned card swiped away comes back at the end
        swipe(home, card(home, "second"));
        // A swiped pinned card is not dropped from cardIds but moved to its end, so first now
        // leads.
        assertEquals(asList("first", "second"), home.cardIds);
        // Restoring rebuilds the frame from the stored ids, so the new order shows on screen too.
        home.restoreDrawersAndCards();
        Homes.settle();
        assertEquals(asList("first", "second"), cardTitles(home));
    }

    @Test
    public void tappingACardInTheRightDrawerShowsIt() {
        AppPreferences.setTutorial(ctx());
        storeCard("pinned", true);
        storeCard("spare", false);
        Home home = Homes.start();
        ListView list = (ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1);
        // spare, stored unpinned, is expected as row 1 of the right drawer's list; the tap below
        // targets that same position.
        assertEquals("spare", HomeTest.rows(list).get(1));
        // The row view comes straight from the adapter, as the list has not been laid out.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Homes.settle();
        // Only spare shows after the tap; the pinned card is not visible.
        assertEquals(asList("spare"), cardTitles(home));
    }

    @Test
    public void drawerTapsDoNothingBeforeTheTutorialEnds() {
        // No setTutorial call here, so the tutorial is still running when Home starts.
        storeCard("spare", false);
        Home home = Homes.start();
        ListView list = (ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        Homes.settle();
        // Checks only that spare is absent; other cards, such as the tutorial, may still be in the
        // frame.
        assertFalse(cardTitles(home).contains("spare"));
    }

    public static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores an app card holding one installed app; with no title string its title is its id. */
    public static void storeCard(String id, boolean visible) {
        // The app is stored under the hash of "package/activity", as AppModel.hashCode computes
        // it; the activity pkg + ".Main" is the one installApp adds, which HomeTest's
        // removeActivity call also relies on.
        String pkg = "com.example." + id;
        Homes.installApp(pkg, id + " app");
        // The third argument pins the card; HomeSetupTask passes true in the fourth place for its
        // special cards, and false here.
        AppPreferences.addCard(ctx(), id, visible, false, new Integer[]{(pkg + "/" + pkg + ".Main").hashCode()});
    }

    /** The titles of the cards on screen, top to bottom. */
    public static List<String> cardTitles(Home home) {
        List<String> titles = new ArrayList<String>();
        ViewGroup frame = (ViewGroup) home.findViewById(R.id.frame);
        for (int i = 0; i < frame.getChildCount(); i++) {
            View title = frame.getChildAt(i).findViewById(R.id.textView1);
            // Only visible children with a textView1 title count, so hidden card views do not show
            // up in the list.
            if (title != null && frame.getChildAt(i).getVisibility() == View.VISIBLE)
                titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    public static BaseCardFragment card(Home home, String id) {
        // Matches on the "cardid" argument and skips fragments that are no longer added, so a card
        // removed by a swipe is not returned.
        for (Fragment f : home.getFragmentManager().getFragments())
            if (f instanceof BaseCardFragment && ((BaseCardFragment) f).args != null
                    && id.equals(((BaseCardFragment) f).args.get("cardid")) && f.isAdded())
                return (BaseCardFragment) f;
        throw new AssertionError("no card " + id);
    }

    /** Lays the screen out, drags the card most of the way across and lets the animations end. */
    public static void swipe(Home home, BaseCardFragment card) {
        View screen = home.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080 by 1920 pixels first, so the card has
        // real bounds when the touches reach it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        View view = card.cardLayout;
        long t = SystemClock.uptimeMillis();
        // The drag runs along y 50 from x 50 to 900, which is 850 of the 1080 pixels, within 300
        // ms.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 500, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 900, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 900, 50, 0));
        Homes.settle();
    }
}
