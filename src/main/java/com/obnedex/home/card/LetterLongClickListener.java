package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class LetterLongClickListener implements AdapterView.OnItemLongClickListener {

    final SpecialCardFactory fragment;

    LetterLongClickListener(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                   int arg2, long arg3) {
        // Returns false, so the long press is not consumed and does nothing here.
        return false;
    }
}
