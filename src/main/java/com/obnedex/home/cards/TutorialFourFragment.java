package com.obnedex.home.cards;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

/**
 * Fourth step. It mirrors step three but passes Gravity.END.
 */
public class TutorialFourFragment extends BaseCardFragment {
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts4title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts4text));
        // The Handler is bound to the calling thread's Looper, so the task runs on the UI thread.
        mHandler = new Handler();
        // 5000L ms is 5 s after view creation. Each recreation posts the task again.
        mHandler.postDelayed(new OpenRightDrawerTask(this), 5000L);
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
        // Queues step five under the same back stack name when this step is taken off, not when
        // Home stops.
        if (isRemoving())
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialFiveFragment()).addToBackStack(Home.tutorialTag).commit();
        super.onStop();
    }
}
