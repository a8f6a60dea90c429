/*
 * Handles the outcome of a pending Facebook dialog call. On success it calls
 * AppPreferences.setShareFb for the owning Home; on error it only logs the exception.
 */
package com.obnedex.home;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog;
import com.facebook.widget.b;
import com.obnedex.home.utils.AppPreferences;

class ActivityResultCallback implements b {
	final Home owner;
	ActivityResultCallback(final Home owner){this.owner=owner;}

	public void a(FacebookDialog.PendingCall pendingCall, Bundle data) {
	    Log.i("Activity", "Success!");
	    AppPreferences.setShareFb(owner);
	}

	public void a(FacebookDialog.PendingCall pendingCall, Exception error,
	        Bundle data) {
	        Log.e("Activity", String.format("Error: %s", error.toString()));
	}

}
