/*
 * Declines the trial: dismisses the dialog, then calls AppPreferences.setTrialUsed with the
 * dialog's activity.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.AppPreferences;

class TrialCancelClickListener implements View.OnClickListener {
    final TrialDialogFragment owner;

    TrialCancelClickListener(TrialDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

        AppPreferences.setTrialUsed(owner.getActivity());
    }
}
