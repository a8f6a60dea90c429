package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;

/**
 * Offers the free 72-hour trial of the pro features: start it, or decline it for good.
 */
public class TrialDialogFragment extends PlainDialogFragment {

    public static TrialDialogFragment newInstance() {
        return new TrialDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_trial, container, false);
        v.findViewById(R.id.dlg_start).setOnClickListener(new TrialUpgradeClickListener(this));
        v.findViewById(R.id.dlg_no).setOnClickListener(new TrialCancelClickListener(this));
        return v;
    }
}
