/*
 * Runnable posted by step three that opens Home's drawer on the start side. Any exception from
 * that delayed call is printed and swallowed.
 */
package com.obnedex.home.cards;

class OpenLeftDrawerTask implements Runnable {
    final TutorialThreeFragment fragment;

    OpenLeftDrawerTask(TutorialThreeFragment tutorialThreeFragment) {
        fragment = tutorialThreeFragment;
    }

    @Override
    public void run() {
        try {
            fragment.getHome().drawerLayout.openDrawer(android.view.Gravity.START);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
