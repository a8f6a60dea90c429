/*
 * On a long press in the profile list, opens a ProfileDialog for the pressed profile. The dialog
 * is told whether that profile is active and is wired to the owner's profileListener.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class ProfileItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DrawerSettingsFragment owner;

    ProfileItemLongClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String profileName = owner.profileNames.get(position);
        boolean isActive = profileName.equals(owner.activeProfile);
        final ProfileDialog overLayCard = ProfileDialog.newInstance(profileName, isActive);
        overLayCard.setListener(owner.profileListener);
        overLayCard.show(owner.getFragmentManager(), "ProfileActionsCardDialog");
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
