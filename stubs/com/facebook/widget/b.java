// Stand-in for the Facebook SDK's share API: the callback told how a share ended.
package com.facebook.widget;

import android.os.Bundle;

/**
 * Told by FacebookHelper.onActivityResult how a tracked share ended.
 */
public interface b {

    /**
     * The share succeeded; data holds the result's extras (empty when it had none).
     */
    void a(FacebookDialog.PendingCall pendingCall, Bundle data);

    /**
     * The share was cancelled or failed.
     */
    void a(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data);
}
