/*
 * Passes a tap on the letter grid to SpecialCardFactory.showLetter with the alphabet entry at that
 * position, which switches the card to that letter's apps.
 */
package com.obnedex.home.card;

import android.view.View;
import android.widget.AdapterView;

class LetterClickListener2 implements AdapterView.OnItemClickListener {

    final SpecialCardFactory fragment;

    LetterClickListener2(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SpecialCardFactory.showLetter(fragment, fragment.alphabet[position]);
    }
}
