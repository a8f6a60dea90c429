package com.obnedex.home.utils;

import android.app.Fragment;
import android.app.FragmentTransaction;

import com.obnedex.home.Home;

/**
 * Resets of Home's state used when the tutorial or the card editor ends.
 */
public class HomeUtils {

	/**
	 * Ends the editing modes: adding apps to a card, picking a widget or a shortcut.
	 */
	public static void resetState(Home home) {
		home.addingApps = false;
		home.pickingWidget = false;
		home.listShown = false;
		home.pickingShortcut = false;
	}

	/**
	 * The options menu follows the new state.
	 */
	public static void refreshState(Home home) {
		home.invalidateOptionsMenu();
	}

	/**
	 * Closes the drawers and scrolls back to the clock.
	 */
	public static void resetHome(Home home) {
		home.drawerLayout.closeDrawers();
		home.scrollView.scrollTo(0, 0);
	}

	/**
	 * The next restore reads the cards again from the stored ones.
	 */
	public static void resetCards(Home home) {
		home.cardIds = null;
		home.editorApps.clear();
	}

	public static void completeTutorial(Home home) {
		AppPreferences.setTutorial(home);
	}

	/**
	 * Takes the tutorial cards off.
	 */
	public static void clearTutorial(Home home) {
		FragmentTransaction t = home.getFragmentManager().beginTransaction();
		for (Fragment f : home.getFragmentManager().getFragments())
			if (isTutorial(f))
				t.remove(f);
		t.commit();
	}

	public static boolean isTutorial(Fragment f) {
		return f.getClass().getSimpleName().startsWith("Tutorial");
	}

	public static boolean isTutorialShown(Home home) {
		for (Fragment f : home.getFragmentManager().getFragments())
			if (isTutorial(f))
				return true;
		return false;
	}
}
