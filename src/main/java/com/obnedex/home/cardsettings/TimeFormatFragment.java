/*
 * A card with two views, tx12 and tx24. Their listeners store the "hh:mm" or "HH:mm" clock pattern
 * and refresh the home clock.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;

public class TimeFormatFragment extends BaseCardFragment {
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes = R.layout.card_setting_time;
		pinned = false;
		final View top = super.onCreateView(inflater, container,
				savedInstanceState);
		// Nothing marks the current format here; each tap just overwrites the stored pattern.
		top.findViewById(R.id.tx12)
				.setOnClickListener(new TimeFormat12ClickListener(this));
		top.findViewById(R.id.tx24)
				.setOnClickListener(new TimeFormat24ClickListener(this));
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
