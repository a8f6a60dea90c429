/*
 * Builds the rows of AppListFragment's list from its filteredApps, where null entries are padding
 * rather than apps. A recycled row is reused when one is given; otherwise app_row is inflated. The
 * label typeface is read again from preferences for every row.
 */
package com.obnedex.home.card;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

class AppListAdapter extends BaseAdapter {
    final AppListFragment fragment;

    AppListAdapter(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.filteredApps.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.fragment.getHome().getLayoutInflater().inflate(R.layout.app_row, null);
        }

        ImageView iconView = (ImageView)convertView.findViewById(R.id.imageView1);
        TextView labelView = (TextView)convertView.findViewById(R.id.textView1);
        labelView.setTypeface(Typeface.create(AppPreferences.getAppFont(this.fragment.getActivity()), AppPreferences.getAppFontStyle(this.fragment.getActivity())));
        // An app row shows its icon, placeholder background and label, and stays unclickable so
        // taps reach the list's item listeners.
        if(this.fragment.filteredApps.get(position) != null) {
            iconView.setImageDrawable(((AppModel)this.fragment.filteredApps.get(position)).getIcon());
            iconView.setBackgroundDrawable(((AppModel)this.fragment.filteredApps.get(position)).placeholderIcon);
            labelView.setText(((AppModel)this.fragment.filteredApps.get(position)).getLabel());
            iconView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
            convertView.setClickable(false);
        } else {
            iconView.setVisibility(View.GONE);
            // Only position 1 shows the empty message. For a letter with no apps, filteredApps is
            // [null, null, null], so the middle entry reads the nothing-here text while the outer
            // two stay blank.
            if(position == 1) {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(this.fragment.getString(R.string.lbl_nothing_here));
            } else {
                labelView.setVisibility(View.GONE);
            }

            // Padding rows are clickable, so they take their own taps instead of passing them to
            // the list's item listeners.
            convertView.setClickable(true);
        }

        return convertView;
    }
}
