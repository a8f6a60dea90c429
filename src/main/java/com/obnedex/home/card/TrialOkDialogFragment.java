package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;

/**
 * Confirms that the trial is active for the next 72 hours.
 */
public class TrialOkDialogFragment extends PlainDialogFragment {

    public static TrialOkDialogFragment newInstance() {
        return new TrialOkDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_trial_ok, container, false);
        v.findViewById(R.id.dlg_ok).setOnClickListener(new DismissClickListener2(this));
        return v;
    }
}
