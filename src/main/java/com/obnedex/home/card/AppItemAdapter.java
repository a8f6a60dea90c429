/*
 * Shows each AppModel item with the app layout chosen in preferences, and keeps a ViewHolder in
 * each view's tag so recycled views are not searched again.
 */
package com.obnedex.home.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

import java.util.List;

import org.askerov.dynamicgrid.b;

class AppItemAdapter extends b {

    final NewCardFragment fragment;

    public AppItemAdapter(NewCardFragment fragment, Context context,
                          List mItems, int numColumns) {
        super(context, mItems, numColumns);
        this.fragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A new view gets its holder once. A recycled view reuses the holder from its tag, and
        // bind runs in both cases to show the label and icon for this position.
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(b());
            view = inflator.inflate(AppPreferences.getLayoutApp(fragment.getActivity()), null);
            holder = new ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.bind(((AppModel) getItem(position)).getLabel(), ((AppModel) getItem(position)).getIcon());
        return view;
    }
}
