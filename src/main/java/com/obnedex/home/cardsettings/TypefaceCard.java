/*
 * Settings card with three labels for a column count of 2, 3 or 4; the label matching the stored
 * count is bold and the rest are light. Each label's listener stores its count and then calls
 * updateLabels, so the highlight follows the stored preference.
 */
package com.obnedex.home.cardsettings;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class TypefaceCard extends BaseCardFragment {

	private TextView twoColumnsLabel;
	private TextView threeColumnsLabel;
	private TextView fourColumnsLabel;

	/**
	 * Example: a stored 3 makes the three-column label bold and the other two light. A value
	 * outside 2 to 4 matches no case, so only the two-column label is reset to light and the other
	 * two keep their last typeface.
	 */
	final void updateLabels() {
		Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
		Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
		twoColumnsLabel.setTypeface(light);
		switch (AppPreferences.getNumCol(getActivity())) {
		case 2:
			twoColumnsLabel.setTypeface(bold);
			threeColumnsLabel.setTypeface(light);
			fourColumnsLabel.setTypeface(light);
			break;
		case 3:
			threeColumnsLabel.setTypeface(bold);
			twoColumnsLabel.setTypeface(light);
			fourColumnsLabel.setTypeface(light);
			break;
		case 4:
			fourColumnsLabel.setTypeface(bold);
			twoColumnsLabel.setTypeface(light);
			threeColumnsLabel.setTypeface(light);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set before the base call so that the returned view holds the app2 to app4 labels.
		this.layoutRes = R.layout.card_setting;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.twoColumnsLabel = (TextView) v.findViewById(R.id.app2);
		this.threeColumnsLabel = (TextView) v.findViewById(R.id.app3);
		this.fourColumnsLabel = (TextView) v.findViewById(R.id.app4);
		this.twoColumnsLabel.setOnClickListener(new TypefaceOptionTwoListener(this));
		this.threeColumnsLabel
				.setOnClickListener(new TypefaceOptionThreeListener(this));
		this.fourColumnsLabel
				.setOnClickListener(new TypefaceOptionFourListener(this));
		// Called once at creation so the highlight matches the stored count before any click.
		updateLabels();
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

		resizeToCard();
	}

}
