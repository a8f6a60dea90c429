/*
 * Accepts the trial. It starts the trial through a new TrialManager, closes this dialog, and shows
 * a TrialOkDialogFragment tagged "trialOk" in its place.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.utils.TrialManager;

class TrialUpgradeClickListener implements View.OnClickListener {
    final TrialDialogFragment owner;

    TrialUpgradeClickListener(TrialDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        new TrialManager().startTrial(owner.getActivity());

        owner.dismiss();
        TrialOkDialogFragment dialog = TrialOkDialogFragment.newInstance();
        dialog.show(owner.getFragmentManager(), "trialOk");
    }
}
