/*
 * Drawer toggle for Home that rebuilds the options menu whenever either drawer opens or closes.
 */
package com.obnedex.home;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.obnedex.home.card.DrawerSettingsFragment;

class DrawerToggle extends ActionBarDrawerToggle {
	final Home owner;
	DrawerToggle(final Home owner,Activity activity, DrawerLayout mDrawerLayout,final int drawerImage, final int openDescRes,final int closeDescRes){
		super(activity, mDrawerLayout, drawerImage, openDescRes, closeDescRes);
		this.owner=owner;
	}
	

	@Override
	public void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
		owner.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		owner.invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
		// leaving the settings: the right drawer shows its tabs and lists again
		if (owner.settingsShown) {
			owner.settingsShown = false;
			owner.getFragmentManager().beginTransaction().replace(R.id.right_drawer, new DrawerSettingsFragment()).commit();
		}
	}
}
