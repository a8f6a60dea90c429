/*
 * Holds the title and icon views of one grid item; each bind sets the label and icon, the
 * preferred font and style, and hides the title when app names are turned off.
 */
package com.obnedex.home.card;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

/**
 * Used to bind data to the app grid
 */
class AppViewHolder {
    final AppGridAdapter adapter;
    private TextView titleView;
    private ImageView iconView;

    AppViewHolder(AppGridAdapter adapter, View view) {
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.textView1);
        iconView = (ImageView) view.findViewById(R.id.imageView1);
    }

    void bindData(String title, Drawable icon) {

        titleView.setText(title);
        iconView.setImageDrawable(icon);
        // Font and title visibility are read from preferences on every bind, so a preference
        // change reaches each view the next time it is bound.
        Typeface font = Typeface.create(AppPreferences.getAppFont(adapter.fragment.getActivity()), AppPreferences.getAppFontStyle(adapter.fragment.getActivity()));

        titleView.setTypeface(font);

        if (!AppPreferences.getAppName(adapter.fragment.getActivity()))
            titleView.setVisibility(View.GONE);
        else
            titleView.setVisibility(View.VISIBLE);
    }
}
