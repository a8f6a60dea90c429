// Stand-in for the Facebook SDK's share API: tracks started shares and hands their results to a callback.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Kept by the activity that starts shares: a(call) tracks a started share, and the activity's
 * onActivityResult passes results here.
 */
public class FacebookHelper {

    private final List<FacebookDialog.PendingCall> pendingCalls = new ArrayList<FacebookDialog.PendingCall>();

    /**
     * activity is the one whose onActivityResult hands results here; nothing else is kept of it.
     */
    public FacebookHelper(Activity activity) {
    }

    /**
     * Tracks a started share until its result arrives. null is ignored.
     */
    public void a(FacebookDialog.PendingCall pendingCall) {
        if (pendingCall != null)
            pendingCalls.add(pendingCall);
    }

    /**
     * If a tracked share has requestCode, untracks it and tells callback (when not null):
     * RESULT_OK as a success, anything else as an error. Returns whether the result was one.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data, b callback) {
        FacebookDialog.PendingCall call = null;
        for (Iterator<FacebookDialog.PendingCall> it = pendingCalls.iterator(); it.hasNext();) {
            FacebookDialog.PendingCall pending = it.next();
            if (pending.getRequestCode() == requestCode) {
                it.remove();
                call = pending;
                break;
            }
        }
        if (call == null)
            return false;
        Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
        if (callback != null) {
            if (resultCode == Activity.RESULT_OK)
                callback.a(call, extras);
            else
                callback.a(call, new Exception("share cancelled or failed"), extras);
        }
        return true;
    }
}
