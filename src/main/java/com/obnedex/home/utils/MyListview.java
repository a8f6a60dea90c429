package com.obnedex.home.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that tells its listeners when the user pulls past its end (up) or its start
 * (down), at most once per touch gesture.
 */
public class MyListview extends ListView {

	private OnOverScrollUpListener overScrollUpListener;
	private OnOverScrollDownListener overScrollDownListener;
	/**
	 * Set once a listener has been told during the current gesture; a new ACTION_DOWN clears it.
	 */
	private boolean overScrollReported = false;

	public MyListview(Context context) {
		super(context);
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnOverScrollUp(OnOverScrollUpListener listener) {
		this.overScrollUpListener = listener;
	}

	public void setOnOverScrollDown(OnOverScrollDownListener listener) {
		this.overScrollDownListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
			overScrollReported = false;
		return super.onTouchEvent(ev);
	}

	/**
	 * A positive deltaY at the bottom is a pull up past the end; a negative one at the top is a
	 * pull down past the start. Only touch-driven overscrolls count, not flings.
	 */
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		if (isTouchEvent && !overScrollReported) {
			if (deltaY > 0 && !canScrollVertically(1)) {
				overScrollReported = true;
				if (overScrollUpListener != null)
					overScrollUpListener.onOverScrollUp();
			} else if (deltaY < 0 && !canScrollVertically(-1)) {
				overScrollReported = true;
				if (overScrollDownListener != null)
					overScrollDownListener.onOverScrollDown();
			}
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScrollY, isTouchEvent);
	}
}
