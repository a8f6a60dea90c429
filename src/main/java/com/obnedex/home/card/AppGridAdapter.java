/*
 * Serves the card's apps list to its grid, reading the fragment's list on every call, and reuses
 * item views through an AppViewHolder kept in each view's tag.
 */
package com.obnedex.home.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

/**
 * Grid adapter that shows the list of apps of a card.
 */
class AppGridAdapter extends BaseAdapter {
    final AppCardFragment fragment;

    AppGridAdapter(AppCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return this.fragment.apps.size();
    }

    @Override
    public Object getItem(int position) {
        return this.fragment.apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item has id 0, so the click listeners look items up by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AppViewHolder holder = null;

        if (convertView == null) {
            // Only newly inflated views read the layout preference; a reused view keeps the layout
            // it was first inflated with.
            convertView = LayoutInflater.from(this.fragment.getHome()).inflate(AppPreferences.getLayoutApp(this.fragment.getActivity()), null);
            holder = new AppViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        holder.bindData(((AppModel) getItem(position)).getLabel(), ((AppModel) getItem(position)).getIcon());

        return convertView;
    }
}
