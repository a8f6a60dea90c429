/*
 * Second tutorial card, queued by step one. Its title and body are string resources. When it is
 * removed, onDestroyView adds step three to R.id.frame on the back stack under Home.tutorialTag,
 * and step three carries the chain on from onStop.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class TutorialTwoFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts2title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts2text));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unlike step one, this queues step three with no preference check, when the step is taken
        // off.
        if (isRemoving())
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialThreeFragment()).addToBackStack(Home.tutorialTag).commit();
        // The transaction for step three is built while this fragment's view still exists, before
        // super.onDestroyView tears it down.
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
