/*
 * Adds the given fragment at the owner's next frame id in a back-stack transaction tagged
 * pinnedCard. Any failure is printed and otherwise ignored.
 */
package com.obnedex.home;

import android.app.Fragment;

class AddCardRunnable implements Runnable {
	final Home owner;
	private final Fragment fragment;
	AddCardRunnable(final Home owner,final Fragment fragment) {this.owner=owner;this.fragment=fragment;}

	public void run() {
		try{
			owner.getFragmentManager().beginTransaction().add(owner.nextFrameId(), fragment).addToBackStack("pinnedCard").commit();
		}catch(Exception e){e.printStackTrace();}
	}

}
