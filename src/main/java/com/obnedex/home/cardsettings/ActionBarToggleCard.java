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

/**
 * Settings card that chooses whether the activity's action bar is hidden, bolding the label for
 * the stored choice.
 */
public class ActionBarToggleCard extends BaseCardFragment {

	private TextView trueText;
	private TextView falseText;

	/**
	 * A stored true bolds trueText and hides the action bar; false bolds falseText and shows it.
	 */
	final void onCardClicked() {
		Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
		Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
		boolean visible = AppPreferences.getFull(getActivity());
		if (visible) {
			trueText.setTypeface(bold);
			falseText.setTypeface(light);
			getHome().getActionBar().hide();
		} else {
			trueText.setTypeface(light);
			falseText.setTypeface(bold);
			getHome().getActionBar().show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.layoutRes = R.layout.card_setting_general;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.falseText = (TextView) v.findViewById(R.id.vfalse);
		this.trueText = (TextView) v.findViewById(R.id.vtrue);
		this.falseText.setOnClickListener(new ActionBarDisableListener(this));
		this.trueText.setOnClickListener(new ActionBarEnableListener(this));
		// Runs at creation, so opening the card already applies the stored action bar state.
		onCardClicked();
		return v;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

}
