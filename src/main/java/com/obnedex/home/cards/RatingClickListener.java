package com.obnedex.home.cards;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnedex.home.utils.AppPreferences;

/**
 * Opens this app's store page so the user can rate it, records that, and removes the rating card.
 */
class RatingClickListener implements View.OnClickListener {
    final RatingCardFragment card;

    RatingClickListener(RatingCardFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        String packageName = card.getActivity().getPackageName();
        try {
            card.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // No store app: the web page of the store instead.
            card.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }

        // Recorded so the rating card does not come back.
        AppPreferences.setRating(card.getActivity());
        card.getFragmentManager().beginTransaction().remove(card).commit();
    }
}
