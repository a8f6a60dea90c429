/*
 * Settings card that shows, in a grid, the installed activities answering a theme intent, led by a
 * "none" entry, so the user can choose an icon pack. The list, the typefaces and hasSelection are
 * package-visible state shared with AppListAdapter and AppDrawerItemClickListener, which both
 * receive this card. A click stores the choice and installs a fresh adapter.
 */
package com.obnedex.home.cardsettings;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

import java.util.ArrayList;
import java.util.List;

public class AppDrawerCard extends BaseCardFragment {

	/**
	 * Index 0 is null; every later entry is a ResolveInfo from the package manager query.
	 */
	List appList = new ArrayList();
	/**
	 * Set to true by the click listener once the user picks any entry.
	 */
	boolean hasSelection = false;
	Typeface boldTypeface;
	Typeface lightTypeface;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.layoutRes = R.layout.card_setting_general2;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.lightTypeface = Typeface
				.create("sans-serif-light", Typeface.NORMAL);
		this.boldTypeface = Typeface.create("sans-serif", Typeface.BOLD);
		// Used only as a query; nothing is started with this intent.
		Intent intent = new Intent();
		intent.setAction("android.intent.action.MAIN");
		intent.setAction("com.gau.go.launcherex.theme");
		intent.addCategory("android.intent.category.DEFAULT");
		// The null entry holds position 0 for the "none" choice, which shifts every match up by
		// one. A recreated view starts the list again.
		appList.clear();
		appList.add(null);
		appList.addAll(getActivity().getPackageManager().queryIntentActivities(
				intent, 0));

		((GridView) this.gridView).setAdapter(new AppListAdapter(this));
		this.gridView.setVisibility(View.VISIBLE);
		// The count passed here includes the null entry, so the "none" cell is counted too.
		setGridHeight((GridView) this.gridView, appList.size(), 70, 2);
		((GridView) this.gridView)
				.setOnItemClickListener(new AppDrawerItemClickListener(this));
		setupProPrompt(v);
		return v;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		resizeToCard();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
