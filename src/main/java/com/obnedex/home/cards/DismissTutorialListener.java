/*
 * Ends the tutorial when the step-five card is swiped away. It marks the tutorial complete and
 * clears it through HomeUtils, flags the right drawer as pending on Home, hides the list view,
 * removes the fragment, and restores the drawers and cards.
 */
package com.obnedex.home.cards;

import android.view.View;

import com.obnedex.home.utils.DismissCallback;
import com.obnedex.home.utils.HomeUtils;

class DismissTutorialListener implements DismissCallback {
    final TutorialFiveFragment fragment;

    DismissTutorialListener(TutorialFiveFragment tutorialFiveFragment) {
        fragment = tutorialFiveFragment;
    }

    @Override
    public void onDismissed(View listView, Object dismissView) {
        HomeUtils.completeTutorial(fragment.getHome());
        HomeUtils.clearTutorial(fragment.getHome());
        fragment.getHome().rightDrawerPending = true;
        listView.setVisibility(View.GONE);
        // commit() runs later on the main thread. dismissed is set below, before this fragment
        // actually stops.
        fragment.getFragmentManager().beginTransaction().remove(fragment).commit();
        fragment.getHome().restoreDrawersAndCards();
        fragment.dismissed = true;
    }

    @Override
    public boolean canDismiss(Object object) {
        // Every swipe may dismiss, because no condition is placed on the object.
        return true;
    }
}
