package com.obnedex.home.utils;

/**
 * Told by ScrollViewExt each time its scroll position changes.
 */
public interface ScrollViewListener {

	void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy);

}
