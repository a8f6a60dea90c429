/*
 * Sixth tutorial card, which fills the tutorial layout's title, a left-aligned body and the help
 * line from string resources. It queues no next step and posts no delayed task. Its onDestroy and
 * onStop only pass through to the base class.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class TutorialSixFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts6title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts6text));
        // Gravity is set in code after inflation, so it overrides whatever gravity the layout
        // gives the body view.
        body.setGravity(Gravity.LEFT);
        TextView help = (TextView) v.findViewById(R.id.help);
        help.setText(getString(R.string.tuts6help));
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
