/*
 * Holds the label and icon views of one app cell so AppItemAdapter can refill a recycled cell
 * without searching it again.
 */
package com.obnedex.home.card;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class ViewHolder {

    final AppItemAdapter adapter;
    private TextView txt;
    private ImageView img;

    ViewHolder(AppItemAdapter adapter, View v) {
        this.adapter = adapter;
        txt = (TextView) v.findViewById(R.id.textView1);//cerca nella view inflaziata le text e img
        img = (ImageView) v.findViewById(R.id.imageView1);
    }

    void bind(String data, Drawable drawable) {
        txt.setText(data);//setta text e img inflaziate
        img.setImageDrawable(drawable);
        // Font and label visibility are read from preferences on every bind, through the adapter's
        // fragment. When app names are off, the label is set to GONE, so it takes up no space in
        // the cell.
        Typeface myFont = Typeface.create(AppPreferences.getAppFont(adapter.fragment.getActivity()), AppPreferences.getAppFontStyle(adapter.fragment.getActivity()));
        txt.setTypeface(myFont);
        if (AppPreferences.getAppName(adapter.fragment.getActivity()) == true) {//questo per definire l'apparenza del testo
            txt.setVisibility(View.VISIBLE);
        } else {
            txt.setVisibility(View.GONE);
        }
    }
}
