/*
 * Opens a fixed profile URI with whatever app handles it and records the action in preferences;
 * any failure, such as no app for the URI, shows the share error toast instead.
 */
package com.obnedex.home.card;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.ui.MessageToast;

class FacebookProfileClickListener implements View.OnClickListener {
    final BaseCardFragment card;

    FacebookProfileClickListener(BaseCardFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
            this.card.startActivity(intent);
            // This runs only after startActivity returns, so a failed launch leaves the preference
            // unset and setupProfileShare keeps showing the prompt.
            AppPreferences.setLikeFb(this.card.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            MessageToast.makeText(this.card.getActivity(), this.card.getString(R.string.msg_error_share), Toast.LENGTH_SHORT).show();
        }
    }
}
