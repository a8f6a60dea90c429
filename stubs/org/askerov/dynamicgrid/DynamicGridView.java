// Stand-in for the DynamicGridView library's grid class: a GridView with an edit mode in which dragging an item sorts it within its adapter's list.
package org.askerov.dynamicgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView whose items can be dragged to new places while edit mode is on: a() starts it, b()
 * stops it and c() tells whether it is on. The adapter must be a {@link b} for drags to move
 * items. While editing, the grid takes every touch, so item clicks do not fire.
 */
public class DynamicGridView extends GridView {

    private boolean editMode = false;
    /**
     * Position of the item being dragged, or INVALID_POSITION when no drag runs.
     */
    private int dragPosition = INVALID_POSITION;
    /**
     * Whether the current gesture's ACTION_DOWN came while editing.
     */
    private boolean downWhileEditing = false;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Starts edit mode.
     */
    public void a() {
        editMode = true;
        downWhileEditing = false;
    }

    /**
     * Stops edit mode and ends any drag.
     */
    public void b() {
        endDrag();
        editMode = false;
    }

    /**
     * Whether edit mode is on.
     */
    public boolean c() {
        return editMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While editing, touches go to the grid, not to the item views.
        return editMode || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!editMode)
            return super.onTouchEvent(ev);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downWhileEditing = true;
                dragPosition = pointToPosition(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition == INVALID_POSITION) {
                    // A gesture begun before edit mode (the long press that started it) drags
                    // the item under the finger now; one begun between items drags nothing.
                    if (!downWhileEditing)
                        dragPosition = pointToPosition(x, y);
                    break;
                }
                int target = pointToPosition(x, y);
                ListAdapter adapter = getAdapter();
                if (target != INVALID_POSITION && target != dragPosition && adapter instanceof b) {
                    ((b) adapter).reorder(dragPosition, target);
                    // The dragged item now sits at target, so the drag goes on from there.
                    dragPosition = target;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                // Lets the grid drop any touch state of a gesture it saw start before edit mode.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                break;
            default:
                break;
        }
        return true;
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        downWhileEditing = false;
    }
}
