/*
 * Dismisses the restore dialog, then runs a new HomeSetupTask on the dialog's activity. That
 * activity must be a Home, or the cast throws.
 */
package com.obnedex.home.card;

import android.view.View;

import com.obnedex.home.Home;
import com.obnedex.home.utils.HomeSetupTask;

class TaskStartClickListener implements View.OnClickListener {
    final RestoreDialogFragment owner;

    TaskStartClickListener(RestoreDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();

        new HomeSetupTask((Home) owner.getActivity()).execute();
    }
}
