/*
 * Closes the CardDialog it was created with on any click.
 */
package com.obnedex.home.card;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CardDialog dialog;

    DismissClickListener(CardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
