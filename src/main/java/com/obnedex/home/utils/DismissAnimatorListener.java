/*
 * Runs after the height collapse that SwipeDismissListener.animateHeightCollapse starts: it
 * reports the dismissal to the callback, then restores the view's alpha, translation and original
 * height.
 */
package com.obnedex.home.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class DismissAnimatorListener extends AnimatorListenerAdapter {
    final SwipeDismissListener listener;
    private final ViewGroup.LayoutParams layoutParams;
    private final int originalHeight;

    DismissAnimatorListener(SwipeDismissListener listener, ViewGroup.LayoutParams layoutParams, int originalHeight)
    {
        this.listener = listener;
        this.layoutParams = layoutParams;
        this.originalHeight = originalHeight;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
    	// The callback fires first, while the view is still collapsed and transparent; the reset
    	// that follows makes any view the callback keeps show at full size again.
    	listener.callback.onDismissed(listener.view, listener.token);
    	listener.view.setAlpha(1f);
        listener.view.setTranslationX(0);
        layoutParams.height = originalHeight;
        listener.view.setLayoutParams(layoutParams);
    }
}
