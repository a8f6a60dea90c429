/*
 * Feeds the home screen's shortcuts list to a grid with one cell per entry. A non-null entry shows
 * its icon and the imgeye marker. A null entry shows the add drawable with the marker gone.
 * ShortcutsFragment.refreshGrid keeps a null at the end, which makes the last cell the add cell.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnedex.home.R;

public class ShortcutGridAdapter
	extends BaseAdapter
{

	final ShortcutsFragment fragment;

	public ShortcutGridAdapter(ShortcutsFragment fragment)
	{
		this.fragment = fragment;
	}

	public int getCount()
	{
		return fragment.getHome().shortcuts.size();
	}

	public Object getItem(int position)
	{
		return null;
	}

	public long getItemId(int position)
	{
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = fragment.getHome().getLayoutInflater().inflate(R.layout.app_shortcut, null);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
		// Both branches set the icon and the marker, so a recycled cell never keeps the state of
		// its previous entry.
		if (fragment.getHome().shortcuts.get(position) != null)
		{
			imageView.setImageDrawable(fragment.getHome().shortcuts.get(position).getIcon());
			convertView.findViewById(R.id.imgeye).setVisibility(View.VISIBLE);
		} else
		{
			imageView.setImageDrawable(fragment.getHome().getResources().getDrawable(R.drawable.add));
			convertView.findViewById(R.id.imgeye).setVisibility(View.GONE);
		}
		return convertView;
	}
}
