/*
 * Binds owner.profileNames to card_profile_row views. The list is read live, so each call sees its
 * current size and contents. A view is inflated only when none is recycled, and its
 * ProfileRowHolder is kept in the view tag. Every bind goes through ProfileRowHolder.bind with the
 * owner's current active profile.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obnedex.home.R;

/**
 * Lists profileNames, one per row. The active profile gets a different icon.
 */
class ProfileListAdapter extends BaseAdapter {
    final DrawerSettingsFragment owner;

    ProfileListAdapter(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        return owner.profileNames.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.profileNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ProfileRowHolder holder;
        if (view == null) {
            view = owner.getHome().getLayoutInflater().inflate(R.layout.card_profile_row, null);
            holder = new ProfileRowHolder(this, view);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder that was stored when this adapter inflated it.
            holder = (ProfileRowHolder) view.getTag();
        }

        String profileName = owner.profileNames.get(position);

        // The position is passed so that bind can give placeholder row 1 its own label.
        holder.bind(profileName, owner.activeProfile, position);

        return view;
    }
}
