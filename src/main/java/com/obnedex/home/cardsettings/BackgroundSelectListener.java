/*
 * Slot click handler for the background picker. It resolves the slot id to a drawable, applies it
 * to the card layout and saves it. It then moves the checkmark to the clicked slot.
 */
package com.obnedex.home.cardsettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

class BackgroundSelectListener implements View.OnClickListener {

	final BackgroundPickerCard host;

	BackgroundSelectListener(BackgroundPickerCard backgroundpicker) {
		host = backgroundpicker;
	}

	@Override
	public void onClick(View v) {

		int bckCard = BackgroundPickerCard.backgroundForViewId(host, v.getId());
		host.cardLayout.setBackgroundResource(bckCard);
		AppPreferences.setBckCard(host.getActivity(), bckCard);
		// Markers are cleared before the new one is added, so only the clicked slot keeps a
		// checkmark.
		host.clearSelectionMarkers();
		ImageView imageView = new ImageView(host.getActivity());

		imageView.setImageResource(R.drawable.ic_action_save);
		// The clicked view is one of the card's LinearLayout slots, which is where the card
		// attaches this listener.
		LinearLayout holder = (LinearLayout) v;
		holder.addView(imageView);
	}
}
