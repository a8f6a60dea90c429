/*
 * Closes the owning TrialOkDialogFragment when the view it is attached to is clicked.
 */
package com.obnedex.home.card;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final TrialOkDialogFragment owner;

    DismissClickListener2(TrialOkDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
