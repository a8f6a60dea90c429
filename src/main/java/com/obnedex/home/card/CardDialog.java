package com.obnedex.home.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ProVersionChecker;

/**
 * The pro dialog ("dialogPro"): says what pro unlocks, opens the pro version's store page, offers
 * the trial while it is unused, and closes.
 */
public class CardDialog extends PlainDialogFragment {

    public static CardDialog newInstance() {
        return new CardDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_pro, container, false);

        v.findViewById(R.id.dlg_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStore();
            }
        });

        // The view is rebuilt on every show, so the try button goes once the trial is used.
        View tryButton = v.findViewById(R.id.dlg_try);
        if (AppPreferences.getTrialUsed(getActivity())) {
            tryButton.setVisibility(View.GONE);
        } else {
            tryButton.setVisibility(View.VISIBLE);
            tryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrialDialogFragment.newInstance().show(getFragmentManager(), "trial");
                    dismiss();
                }
            });
        }

        v.findViewById(R.id.dlg_close).setOnClickListener(new DismissClickListener(this));
        return v;
    }

    /**
     * Opens the pro version's page in the store app, or on the web when no store app is there.
     */
    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + ProVersionChecker.PRO_PACKAGE)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + ProVersionChecker.PRO_PACKAGE)));
        }
    }
}
