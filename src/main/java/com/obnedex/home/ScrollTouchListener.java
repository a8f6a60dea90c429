/*
 * In full mode, a finger lifted while the scroll view is at the very top flips the action bar
 * between shown and hidden.
 */
package com.obnedex.home;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class ScrollTouchListener implements View.OnTouchListener {
	final Home owner;
	ScrollTouchListener(final Home owner){this.owner=owner;}

	public boolean onTouch(View v, MotionEvent event) {
		if(AppPreferences.getFull(owner))
			if(event.getAction()==MotionEvent.ACTION_UP)
				if(owner.scrollView.getScrollY()==0){
					if(owner.getActionBar().isShowing())
						owner.getActionBar().hide();
					else owner.getActionBar().show(); 
					Log.i("scroll touch",owner.getActionBar().isShowing()+"");
				}
					
		// Returning false leaves the event unconsumed, so the view still handles it normally.
		return false;
	}

}
