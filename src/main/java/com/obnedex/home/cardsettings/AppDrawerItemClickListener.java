/*
 * Handles a tap in the icon-pack grid. It stores the chosen package name, or the literal "nothing"
 * for the first cell, then clears the app_drawer preference file. It also marks the home screen
 * for refresh and installs a new adapter so the grid redraws with the new choice.
 */
package com.obnedex.home.cardsettings;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obnedex.home.utils.AppPreferences;

class AppDrawerItemClickListener implements AdapterView.OnItemClickListener {

	final AppDrawerCard card;

	AppDrawerItemClickListener(AppDrawerCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		card.hasSelection = true;
		if (position == 0)
			AppPreferences.setIconPack(card.getActivity(), "nothing");
		else {
			// Position maps straight into appList; for example, position 2 is the second query
			// result, because index 0 is the null entry.
			AppPreferences.setIconPack(card.getActivity(), ((ResolveInfo) card.appList.get(position)).activityInfo.packageName);
		}
		// Removes every key in the app_drawer file, and commit writes the change synchronously
		// before the next step.
		card.getActivity()
				.getSharedPreferences("app_drawer", Context.MODE_PRIVATE).edit().clear().commit();
		card.getHome().refreshRequired = true;
		((GridView) card.gridView)
				.setAdapter(new AppListAdapter(card));
	}
}
