package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;

/**
 * First-start setup: explains the special cards (apps by letter, wallpaper picker) and sets them
 * up on start.
 */
public class RestoreDialogFragment extends PlainDialogFragment {

    public static RestoreDialogFragment newInstance() {
        return new RestoreDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_restore, container, false);
        v.findViewById(R.id.dlg_start).setOnClickListener(new TaskStartClickListener(this));
        return v;
    }
}
