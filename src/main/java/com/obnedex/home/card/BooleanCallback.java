/*
 * Callback interface that reports a single on/off state change through onToggled.
 */
package com.obnedex.home.card;

public interface BooleanCallback {
    public void onToggled(boolean value);
}
