/*
 * Deletes the profile shown in a ProfileDialog. If it was the active profile, the activity first
 * drops back to no active profile and an empty card id list, rebuilds its drawers and cards and
 * shows a message. Then the profile is removed, the dialog is told whether it was active, and the
 * dialog closes. Any exception shows a generic error toast.
 */
package com.obnedex.home.card;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;
import com.obnedex.home.utils.AppPreferences;

class ProfileDeleteClickListener implements View.OnClickListener {
    final ProfileDialog fragment;

    ProfileDeleteClickListener(ProfileDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            if(this.fragment.isActive) {
                // A null value removes the activeProfile key, so later reads fall back to their
                // default.
                PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putString("activeProfile", null).commit();
                ((Home)this.fragment.getActivity()).cardIds.clear();
                ((Home)this.fragment.getActivity()).restoreDrawersAndCards();
                MessageToast.makeMessage(this.fragment.getActivity(), this.fragment.getString(R.string.msg_main_active)).show();
            }

            AppPreferences.removeProfile(this.fragment.getActivity(), this.fragment.profileName);
            this.fragment.onProfileRemoved(this.fragment.isActive);
            this.fragment.dismiss();
        } catch (Exception e) {
            MessageToast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.msg_something_wrong), Toast.LENGTH_SHORT).show();
        }

    }
}
