/*
 * Click handler that stores the app's own left_up_anim resource as the enter animation and
 * previews it on the card's root view.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class AnimationLeftUpListener implements View.OnClickListener {

	final AnimationCard card;

	AnimationLeftUpListener(AnimationCard opencard) {
		this.card = opencard;
	}

	@Override
	public void onClick(View v) {

		AppPreferences.setEnterAnim(
				card.getActivity(), R.anim.left_up_anim);
		// The preview uses the value read back from preferences, not the constant just written.
		card.getView()
				.startAnimation(
						AnimationUtils.loadAnimation(card.getActivity(),
								AppPreferences.getEnterAnim(card.getActivity())));
	}
}
