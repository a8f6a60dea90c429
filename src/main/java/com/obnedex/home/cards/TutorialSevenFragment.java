/*
 * Seventh tutorial card, which uses the shared tutorial layout with a title and a centered body
 * from string resources. Its onStop adds step eight to R.id.frame and records it on the back
 * stack. A configuration change or Home stopping does not queue that step, because isRemoving is
 * false in those cases.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class TutorialSevenFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts7title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts7text));
        // CENTER centers the body on both axes, while steps six and nine align it left.
        body.setGravity(Gravity.CENTER);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        // Step eight is queued under Home.tutorialTag, like the earlier steps, when this step is
        // taken off.
        if (isRemoving())
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialEightFragment()).addToBackStack(Home.tutorialTag).commit();
        // The transaction for step eight is committed before the base onStop runs.
        super.onStop();
    }
}
