package com.obnedex.home.cardsettings;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

class ShortcutItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	final ShortcutsFragment fragment;

	ShortcutItemClickListener(ShortcutsFragment fragment)
	{
		this.fragment = fragment;
	}

	/**
	 * The position indexes shortcuts directly, because the grid has one cell per entry.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The last cell adds a shortcut: open the drawer from the start side
		if (position == fragment.getHome().shortcuts.size() - 1)
		{
			fragment.getHome().pickingShortcut = true;
			fragment.getHome().drawerLayout.openDrawer(Gravity.START);
		} else
		{
			// Any other cell removes that shortcut, and the grid is then rebuilt.
			fragment.getHome().shortcuts.remove(position);
			fragment.getHome().invalidateOptionsMenu();
			fragment.refreshGrid();
		}
	}
}
