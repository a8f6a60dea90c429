/*
 * Switches to the profile shown in a ProfileDialog and closes the dialog. Any exception shows a
 * generic error toast instead.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.Toast;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;
import com.obnedex.home.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;

class ProfileSelectClickListener implements View.OnClickListener {
    final ProfileDialog fragment;

    ProfileSelectClickListener(ProfileDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The stored profile value is a ';'-separated list of card ids, so "a;b" becomes [a, b].
        // It is copied into an ArrayList because the list from Arrays.asList cannot grow or
        // shrink, and cardIds is later cleared and has entries removed. cardIds is replaced before
        // switchToProfile is called.
        try {
            ((Home)this.fragment.getActivity()).showAddProfile(this.fragment.profileName);
            ((Home)this.fragment.getActivity()).cardIds = new ArrayList<String>(Arrays.asList(AppPreferences.getProfileValue(this.fragment.getActivity(), this.fragment.profileName).split(";")));
            ((Home)this.fragment.getActivity()).switchToProfile();
            this.fragment.dismiss();
        } catch (Exception e) {
            MessageToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.msg_something_wrong), Toast.LENGTH_SHORT).show();
        }

    }
}
