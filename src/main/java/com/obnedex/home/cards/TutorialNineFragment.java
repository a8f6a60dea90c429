/*
 * Ninth tutorial card, which fills the shared tutorial layout's title, a left-aligned body and the
 * help text from string resources. It queues no further step, and its onDestroy and onStop only
 * call the base class.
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

public class TutorialNineFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts9title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts9text));
        // LEFT aligns the body to the left edge whatever the layout direction, unlike START. It is
        // set in code after inflation, so it replaces the layout's gravity for this view.
        body.setGravity(Gravity.LEFT);
        TextView help = (TextView) v.findViewById(R.id.help);
        help.setText(getString(R.string.tuts9help));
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
