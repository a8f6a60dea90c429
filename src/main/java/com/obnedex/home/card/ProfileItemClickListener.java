/*
 * Toggles the tapped profile in the drawer's profile list. The current cards are saved first. The
 * choice is then written to the "activeProfile" default shared preference and confirmed with a
 * toast, and the list and Home are refreshed. Tapping the active profile stores null; tapping any
 * other profile stores its name.
 */
package com.obnedex.home.card;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;

class ProfileItemClickListener implements AdapterView.OnItemClickListener {
    final DrawerSettingsFragment fragment;

    ProfileItemClickListener(DrawerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Saving runs before the profile changes, so the cards are stored while the old profile is
        // still current.
        fragment.getHome().saveCards();

        String chosen = fragment.profileNames.get(position);
        String active;

        // Tapping the active profile deactivates it
        if (chosen.equals(fragment.activeProfile)) {
            // wasStopped becomes false when no profile is left active and true when one is chosen.
            fragment.getHome().wasStopped = false;

            // commit() finishes the write before returning, so the preference is stored before the
            // refresh steps below run.
            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit()
                    .putString("activeProfile", null).commit();

            MessageToast.makeMessage(fragment.getActivity(),
                    fragment.getString(R.string.msg_no_profile_active)).show();
            active = null;
        } else {
            fragment.getHome().wasStopped = true;

            PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit()
                    .putString("activeProfile", chosen).commit();

            MessageToast.makeMessage(fragment.getActivity(),
                    chosen + " " + fragment.getString(R.string.msg_is_now_active)).show();
            active = chosen;
        }

        // Clearing cardIds and updating activeProfile keep Home and the fragment in step with the
        // stored preference.
        fragment.getHome().cardIds = null;
        fragment.activeProfile = active;

        // A new adapter rebinds every row, so the active-profile icon moves to the new choice, or
        // is shown on no row.
        fragment.listView.setAdapter(new ProfileListAdapter(fragment));

        fragment.getHome().restoreDrawersAndCards();
    }
}
