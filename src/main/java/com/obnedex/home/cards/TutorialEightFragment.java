/*
 * Eighth tutorial card, added by step seven when that step is removed. It fills the shared
 * tutorial layout's title, body and help text from string resources. It queues no following step
 * and posts no delayed task, and its lifecycle overrides only call the base class.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class TutorialEightFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts8title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts8text));
        // The help view is filled here, as in steps six and nine. The other steps leave it as the
        // layout has it.
        TextView help = (TextView) v.findViewById(R.id.help);
        help.setText(getString(R.string.tuts8help));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
