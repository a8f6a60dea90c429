/*
 * Runnable that calls loadAppGrid on the owning NewCardFragment when run, so the grid load can be
 * posted for later.
 */
package com.obnedex.home.card;

class DeferredRunnable implements Runnable {
    final NewCardFragment owner;

    DeferredRunnable(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadAppGrid();
    }
}
