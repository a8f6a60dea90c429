/*
 * Card fragment that shows a three-column grid of built-in wallpapers, with a final "other" cell
 * for the system chooser. It sets the base class's layoutRes, pinned and longClickEnabled, then
 * calls super.onCreateView. It then fills the inherited gridView with WallpaperGridAdapter and
 * WallpaperItemClickListener, hides the header button and pin marker, shows a credits link, and
 * sizes the grid to fit every cell.
 */
package com.obnedex.home.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obnedex.home.R;

public class WallpaperPickerFragment extends BaseCardFragment {
    /**
     * Resource ids that the click listener stores. Each index matches the same index in
     * thumbnailsHighRes, and the last entry is the system-chooser cell.
     */
    int[] thumbnails = new int[]{
            R.drawable.opera, R.drawable.img12, R.drawable.img13, R.drawable.img14,
            R.drawable.img15, R.drawable.img16, R.drawable.img18, R.drawable.other
    };

    /**
     * Images shown in the grid cells. This array must keep the same length and order as
     * thumbnails, because the adapter counts this one and the listener indexes the other.
     */
    int[] thumbnailsHighRes = new int[]{
            R.drawable.operab, R.drawable.img12b, R.drawable.img13b, R.drawable.img14b,
            R.drawable.img15b, R.drawable.img16b, R.drawable.img18b, R.drawable.other
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutRes = R.layout.card_wall;
        pinned = false;
        longClickEnabled = false;

        View v = super.onCreateView(inflater, container, savedInstanceState);

        // gridView comes from the base class and is cast to GridView here, so the card_wall layout
        // must supply a GridView.
        gridView.setVisibility(View.VISIBLE);
        ((GridView) gridView).setAdapter(new WallpaperGridAdapter(this));
        ((GridView) gridView).setOnItemClickListener(new WallpaperItemClickListener(this));
        gridView.setVerticalFadingEdgeEnabled(true);

        ((GridView) gridView).setNumColumns(3);
        ((GridView) gridView).setVerticalSpacing(20);

        TextView header = (TextView) v.findViewById(R.id.textView1);
        header.setText(getString(R.string.lbl_select_back));

        ImageButton imageButton = (ImageButton) v.findViewById(R.id.imageButton1);
        imageButton.setVisibility(View.GONE);

        // The pin marker is hidden to match pinned = false above.
        v.findViewById(R.id.pinned).setVisibility(View.GONE);

        v.findViewById(R.id.credits).setVisibility(View.VISIBLE);
        v.findViewById(R.id.credits).setOnClickListener(new CreditsClickListener(this));

        // Eight thumbnails in three columns fill three rows of 3, 3 and 2 cells.
        setGridHeight((GridView) gridView, thumbnails.length, 210, 3);

        return v;
    }
}
