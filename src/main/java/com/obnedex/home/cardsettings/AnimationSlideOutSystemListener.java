/*
 * Click handler that stores the platform slide_out_right as the exit animation and previews it on
 * the card's root view.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.utils.AppPreferences;

class AnimationSlideOutSystemListener implements View.OnClickListener {

	final AnimationOutCard card;

	AnimationSlideOutSystemListener(AnimationOutCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		AppPreferences.setExitAnim(card.getActivity(),
				android.R.anim.slide_out_right);
		// The preview loads the stored value back, so it shows exactly what was saved.
		card.getView()
				.startAnimation(
						AnimationUtils.loadAnimation(card.getActivity(),
								AppPreferences.getExitAnim(card.getActivity())));
	}
}
