/*
 * Shows the rating card from the rating layout. Taps on its text view go to a RatingClickListener
 * that holds this fragment. The card is unpinned, and its skip flag is set.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class RatingCardFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_rating;
        pinned = false;
        showSkip = true;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setOnClickListener(new RatingClickListener(this));
        return v;
    }
}
