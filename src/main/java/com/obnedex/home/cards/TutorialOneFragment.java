/*
 * First tutorial card, with the skip flag set and its title and body taken from string resources.
 * When it is removed from the fragment manager and the tutorial preference reads false,
 * onDestroyView adds step two to R.id.frame under the Home.tutorialTag back stack name. This
 * starts the chain that later steps continue.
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
import com.obnedex.home.utils.AppPreferences;

public class TutorialOneFragment extends BaseCardFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        showSkip = true;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts1title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts1text));
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The next step is queued only when this step is taken off, not when Home is destroyed or
        // recreated, and while AppPreferences.getTutorial reports false. This check runs before
        // super.onDestroyView.
        if (isRemoving() && !AppPreferences.getTutorial(getActivity())) {
            // The step is added rather than swapped in, and it is recorded on the back stack.
            // Popping that entry removes step two again, while this card is already gone.
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialTwoFragment()).addToBackStack(Home.tutorialTag).commit();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
