/*
 * After a profile is deleted, forgets the drawer's active profile if the deleted one was active,
 * lists the profiles again and shows a deleted message.
 */
package com.obnedex.home.card;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;

class ProfileDeletedCallback implements BooleanCallback {
    final DrawerSettingsFragment fragment;

    ProfileDeletedCallback(DrawerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggled(boolean wasActive) {
        if(wasActive) {
            this.fragment.activeProfile = null;
        }

        this.fragment.showProfilesTab();
        MessageToast.makeMessage(this.fragment.getActivity(), this.fragment.getString(R.string.msg_profile_deleted)).show();
    }
}
