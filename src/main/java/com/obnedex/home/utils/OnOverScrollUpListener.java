package com.obnedex.home.utils;

/**
 * Told by MyListview when the user pulls up past the end of the list.
 */
public interface OnOverScrollUpListener {

	void onOverScrollUp();

}
