package com.obnedex.home.card;

import android.app.AlertDialog;
import android.view.View;

import com.obnedex.home.R;

/**
 * Shows who made the bundled wallpapers.
 */
class CreditsClickListener implements View.OnClickListener {
    final WallpaperPickerFragment fragment;

    CreditsClickListener(WallpaperPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(R.string.lbl_credits)
                .setMessage(R.string.lbl_credits_wallpapers)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
