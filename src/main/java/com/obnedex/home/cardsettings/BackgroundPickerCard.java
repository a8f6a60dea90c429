/*
 * Settings card with twelve background slots; tapping one sets it as the card background, saves
 * its drawable id and moves a checkmark into that slot. Slot ids map to drawables through
 * resourceForViewId, which the listener reaches through the static backgroundForViewId. Stored
 * drawables map back to slots in addSelectionMarker, so both switches must list the same twelve
 * pairs. One listener instance serves every slot and tells them apart by the clicked view's id.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ProVersionChecker;

public class BackgroundPickerCard extends BaseCardFragment {

	private LinearLayout slot1;
	private LinearLayout slot2;
	private LinearLayout slot3;
	private LinearLayout slot4;
	private LinearLayout slot5;
	private LinearLayout slot6;
	private LinearLayout slot7;
	private LinearLayout slot8;
	private LinearLayout slot9;
	private LinearLayout slot10;
	private LinearLayout slot11;
	private LinearLayout slot12;

	/**
	 * Built at field initialization, before onCreateView assigns the slots; it reaches them only
	 * at click time.
	 */
	View.OnClickListener slotClickListener = new BackgroundSelectListener(this);

	// Lets the slot click listener resolve a slot id to its background
	static int backgroundForViewId(BackgroundPickerCard card, int viewId) {
		// Static so the listener, a separate class, can use the private mapping; an id that is not
		// one of the slots gives 0.
		return card.resourceForViewId(viewId);
	}

	/**
	 * Removes all child views of every slot, which drops any checkmark this card or its listener
	 * added.
	 */
	final void clearSelectionMarkers() {
		slot1.removeAllViews();
		slot2.removeAllViews();
		slot3.removeAllViews();
		slot4.removeAllViews();
		slot5.removeAllViews();
		slot6.removeAllViews();
		slot7.removeAllViews();
		slot8.removeAllViews();
		slot9.removeAllViews();
		slot10.removeAllViews();
		slot11.removeAllViews();
		slot12.removeAllViews();
	}

	/**
	 * Puts a checkmark in the slot whose drawable matches the stored id; for example, card_bck_5
	 * lands in slot5. A value that matches none of the twelve cases adds nothing.
	 */
	private int addSelectionMarker(int bckCard) {
		ImageView imageView = new ImageView(getActivity());

		imageView.setImageResource(R.drawable.ic_action_save);
		switch (bckCard) {
		case R.drawable.card_bck_1:
			this.slot1.addView(imageView);
			break;
		case R.drawable.card_bck_2:
			this.slot2.addView(imageView);
			break;
		case R.drawable.card_bck_3:
			this.slot3.addView(imageView);
			break;
		case R.drawable.card_bck_4:
			this.slot4.addView(imageView);
			break;
		case R.drawable.card_bck_5:
			this.slot5.addView(imageView);
			break;
		case R.drawable.card_bck_6:
			this.slot6.addView(imageView);
			break;
		case R.drawable.card_bck_7:
			this.slot7.addView(imageView);
			break;
		case R.drawable.card_bck_8:
			this.slot8.addView(imageView);
			break;
		case R.drawable.card_bck_9:
			this.slot9.addView(imageView);
			break;
		case R.drawable.card_bck_10:
			this.slot10.addView(imageView);
			break;
		case R.drawable.card_bck_11:
			this.slot11.addView(imageView);
			break;
		case R.drawable.card_bck_12:
			this.slot12.addView(imageView);
			break;
		}
		return 0;
	}

	/**
	 * Maps each slot layout id, bck1 to bck12, to the background drawable with the same number;
	 * any other id gives 0.
	 */
	private int resourceForViewId(int viewId) {
		int result;
		switch (viewId) {
		case R.id.bck1:
			result = R.drawable.card_bck_1;
			break;
		case R.id.bck2:
			result = R.drawable.card_bck_2;
			break;
		case R.id.bck3:
			result = R.drawable.card_bck_3;
			break;
		case R.id.bck4:
			result = R.drawable.card_bck_4;
			break;
		case R.id.bck5:
			result = R.drawable.card_bck_5;
			break;
		case R.id.bck6:
			result = R.drawable.card_bck_6;
			break;
		case R.id.bck7:
			result = R.drawable.card_bck_7;
			break;
		case R.id.bck8:
			result = R.drawable.card_bck_8;
			break;
		case R.id.bck9:
			result = R.drawable.card_bck_9;
			break;
		case R.id.bck10:
			result = R.drawable.card_bck_10;
			break;
		case R.id.bck11:
			result = R.drawable.card_bck_11;
			break;
		case R.id.bck12:
			result = R.drawable.card_bck_12;
			break;
		default:
			result = 0;
		}
		return result;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Set before the base call so that the returned view holds the bck1 to bck12 slots.
		this.layoutRes = R.layout.card_setting5;
		this.pinned = false;
		View v = super.onCreateView(inflater, container, savedInstanceState);
		this.slot1 = (LinearLayout) v.findViewById(R.id.bck1);
		this.slot2 = (LinearLayout) v.findViewById(R.id.bck2);
		this.slot3 = (LinearLayout) v.findViewById(R.id.bck3);
		this.slot4 = (LinearLayout) v.findViewById(R.id.bck4);
		this.slot5 = (LinearLayout) v.findViewById(R.id.bck5);
		this.slot6 = (LinearLayout) v.findViewById(R.id.bck6);
		this.slot7 = (LinearLayout) v.findViewById(R.id.bck7);
		this.slot8 = (LinearLayout) v.findViewById(R.id.bck8);
		this.slot9 = (LinearLayout) v.findViewById(R.id.bck9);
		this.slot10 = (LinearLayout) v.findViewById(R.id.bck10);
		this.slot11 = (LinearLayout) v.findViewById(R.id.bck11);
		this.slot12 = (LinearLayout) v.findViewById(R.id.bck12);
		// All twelve slots share one listener, which reads the clicked view's id to pick the
		// background.
		this.slot1.setOnClickListener(slotClickListener);
		this.slot2.setOnClickListener(this.slotClickListener);
		this.slot3.setOnClickListener(this.slotClickListener);
		this.slot4.setOnClickListener(this.slotClickListener);
		this.slot5.setOnClickListener(this.slotClickListener);
		this.slot6.setOnClickListener(this.slotClickListener);
		this.slot7.setOnClickListener(this.slotClickListener);
		this.slot8.setOnClickListener(this.slotClickListener);
		this.slot9.setOnClickListener(this.slotClickListener);
		this.slot10.setOnClickListener(this.slotClickListener);
		this.slot11.setOnClickListener(this.slotClickListener);
		this.slot12.setOnClickListener(this.slotClickListener);
		setupFacebookShare(v);
		// Marks the stored background when the card opens, so the checkmark is right before any
		// click.
		addSelectionMarker(AppPreferences
				.getBckCard(getHome()));

		// bcks1 and bcks2 are shown only when ProVersionChecker reports true; otherwise they are
		// set to GONE and take no space.
		if (ProVersionChecker.isProInstalled(getActivity())) {
			v.findViewById(R.id.bcks1).setVisibility(View.VISIBLE);
			v.findViewById(R.id.bcks2).setVisibility(View.VISIBLE);
		} else {
			v.findViewById(R.id.bcks1).setVisibility(View.GONE);
			v.findViewById(R.id.bcks2).setVisibility(View.GONE);
		}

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
