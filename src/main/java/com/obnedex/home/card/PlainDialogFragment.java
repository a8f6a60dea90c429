package com.obnedex.home.card;

import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Base of the app's dialogs: their layouts carry their own title, so the window has none.
 */
abstract class PlainDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }
}
