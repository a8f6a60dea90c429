package com.obnedex.home.cardsettings;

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
	 * Position i indexes shortcuts directly, because the grid has one cell per entry.
	 */
	public void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// The last cell adds a shortcut: open the drawer from the start side (Gravity.START)
		if (i == -1 + fragment.getHome().shortcuts.size())
		{
			fragment.getHome().pickingShortcut = true;
			fragment.getHome().drawerLayout.openDrawer(8388611);
		} else
		{
			// Any other cell removes that shortcut, and the grid is then rebuilt.
			fragment.getHome().shortcuts.remove(i);
			fragment.getHome().invalidateOptionsMenu();
			fragment.onCardClicked();
		}
	}
}
