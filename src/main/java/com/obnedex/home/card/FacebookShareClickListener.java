/*
 * Passes the home activity, a fixed title, the share text resource and a store address built from
 * this app's package name into a builder chain. The resulting FacebookDialog goes to Home's
 * facebookHelper, and any exception shows the share error toast.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.Toast;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;
import com.facebook.widget.FacebookDialog;

class FacebookShareClickListener implements View.OnClickListener {
    final BaseCardFragment card;

    FacebookShareClickListener(BaseCardFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        try {
            final FacebookDialog shareDialog = new com.facebook.widget.e(this.card.getHome())
                    .a("2tap Launcher")
                    .b(this.card.getString(R.string.lbl_sharetext))
                    .c("https://play.google.com/store/apps/details?id=" + this.card.getHome().getPackageName())
                    .a();

            this.card.getHome().facebookHelper.a(shareDialog.a());
        } catch (Exception e) {
            // This listener records nothing in preferences, unlike the profile listener.
            MessageToast.makeText(this.card.getActivity(), this.card.getString(R.string.msg_error_share), Toast.LENGTH_SHORT).show();
        }
    }

}
