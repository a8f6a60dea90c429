/*
 * Shows a card listing what is new in this version. The base card fragment builds the view, then a
 * fixed title and a bulleted body are written into its title and text views. The card is not
 * pinned, and its skip flag is set.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class ChangelogCardFragment extends BaseCardFragment {
    private TextView bodyText;
    private TextView titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_changelog;
        pinned = false;
        showSkip = true;
        // The three base fields are set before super.onCreateView runs, so anything that reads
        // them during that call sees these values.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        bodyText = (TextView) v.findViewById(R.id.text);
        titleText = (TextView) v.findViewById(R.id.title);
        titleText.setText("New in this version");

        // Each item starts with a dash and ends with a newline, so the body ends with a trailing
        // line break.
        StringBuilder body = new StringBuilder();
        body.append(
        "- New fast and simple App drawer\n" +
        "- Icon Pack support\n" +
        "- Sort apps in card, long press on app in edit card\n" +
        "- New Profile feature\n" +
        "- To Delete a card, long press on card and then swipe\n" +
        "- Show app info, long press on app icon (Also in app drawer)\n" +
        "- New Right Menu\n"
                );
        bodyText.setText(body.toString());
        return v;
    }
}
