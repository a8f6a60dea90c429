/*
 * Fades in the blurred wallpaper as the view scrolls, shifts both wallpaper images by half the
 * scroll offset, and in full mode shows or hides the action bar.
 */
package com.obnedex.home;

import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ScrollViewExt;
import com.obnedex.home.utils.ScrollViewListener;

class ScrollListener implements ScrollViewListener {
	final Home owner;
	ScrollListener(final Home owner){this.owner=owner;}

	public void onScrollChanged(
			ScrollViewExt scrollView, int x, int y,
			int oldx, int oldy) {
		
			// With oldy 150 the alpha is 0.5; from 300 on it is capped at 1.
			owner.blurAlpha = (oldy/300f);
			
			if(owner.blurAlpha>1.0f)
				owner.blurAlpha = 1.0f;
			
			owner.blurredImage.setAlpha(owner.blurAlpha);
			
			if(oldy<400)
				{
					owner.blurredImage.setTop(-oldy/2);
					owner.normalImage.setTop(-oldy/2);
				}
			if(AppPreferences.getFull(owner)){
				if(oldy>0&&y>=0)
					owner.getActionBar().show();
				else owner.getActionBar().hide();
			}
	}

}
