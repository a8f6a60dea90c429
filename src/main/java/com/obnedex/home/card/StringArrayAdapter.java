/*
 * Shows owner.drawerTitles as card_name text rows, one per array slot, reusing recycled views. A
 * non-null title is shown and its row is not clickable. A null slot becomes an empty clickable
 * row, with no listener set here.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnedex.home.R;

class StringArrayAdapter extends BaseAdapter {
    final DrawerSettingsFragment owner;

    StringArrayAdapter(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The count is the array length, null slots included.
        return owner.drawerTitles.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw slot, which may be null.
        return owner.drawerTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = owner.getHome().getLayoutInflater().inflate(R.layout.card_name, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.textView1);

        if (owner.drawerTitles[position] != null) {
            textView.setText(owner.drawerTitles[position]);
            view.setClickable(false);
        } else {
            textView.setText("");
            view.setClickable(true);
        }

        return view;
    }
}
