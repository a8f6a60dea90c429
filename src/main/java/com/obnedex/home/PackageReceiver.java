/*
 * For any received intent, only flags Home's left drawer for reload; the app list itself is not
 * rebuilt here.
 */
package com.obnedex.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PackageReceiver extends BroadcastReceiver{

	final Home owner;
	PackageReceiver(Home home){this.owner=home;}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.w("app receiver", "app unistalled, refresh list");
		owner.reloadLeftDrawer=true;		
	}

}
