/*
 * Fifth tutorial card, queued by step four. Five seconds after its view is created, it opens
 * Home's options menu through a posted OpenOptionsMenuTask. Swiping the card away runs
 * DismissTutorialListener, which completes the tutorial and removes this fragment. The handler
 * lives with the view: it is created in onCreateView and cleared in onDestroyView.
 */
package com.obnedex.home.cards;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.SwipeDismissListener;

public class TutorialFiveFragment extends BaseCardFragment {
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts5title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts5text));
        mHandler = new Handler();
        // 5000L ms is 5 s after view creation, and each recreation of the view posts another task.
        mHandler.postDelayed(new OpenOptionsMenuTask(this), 5000L);
        // cardLayout is read only after super.onCreateView returns. The null second argument is
        // passed on unchanged.
        cardLayout.setOnTouchListener(new SwipeDismissListener(cardLayout, null,
                new DismissTutorialListener(this)));
        return v;
    }

    @Override
    public void onDestroyView() {
        // The delayed task ends with the view that posted it.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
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
