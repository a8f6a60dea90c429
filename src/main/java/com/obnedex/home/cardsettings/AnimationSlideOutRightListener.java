/*
 * Click handler that stores the app's own slide_out_right resource as the exit animation. This is
 * not the platform animation of the same name used by AnimationSlideOutSystemListener.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class AnimationSlideOutRightListener implements View.OnClickListener {

	final AnimationOutCard card;

	AnimationSlideOutRightListener(AnimationOutCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		AppPreferences.setExitAnim(card.getActivity(),
				R.anim.slide_out_right);
		// The preview reads the exit animation back from preferences and plays it on the card
		// view.
		card.getView()
				.startAnimation(
						AnimationUtils.loadAnimation(card.getActivity(),
								AppPreferences.getExitAnim(card.getActivity())));
	}
}
