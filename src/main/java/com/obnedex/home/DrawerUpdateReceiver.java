/*
 * Broadcast receiver that, for any intent, first clears Home's drawerPending flag and then
 * rebuilds drawers and cards through restoreDrawersAndCards.
 */
package com.obnedex.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DrawerUpdateReceiver extends BroadcastReceiver{
	final Home owner;
	DrawerUpdateReceiver(Home home){this.owner=home;}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.w("drawer updated", "clear");
		owner.drawerPending=false;
		owner.restoreDrawersAndCards();
	}
		
}
