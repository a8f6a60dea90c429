/*
 * Runnable posted by step four that opens Home's drawer on the end side. Exceptions from that
 * delayed call are printed and not rethrown.
 */
package com.obnedex.home.cards;

class OpenRightDrawerTask implements Runnable {
    final TutorialFourFragment fragment;

    OpenRightDrawerTask(TutorialFourFragment tutorialFourFragment) {
        fragment = tutorialFourFragment;
    }

    @Override
    public void run() {
        try {
            fragment.getHome().drawerLayout.openDrawer(
                    android.view.Gravity.END);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
