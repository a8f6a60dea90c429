/*
 * Manages the card that edits the home screen's shortcut list, shown as a grid through
 * ShortcutGridAdapter. refreshGrid rebuilds the grid and the options menu after each change.
 * ShortcutItemClickListener removes a tapped shortcut or opens the drawer to pick one. onStop
 * saves the list to AppPreferences as a string.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

public class ShortcutsFragment extends BaseCardFragment {
	public void refreshGrid() {
		// Keep a single null entry at the end as the "add" cell
		getHome().shortcuts.remove(null);
		// For example, [A, B, null] becomes [A, B] after the remove and [A, B, null] after the
		// add, which gives three cells.
		getHome().shortcuts.add(null);
		// The height is recomputed from the new count, with the add cell included.
		setGridHeight((GridView) gridView, getHome().shortcuts.size(), 70, 2);
		((GridView) gridView).setAdapter(new ShortcutGridAdapter(this));
		gridView.startAnimation(AnimationUtils.loadAnimation(getActivity(),
				android.R.anim.fade_in));
		getHome().invalidateOptionsMenu();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes = R.layout.card_setting_actionbar_shortcut2;
		pinned = false;
		final View top = super.onCreateView(inflater, container,
				savedInstanceState);

		refreshGrid();
		((GridView) gridView).setOnItemClickListener(new ShortcutItemClickListener(this));
		setupProPrompt(top);
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Clears pickingShortcut and saves each non-null entry's hashCode followed by ";", so the add
	 * cell is never saved.
	 */
	public void onStop() {
		getHome().pickingShortcut = false;
		StringBuilder builder = new StringBuilder();
		for (AppModel appmodel : getHome().shortcuts)
			if (appmodel != null) {
				// For example, two shortcuts with hash codes 11 and 42 give "11;42;", with a
				// trailing separator.
				builder.append(appmodel.hashCode());
				builder.append(";");
			}

		Log.i("shortcut", builder.toString());
		AppPreferences.setShortcut(getActivity(), builder.toString());
		super.onStop();
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
