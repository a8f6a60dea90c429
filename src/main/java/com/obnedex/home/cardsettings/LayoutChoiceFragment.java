/*
 * Lets the user pick one of three app-cell layouts by tapping one of three views, with one marker
 * image per choice showing the current one. On creation, showLayout marks the layout stored in
 * AppPreferences. The taps all go to one shared ShortcutClickListener. applyLayoutById marks a
 * choice by the id of the tapped view and returns its layout resource. The pairs are layout1 with
 * img1 and R.layout.app, layout2 with img2 and app_inverse, and layout3 with img3 and
 * app_bottom_name.
 */
package com.obnedex.home.cardsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obnedex.home.R;
import com.obnedex.home.card.BaseCardFragment;
import com.obnedex.home.utils.AppPreferences;

public class LayoutChoiceFragment extends BaseCardFragment {
	private View layout1View;
	private View layout2View;
	private View layout3View;
	/**
	 * A field initializer runs before onCreateView, so this one listener already exists when all
	 * three views are wired to it.
	 */
	View.OnClickListener clickListener = new ShortcutClickListener(
			LayoutChoiceFragment.this);
	private ImageView image1;
	private ImageView image2;
	private ImageView image3;

	/**
	 * Keyed by layout resource rather than by view id. A stored value that matches none of the
	 * three returns early and leaves the images as inflated.
	 */
	private void showLayout(int value) {
		switch (value) {
		default:
			return;
		case R.layout.app:
			image1.setVisibility(View.VISIBLE);
			image2.setVisibility(View.INVISIBLE);
			image3.setVisibility(View.INVISIBLE);
			return;
		case R.layout.app_bottom_name:
			image1.setVisibility(View.INVISIBLE);
			image2.setVisibility(View.INVISIBLE);
			image3.setVisibility(View.VISIBLE);
			return;
		case R.layout.app_inverse:
			image1.setVisibility(View.INVISIBLE);
			image2.setVisibility(View.VISIBLE);
			image3.setVisibility(View.INVISIBLE);

			return;

		}
	}

	// Marks the clicked choice and returns its app layout, or 0 for an unknown view id
	int applyLayoutById(int resId) {
		// For example, tapping layout2 shows only img2 and returns R.layout.app_inverse.
		// showLayout uses the same pairing, so a stored app_inverse marks img2 again when the card
		// is reopened.
		switch (resId) {
		case R.id.layout2:
			image1.setVisibility(View.INVISIBLE);
			image2.setVisibility(View.VISIBLE);
			image3.setVisibility(View.INVISIBLE);
			return R.layout.app_inverse;

		case R.id.layout3:
			image1.setVisibility(View.INVISIBLE);
			image2.setVisibility(View.INVISIBLE);
			image3.setVisibility(View.VISIBLE);
			return R.layout.app_bottom_name;

		case R.id.layout1:
			image1.setVisibility(View.VISIBLE);
			image2.setVisibility(View.INVISIBLE);
			image3.setVisibility(View.INVISIBLE);
			return R.layout.app;

		default:
			return 0;
		}

	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		layoutRes = R.layout.card_setting_app3;
		pinned = false;

		final View top = super.onCreateView(inflater, container,
				savedInstanceState);

		layout1View = top.findViewById(R.id.layout1);

		layout2View = top.findViewById(R.id.layout2);

		layout3View = top.findViewById(R.id.layout3);

		image1 = (ImageView) top.findViewById(R.id.img1);
		image2 = (ImageView) top.findViewById(R.id.img2);
		image3 = (ImageView) top.findViewById(R.id.img3);

		layout1View.setOnClickListener(clickListener);
		layout2View.setOnClickListener(clickListener);
		layout3View.setOnClickListener(clickListener);

		setupProfileShare(top);
		// Must come after the three images are found, since showLayout dereferences them.
		showLayout(AppPreferences.getLayoutApp(getActivity()));
		return top;
	}

	public void onDestroy() {
		super.onDestroy();
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		resizeToCard();
	}
}
