/*
 * Click handler that passes any click to Home's launchClockApp method.
 */
package com.obnedex.home;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
	final Home owner;
	TimeClickListener(final Home owner){this.owner=owner;}
	
	public void onClick(View v) {
		owner.launchClockApp();
	}

}
