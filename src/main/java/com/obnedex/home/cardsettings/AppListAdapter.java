package com.obnedex.home.cardsettings;

import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

/**
 * Rows for choosing an icon pack from card.appList; the row in bold is the stored pack, and all
 * other rows are light.
 */
class AppListAdapter extends BaseAdapter{
		
		final AppDrawerCard card;

		
		AppListAdapter(AppDrawerCard card)
		{
			this.card = card;
		}

	
		
		public int getCount() {
			return card.appList.size();
		}

		
		public Object getItem(int arg0) {
			return getResolveInfo(arg0);
		}

		
		public long getItemId(int arg0) {
			// Every row reports id 0, so ids cannot tell rows apart.
			return 0;
		}
		public ResolveInfo getResolveInfo(int pos){
			return (ResolveInfo) card.appList.get(pos);
		}
		
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			if(arg1==null)
			{
				LayoutInflater inflater=card.getActivity().getLayoutInflater() ;
				arg1=inflater.inflate(R.layout.app,null);
			}
			
			ImageView app = (ImageView) arg1.findViewById(R.id.imageView1);
			
			TextView appName=(TextView)arg1.findViewById(R.id.textView1);
			
			// A null entry stands for the stock icon set
			if(getResolveInfo(arg0)==null)
			{
				
				appName.setText("Stock Android");
				app.setImageDrawable(null);
				// The stored value "nothing" means the stock set is chosen, so the stock row is
				// shown in bold.
				if(AppPreferences.getIconPack(card.getActivity()).equals("nothing"))
					appName.setTypeface(card.boldTypeface);
				else
				appName.setTypeface(card.lightTypeface);
			}
			else {
				app.setImageDrawable(getResolveInfo(arg0).activityInfo.loadIcon(card.getActivity().getPackageManager()));
				appName.setText(getResolveInfo(arg0).loadLabel(card.getActivity().getPackageManager()));
				// An app row is bold when its package name equals the stored icon pack.
				if(AppPreferences.getIconPack(card.getActivity()).equals(getResolveInfo(arg0).activityInfo.packageName))
					appName.setTypeface(card.boldTypeface);
				else
				appName.setTypeface(card.lightTypeface);
			}
			return arg1;
		}
	}
