/*
 * Click handler that stores the platform fade-in as the enter animation and previews it on the
 * card's root view.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.utils.AppPreferences;

class AnimationFadeInListener implements View.OnClickListener {

	final AnimationCard card;

	AnimationFadeInListener(AnimationCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		// The preview loads the stored value back, so it shows exactly what was saved.
		AppPreferences.setEnterAnim(
				card.getActivity(), android.R.anim.fade_in);
		card.getView()
				.startAnimation(
						AnimationUtils.loadAnimation(card.getActivity(),
								AppPreferences.getEnterAnim(card.getActivity())));
	}
}
