package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;

/**
 * Actions for one profile, opened by a long press in the profiles tab: edit it or delete it.
 */
public class ProfileDialog extends PlainDialogFragment {

    /**
     * Name of the profile this dialog acts on
     */
    String profileName;

    /**
     * Whether the profile is the active one
     */
    boolean isActive;

    /**
     * Told when the profile was deleted
     */
    private BooleanCallback listener;

    public static ProfileDialog newInstance(String profileName, boolean isActive) {
        ProfileDialog f = new ProfileDialog();
        f.profileName = profileName;
        f.isActive = isActive;
        return f;
    }

    public void setListener(BooleanCallback listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener the profile is gone, and whether it was the active one.
     */
    public void onProfileRemoved(boolean wasActive) {
        if (listener != null)
            listener.onToggled(wasActive);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_profile, container, false);
        ((TextView) v.findViewById(R.id.dlg_title)).setText(profileName);
        v.findViewById(R.id.dlg_edit).setOnClickListener(new ProfileSelectClickListener(this));
        v.findViewById(R.id.dlg_delete).setOnClickListener(new ProfileDeleteClickListener(this));
        return v;
    }
}
