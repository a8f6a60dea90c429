package com.obnedex.home.card;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;

/**
 * Confirms that the trial is active for the next 72 hours.
 */
public class TrialOkDialogFragment extends DialogFragment {

    public static TrialOkDialogFragment newInstance() {
        return new TrialOkDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_trial_ok, container, false);
        v.findViewById(R.id.dlg_ok).setOnClickListener(new DismissClickListener2(this));
        return v;
    }
}
