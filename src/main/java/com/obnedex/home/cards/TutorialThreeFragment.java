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
 * Third step. Five seconds after its view is created, it runs a drawer call with Gravity.START.
 */
public class TutorialThreeFragment extends BaseCardFragment {
    private Handler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        layoutRes = R.layout.card_tutorial;
        pinned = false;
        View v = super.onCreateView(inflater, container, savedInstanceState);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getString(R.string.tuts3title));
        TextView body = (TextView) v.findViewById(R.id.text);
        body.setText(getString(R.string.tuts3text));
        // A Handler made without a Looper uses the calling thread's Looper, so the task runs on
        // the UI thread.
        mHandler = new Handler();
        // 5000L ms is 5 s. Each time the view is recreated, the task is posted again.
        mHandler.postDelayed(new OpenLeftDrawerTask(this), 5000L);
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
        // This step queues step four from onStop, not from onDestroyView as steps one and two do,
        // and only when it is taken off, not when Home stops.
        if (isRemoving())
            getFragmentManager().beginTransaction().add(R.id.frame, new TutorialFourFragment()).addToBackStack(Home.tutorialTag).commit();
        super.onStop();
    }
}
