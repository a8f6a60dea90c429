/*
 * Adapter that shows a list of card maps as rows holding one title each, inflating card_name rows
 * and reusing recycled views. A non-null entry shows its "title" value and is not clickable. A
 * null entry is a placeholder: position 1 shows the no-card label in 18sp text, any other position
 * shows empty text, and clicking a placeholder opens the options menu through
 * CardFooterClickListener.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obnedex.home.R;

import java.util.List;
import java.util.Map;

class CardListAdapter extends BaseAdapter {
    final DrawerSettingsFragment fragment;
    List items;

    public CardListAdapter(DrawerSettingsFragment fragment, List items) {
        super();
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count includes null placeholder entries.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = fragment.getHome().getLayoutInflater().inflate(R.layout.card_name, null);
        }
        TextView textView = (TextView) view.findViewById(R.id.textView1);
        if (items.get(i) != null) {
            // Each entry is cast to a Map, so its "title" value must be a CharSequence or the cast
            // throws.
            textView.setText((CharSequence) ((Map) (items.get(i))).get("title"));
            view.setClickable(false);
        } else {
            if (i == 1) {
                textView.setText(fragment.getString(R.string.lbl_no_card));
                textView.setTextSize(18F);
            } else {
                textView.setText("");
            }
            view.setClickable(true);
            // Each bind of a placeholder row creates a new listener, which replaces any listener
            // the recycled view had.
            view.setOnClickListener(new CardFooterClickListener(this));
        }

        return view;
    }
}
