/*
 * Settings card offering two text choices that turn full-screen mode on or off. Each choice has
 * its own listener, which stores the flag and then calls applyFullScreen. The stored preference
 * therefore drives both the bold highlight and whether the host's action bar is hidden.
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

public class ActionBarToggleCard extends BaseCardFragment {

	private TextView enabledText;
	private TextView disabledText;

	/**
	 * A stored true bolds enabledText and hides the action bar; false bolds disabledText and shows it.
	 */
	final void applyFullScreen() {
		// Both faces are created on each call; one of them always goes to each label.
		Typeface light = Typeface.create("sans-serif-light", Typeface.NORMAL);
		Typeface bold = Typeface.create("sans-serif", Typeface.BOLD);
		boolean fullScreen = AppPreferences.getFull(getActivity());
		if (fullScreen) {
			enabledText.setTypeface(bold);
			disabledText.setTypeface(light);
			getHome().getActionBar().hide();
		} else {
			enabledText.setTypeface(light);
			disabledText.setTypeface(bold);
			getHome().getActionBar().show();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Both fields are set before the base call, whose returned view must contain the vtrue and
		// vfalse ids looked up next.
		this.layoutRes = R.layout.card_setting_general;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.disabledText = (TextView) v.findViewById(R.id.vfalse);
		this.enabledText = (TextView) v.findViewById(R.id.vtrue);
		this.disabledText.setOnClickListener(new ActionBarDisableListener(this));
		this.enabledText.setOnClickListener(new ActionBarEnableListener(this));
		// Runs once at creation so the highlight and the action bar match the stored flag before
		// any click.
		applyFullScreen();
		return v;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

}
