/*
 * Fills the letter grid with one cell per entry of the card's alphabet array, and each cell's text
 * is the entry itself.
 */
package com.obnedex.home.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnedex.home.R;

class LetterAdapter extends BaseAdapter {

    final SpecialCardFactory fragment;

    LetterAdapter(SpecialCardFactory fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // alphabet must already be loaded when the grid asks for this count. SpecialCardFactory
        // loads it in onCreate, before onCreateView sets this adapter.
        return fragment.alphabet.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {

            LayoutInflater vi = fragment.getHome().getLayoutInflater();
            v = vi.inflate(R.layout.letter, null);

        } else {

            v = convertView;
        }

        TextView title = (TextView) v.findViewById(R.id.textView1);
        title.setText(fragment.alphabet[position]);
        return v;
    }
}
