/*
 * Settings card that previews whether the card name is shown. When the stored flag is true, the
 * cardname label is visible and the button shows an eye icon; otherwise the label is removed from
 * layout and the icon is crossed out. The button's listener flips the flag and calls
 * updateCardName to redraw.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class VisibilityToggleCard extends BaseCardFragment {

	private TextView labelView;
	private ImageButton toggleButton;

	/**
	 * Reads the flag fresh on each call, so it must run after the preference is written.
	 */
	final void updateCardName() {

		if (AppPreferences.getCardName(getActivity())) {
			this.toggleButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_visible));
			this.labelView.setVisibility(View.VISIBLE);
		} else {
			this.toggleButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_not_visible));
			this.labelView.setVisibility(View.GONE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.layoutRes = R.layout.card_setting2;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);

		this.labelView = (TextView) v.findViewById(R.id.cardname);
		this.toggleButton = (ImageButton) v.findViewById(R.id.imgButtoncardname);
		this.toggleButton.setOnClickListener(new VisibilityToggleListener(this));
		updateCardName();
		// The pro view in this layout is always hidden for this card.
		v.findViewById(R.id.pro).setVisibility(View.GONE);
		return v;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		resizeToCard();
	}
}
