/*
 * Settings card listing three enter animations. Each label gets a listener that stores its
 * animation as the enter animation and plays it on this card's view as a preview. The card only
 * wires up the labels; all saving happens in the listeners.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class AnimationCard extends BaseCardFragment {

	private TextView firstAnimText;
	private TextView secondAnimText;
	private TextView thirdAnimText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set before the base call so that the returned view holds the anim1 to anim3 labels.
		this.layoutRes = R.layout.card_setting3;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.firstAnimText = (TextView) v.findViewById(R.id.anim1);
		this.secondAnimText = (TextView) v.findViewById(R.id.anim2);
		this.thirdAnimText = (TextView) v.findViewById(R.id.anim3);
		// Each label has its own listener class; the mapping here decides which animation each
		// label stands for.
		this.firstAnimText.setOnClickListener(new AnimationFadeInListener(this));
		this.secondAnimText
				.setOnClickListener(new AnimationSlideInListener(this));
		this.thirdAnimText
				.setOnClickListener(new AnimationLeftUpListener(this));
		setupProPrompt(v);
		return v;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs after the base class has done its own view setup.
		resizeToCard();
	}

}
