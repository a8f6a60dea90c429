/*
 * Caches the name and icon views of one profile row and fills them for a given name. bind picks
 * the icon by comparing the name with the active profile. A null name becomes a placeholder row
 * that opens the options menu when clicked.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;

class ProfileRowHolder {
    final ProfileListAdapter adapter;
    View rowView;
    private TextView nameView;
    private ImageView iconView;

    ProfileRowHolder(ProfileListAdapter adapter, View rowView) {
        this.adapter = adapter;
        this.rowView = rowView;
        nameView = (TextView) rowView.findViewById(R.id.textView1);
        iconView = (ImageView) rowView.findViewById(R.id.imageView1);
    }

    void bind(String profileName, String activeProfile, int position) {
        // Checking activeProfile for null first lets a null value mean that no profile is active,
        // without throwing.
        if (activeProfile != null && activeProfile.equals(profileName)) {
            iconView.setImageResource(R.drawable.ic_action_save);
        } else if (profileName != null) {
            iconView.setImageResource(R.drawable.ic_grey_tick);
        } else {
            // A null name gets no icon; the placeholder branch below then decides the rest.
            iconView.setVisibility(View.INVISIBLE);
        }

        if (profileName != null) {
            nameView.setText(profileName);
            // A recycled placeholder row had its icon hidden.
            iconView.setVisibility(View.VISIBLE);
            // Named rows are not clickable; taps on them reach the list's item listeners instead.
            rowView.setClickable(false);
        } else {
            if (position == 1) {
                nameView.setText(adapter.owner.getString(R.string.lbl_no_profile));
                nameView.setTextSize(18F);
                // For placeholder row 1, GONE removes the icon from the layout, while other
                // placeholders keep its space through INVISIBLE.
                iconView.setVisibility(View.GONE);
            } else {
                nameView.setText("");
            }
            rowView.setClickable(true);
            // A fresh listener replaces any earlier one on the recycled row.
            rowView.setOnClickListener(new ProfileRowClickListener(this));
        }
    }
}
