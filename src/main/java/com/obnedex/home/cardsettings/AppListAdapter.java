/*
 * Adapts the card's appList to list rows, each showing an entry's activity icon and label, with a
 * null entry shown as "Stock Android" and no icon. A row's label is bold when it matches the icon
 * pack stored in AppPreferences and light otherwise, using the two typefaces the card holds. A row
 * is inflated from R.layout.app only when the list offers no view to reuse.
 */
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

class AppListAdapter extends BaseAdapter{
		
		final AppDrawerCard card;

		
		AppListAdapter(AppDrawerCard card)
		{
			this.card = card;
		}

	
		
		public int getCount() {
			// The count comes straight from the card's list, null entries included, so the stock
			// row is counted like any app.
			return card.appList.size();
		}

		
		public Object getItem(int position) {
			return getResolveInfo(position);
		}

		
		public long getItemId(int position) {
			return 0;
		}
		public ResolveInfo getResolveInfo(int pos){
			// The cast assumes each non-null entry in appList is a ResolveInfo; a null entry
			// passes through as null.
			return (ResolveInfo) card.appList.get(pos);
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			// A reused row keeps its old icon, text and typeface, so both branches below set all
			// three.
			if(convertView==null)
			{
				LayoutInflater inflater=card.getActivity().getLayoutInflater() ;
				convertView=inflater.inflate(R.layout.app,null);
			}
			
			ImageView app = (ImageView) convertView.findViewById(R.id.imageView1);
			
			TextView appName=(TextView)convertView.findViewById(R.id.textView1);
			
			// A null entry stands for the stock icon set
			if(getResolveInfo(position)==null)
			{
				
				appName.setText("Stock Android");
				app.setImageDrawable(null);
				// The stock row is bold only when the stored icon pack is the string "nothing".
				if(AppPreferences.getIconPack(card.getActivity()).equals("nothing"))
					appName.setTypeface(card.boldTypeface);
				else
					appName.setTypeface(card.lightTypeface);
			}
			else {
				app.setImageDrawable(getResolveInfo(position).activityInfo.loadIcon(card.getActivity().getPackageManager()));
				appName.setText(getResolveInfo(position).loadLabel(card.getActivity().getPackageManager()));
				// An app row is bold only when its package name equals the stored icon pack string
				// exactly.
				if(AppPreferences.getIconPack(card.getActivity()).equals(getResolveInfo(position).activityInfo.packageName))
					appName.setTypeface(card.boldTypeface);
				else
					appName.setTypeface(card.lightTypeface);
			}
			return convertView;
		}
	}
