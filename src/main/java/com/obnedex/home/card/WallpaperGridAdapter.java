/*
 * Fills the wallpaper picker grid with one select_apps_img cell per entry of
 * owner.thumbnailsHighRes. Each cell's image comes from that array at the cell's position.
 */
package com.obnedex.home.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obnedex.home.R;

class WallpaperGridAdapter extends BaseAdapter {
    final WallpaperPickerFragment owner;

    WallpaperGridAdapter(WallpaperPickerFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // The count comes from thumbnailsHighRes, while the click listener indexes thumbnails.
        // Both arrays hold eight entries, so the positions line up.
        return owner.thumbnailsHighRes.length;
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
            view = owner.getActivity().getLayoutInflater().inflate(R.layout.select_apps_img, null);
        }
        ((ImageView) view.findViewById(R.id.imageView1)).setImageResource(owner.thumbnailsHighRes[i]);

        return view;
    }
}
