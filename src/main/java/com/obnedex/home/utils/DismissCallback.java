/*
 * Lets the owner veto swipes per token and hear about finished dismissals.
 */
package com.obnedex.home.utils;

import android.view.View;

public interface DismissCallback {
    boolean canDismiss(Object token);
    void onDismissed(View view, Object token);
}
