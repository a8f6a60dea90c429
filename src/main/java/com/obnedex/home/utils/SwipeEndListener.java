/*
 * Links the slide-off animation to the height collapse: when the view finishes sliding away, it
 * calls SwipeDismissListener.animateHeightCollapse.
 */
package com.obnedex.home.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwipeEndListener extends AnimatorListenerAdapter {
        final SwipeDismissListener listener;

        SwipeEndListener(SwipeDismissListener listener)
        {
            this.listener = listener;
        }

        @Override
		public void onAnimationEnd(Animator animation) {
            listener.animateHeightCollapse();
        }
    }
