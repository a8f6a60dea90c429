package com.obnedex.home.utils;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Applies the animated height on every frame. Re-setting the layout params forces a relayout, so
 * the views below close the gap.
 */
class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeDismissListener listener;
    private final ViewGroup.LayoutParams layoutParams;

    HeightUpdateListener(SwipeDismissListener swipedismisslistener, ViewGroup.LayoutParams layoutparams)
    {
        listener = swipedismisslistener;
        layoutParams = layoutparams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        layoutParams.height = ((Integer) valueanimator.getAnimatedValue()).intValue();
        listener.view.setLayoutParams(layoutParams);
    }
}
