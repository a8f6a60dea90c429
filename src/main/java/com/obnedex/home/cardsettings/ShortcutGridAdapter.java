package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;

/**
 * One cell per shortcuts entry. A null entry draws the add icon and hides the eye badge.
 */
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

	public Object getItem(int arg0)
	{
		// Item and id carry no data, because getView reads shortcuts directly.
		return null;
	}

	public long getItemId(int arg0)
	{
		return 0L;
	}

	public View getView(int arg0, View arg1, ViewGroup view)
	{
		// A reused cell is safe here, because both branches set the icon and the eye visibility.
		if (arg1 == null)
			
			arg1 = fragment.getHome().getLayoutInflater().inflate(R.layout.app_shortcut, null);
		      ImageView imageView = (ImageView) arg1.findViewById(R.id.img);
		if (fragment.getHome().shortcuts.get(arg0) != null)
		{
			imageView.setImageDrawable(((AppModel)fragment.getHome().shortcuts.get(arg0)).getIcon());
			arg1.findViewById(R.id.imgeye).setVisibility(View.VISIBLE);
		} else
		{
			imageView.setImageDrawable(fragment.getHome().getResources().getDrawable(R.drawable.add));
			arg1.findViewById(R.id.imgeye).setVisibility(View.GONE);
		}
		return arg1;
	}
}
