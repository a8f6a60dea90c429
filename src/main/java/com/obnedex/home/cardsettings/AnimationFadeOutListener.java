/*
 * Click handler that stores the app's own fade-out resource as the exit animation and previews it
 * on the card's root view.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class AnimationFadeOutListener implements View.OnClickListener {

	final AnimationOutCard card;

	AnimationFadeOutListener(AnimationOutCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		AppPreferences
				.setExitAnim(card.getActivity(), R.anim.fade_out);
		// Reads the stored exit animation back and plays it on the whole card view.
		card.getView()
				.startAnimation(
						AnimationUtils.loadAnimation(card.getActivity(),
								AppPreferences.getExitAnim(card.getActivity())));
	}
}
