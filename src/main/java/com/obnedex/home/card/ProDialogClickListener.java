/*
 * On click, shows the owner's prepared proDialog under the tag "dialogPro" through the fragment's
 * FragmentManager.
 */
package com.obnedex.home.card;

import android.view.View;

class ProDialogClickListener implements View.OnClickListener {
    final NewCardFragment owner;

    ProDialogClickListener(NewCardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.proDialog.show(owner.getFragmentManager(), "dialogPro");
    }
}
