/*
 * Shows a card whose title is the label for applying an icon pack, read from string resources. The
 * rest of the layout stays as the base card fragment builds it. The card is unpinned, and its skip
 * flag is set.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class LoadingCardFragment extends BaseCardFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_loading;
        pinned = false;
        showSkip = true;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.lbl_apply_iconpack));
        return v;
    }
}
