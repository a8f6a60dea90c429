/*
 * Applies each frame of the height animation from animateHeightCollapse to the swiped view,
 * writing the animated value into the shared layout params.
 */
package com.obnedex.home.utils;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SwipeDismissListener listener;
    private final ViewGroup.LayoutParams layoutParams;

    HeightUpdateListener(SwipeDismissListener listener, ViewGroup.LayoutParams layoutParams)
    {
        this.listener = listener;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // The animator was built with ofInt, so each value is an Integer between the original
        // height and 1.
        layoutParams.height = ((Integer) animation.getAnimatedValue()).intValue();
        listener.view.setLayoutParams(layoutParams);
    }
}
