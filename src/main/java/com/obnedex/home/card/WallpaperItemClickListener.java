/*
 * Applies the wallpaper chosen in the picker grid. The last position hands off to the system
 * wallpaper chooser and hides the home's own image views. Any other position stores that thumbnail
 * resource as the wallpaper, shows the image views again, and has Home re-apply the setting with a
 * forced blur.
 */
package com.obnedex.home.card;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
    final WallpaperPickerFragment owner;

    WallpaperItemClickListener(WallpaperPickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last entry lets the user pick a system wallpaper
        if (position == owner.thumbnails.length - 1) {
            // skipResume is raised before the chooser covers Home, which pauses Home and later
            // resumes it.
            owner.getHome().skipResume = true;

            Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
            // createChooser shows the lbl_select_wall title even when only one app handles the
            // action.
            owner.startActivity(Intent.createChooser(intent, owner.getString(R.string.lbl_select_wall)));

            owner.getHome().normalImage.setVisibility(View.GONE);
            owner.getHome().blurredImage.setVisibility(View.GONE);

            // The flag is true on this branch and false on the other, which matches whether the
            // home's image views are hidden.
            AppPreferences.setWallVisibility(owner.getActivity(), true);
            // The window shows the wallpaper at once, as the wallpaper theme does from the next
            // start; skipped when the activity was started with the "dialog_mode" extra.
            if (!owner.getHome().getIntent().hasExtra("dialog_mode")) {
                owner.getHome().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
                owner.getHome().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else {
            AppPreferences.setWallVisibility(owner.getActivity(), false);

            owner.getHome().normalImage.setVisibility(View.VISIBLE);
            owner.getHome().blurredImage.setVisibility(View.VISIBLE);

            // The stored value is the resource id from thumbnails, not the high-resolution one
            // shown in the grid.
            AppPreferences.setWall(owner.getActivity(), owner.thumbnails[position]);

            // forceBlur is set just before applyWallpaperSetting runs, so that call sees it
            // raised.
            owner.getHome().forceBlur = true;
            owner.getHome().applyWallpaperSetting();
        }
    }
}
