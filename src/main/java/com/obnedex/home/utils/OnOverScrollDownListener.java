package com.obnedex.home.utils;

/**
 * Told by MyListview when the user pulls down past the start of the list.
 */
public interface OnOverScrollDownListener {

	void onOverScrollDown();

}
