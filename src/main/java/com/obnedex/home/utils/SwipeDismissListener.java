/*
 * Turns a horizontal drag on one view into swipe-to-dismiss. onTouch tracks each gesture from
 * ACTION_DOWN to ACTION_UP or ACTION_CANCEL, moving and fading the view while it is dragged; on
 * release it either slides the view fully off to one side or springs it back. A slide-off ends in
 * SwipeEndListener, which calls animateHeightCollapse; HeightUpdateListener then shrinks the
 * height frame by frame, and DismissAnimatorListener calls DismissCallback.onDismissed and
 * restores the view. The package-private view, token and callback fields are what those helper
 * listeners read.
 */
package com.obnedex.home.utils;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

@SuppressLint("NewApi")
public class SwipeDismissListener implements View.OnTouchListener {
    /**
     * Re-read from the view in onTouch while it is below 2, because the view may not have been
     * measured yet when this listener is built.
     */
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    private float downX;
    private float lastDeltaX;
    private VelocityTracker velocityTracker;
    private boolean swiping;
    /**
     * Plus or minus touchSlop, subtracted from the drag so the view starts moving from zero once
     * the slop is crossed rather than jumping by the slop.
     */
    private int slopOffset;
    
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private long animDuration;
    View view;
    Object token;
    DismissCallback callback;
    private float downY;

    public SwipeDismissListener(View view, Object token, DismissCallback callback) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // Sixteen times the platform minimum, so only fast flings count; for example a minimum of
        // 50 px/s becomes 800 px/s.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animDuration = view.getContext().getResources().
                getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callback = callback;
    }
    
    final void animateHeightCollapse() {
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Captured before animating so DismissAnimatorListener can put it back; the animation runs
        // down to 1, not to 0.
        final int originalHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animDuration);

        animator.addListener(new DismissAnimatorListener(this, lp, originalHeight));
        animator.addUpdateListener(new HeightUpdateListener(this, lp));
        animator.start();
    }
    
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        boolean result = false;
        motionEvent.offsetLocation(lastDeltaX, 0);
        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                // Tracking starts only when canDismiss allows it; a null velocityTracker makes UP,
                // CANCEL and MOVE ignore the rest of the gesture.
                if (callback.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;
                // A drag past half the width dismisses regardless of speed, with integer halving;
                // for example width 400 and deltaX -250 dismisses to the left. Otherwise a fling
                // counts only if a swipe is already under way, its horizontal speed lies in the
                // fling range, and it is faster horizontally than vertically.
                if (Math.abs(deltaX) > viewWidth / 2) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    // Direction here comes from the velocity sign, which the line above has
                    // already required to match the drag direction for a dismissal.
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                // A dismissal slides by exactly the width while fading to transparent, and
                // SwipeEndListener then starts the height collapse; a release without enough
                // travel or speed animates back only if swiping had begun, since before that the
                // view never moved.
                if (dismiss) {
                    // dismiss
                    view.animate()
                            .translationX(dismissRight ? viewWidth : -viewWidth)
                            .alpha(0)
                            .setDuration(animDuration)
                            .setListener(new SwipeEndListener(this));
                } else     if (swiping) {
                    // cancel
                    view.animate()
                            .translationX(0)
                            .alpha(1)
                            .setDuration(animDuration)
                            .setListener(null);
                }
                // Resets all per-gesture state so the next ACTION_DOWN starts clean; the tracker
                // goes back to its pool and must not be touched afterwards.
                velocityTracker.recycle();
                velocityTracker = null;
                lastDeltaX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // A cancelled gesture always springs back, even if swiping never began.
                view.animate()
                        .translationX(0)
                        .alpha(1)
                        .setDuration(animDuration)
                        .setListener(null);
                velocityTracker.recycle();
                velocityTracker = null;
                lastDeltaX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                // A swipe starts once horizontal travel passes touchSlop and vertical travel stays
                // under half of it; with slop 16 and dx 20, dy 9 starts a swipe but dy 11 does
                // not.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    slopOffset = (deltaX > 0 ? touchSlop : -touchSlop);
                    // Asks the parent not to intercept the rest of this gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // Sends the view a cancel, with the pointer index packed into the action bits,
                    // so its own press handling stops; this repeats on every move that still meets
                    // the condition above.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex()
                                    << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    lastDeltaX = deltaX;
                    // For example deltaX 50 with a slop of 16 gives a translation of 34.
                    view.setTranslationX(deltaX - slopOffset);
                    // Alpha falls linearly to 0 at half the width and is clamped to the range 0 to
                    // 1; width 400 and deltaX 100 give 0.5.
                    view.setAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    result = true;
                }
                break;
            }
        }
        // Only a swiping MOVE returns true and consumes the event; DOWN, UP and CANCEL return
        // false, so the view's own onTouchEvent still receives them.
        return result;
    }
}
