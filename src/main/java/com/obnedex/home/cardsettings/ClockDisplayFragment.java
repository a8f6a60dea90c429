/*
 * Shows a settings card with two buttons that toggle whether the home screen's time and date are
 * shown. Each button's icon starts from the stored visibility in AppPreferences. Clicks go to
 * TimeToggleListener and DateToggleListener, which flip the preference and swap the icon through
 * these fields.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class ClockDisplayFragment extends BaseCardFragment {
	/**
	 * Package-private so the toggle listeners can change these buttons' icons after a click.
	 */
	ImageButton timeButton;
	ImageButton dateButton;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both are set before super.onCreateView, which returns the view that the button ids are
		// looked up in.
		layoutRes = R.layout.card_setting_time2;
		pinned = false;
		final View top = super.onCreateView(inflater, container,
				savedInstanceState);
		
		timeButton = (ImageButton) top.findViewById(R.id.imageButtontime);
		dateButton = (ImageButton) top.findViewById(R.id.ImageButtondate);
		
		// The icon shows the stored state, not the state of the home views at this moment.
		if (AppPreferences.getTimeVisibility(getActivity())) {
			timeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible));
		} else {
			timeButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_not_visible));
		}
		if (AppPreferences.getDateVisibility(getActivity())) {
			dateButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_visible));
		} else {
			dateButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_not_visible));
		}
		
		timeButton.setOnClickListener(new TimeToggleListener(this));
		dateButton.setOnClickListener(new DateToggleListener(this));
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
