/*
 * Runnable posted by step five that opens Home's options menu. Any exception thrown during the
 * delayed run is printed and not rethrown.
 */
package com.obnedex.home.cards;

class OpenOptionsMenuTask implements Runnable {
    final TutorialFiveFragment fragment;

    OpenOptionsMenuTask(TutorialFiveFragment tutorialFiveFragment) {
        fragment = tutorialFiveFragment;
    }

    @Override
    public void run() {
        try {
            fragment.getHome().openOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
