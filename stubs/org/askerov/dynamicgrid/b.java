// Stand-in for the DynamicGridView library's adapter base class: holds the caller's item list and reorders it in place when DynamicGridView drags an item.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter base for DynamicGridView. It keeps the caller's own list, not a copy, so a drag
 * changes that list. Subclasses write getView.
 */
public abstract class b extends BaseAdapter {

    private final Context context;
    private final List items;
    private final int columnCount;

    public b(Context context, List items, int columnCount) {
        this.context = context;
        this.items = items;
        this.columnCount = columnCount;
    }

    /**
     * The context the adapter was made with, for inflating rows.
     */
    public Context b() {
        return context;
    }

    public int getColumnCount() {
        return columnCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Moves the item at from to to, shifting the ones between, and redraws. Out-of-range or
     * equal positions do nothing.
     */
    @SuppressWarnings("unchecked")
    public void reorder(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size())
            return;
        Object item = items.remove(from);
        items.add(to, item);
        notifyDataSetChanged();
    }
}
