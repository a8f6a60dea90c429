/*
 * Supplies the grid of apps that match the chosen letter, reading its count and cells directly
 * from the card's filteredApps. Each cell shows the app's icon and label in the font set in
 * preferences.
 */
package com.obnedex.home.card;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

class FilteredAppAdapter extends BaseAdapter {

    final SpecialCardFactory fragment;

    FilteredAppAdapter(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {

        return fragment.filteredApps.size();
    }

    @Override
    public Object getItem(int position) {
        // getView and the app click listeners index filteredApps themselves and do not call this
        // method.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // R.layout.app is inflated only when no recycled view is offered; otherwise the recycled
        // cell is refilled below.
        if (convertView == null) {

            LayoutInflater vi = fragment.getHome().getLayoutInflater();
            v = vi.inflate(R.layout.app, null);

        } else {

            v = convertView;
        }

        ImageView img = (ImageView) v.findViewById(R.id.imageView1);
        TextView title = (TextView) v.findViewById(R.id.textView1);

        // The typeface is rebuilt from preferences on each getView, so a changed font shows as
        // cells are redrawn.
        Typeface myFont = Typeface.create(AppPreferences.getAppFont(fragment.getActivity()),
                AppPreferences.getAppFontStyle(fragment.getActivity()));
        title.setTypeface(myFont);

        img.setImageDrawable(((AppModel) fragment.filteredApps.get(position)).getIcon());
        title.setText(((AppModel) fragment.filteredApps.get(position)).getLabel());
        return v;
    }
}
