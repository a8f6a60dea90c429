package com.obnedex.home.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.obnedex.home.Home;

public class ScreenDimens {

	private static final Canvas canvas = new Canvas();
	private static final Resources resources = Resources.getSystem();
	private final Home home;
	private static final int densityDpi;
	private static final Rect bounds;
	
	// Scales a value by the screen density relative to 240 dpi, treating 320 dpi as 360
	private static int toPx(int dp) {
		int baseValue = DisplayMetrics.DENSITY_HIGH;
		int px = baseValue;
		
		// A density of 0 falls back to 240, which leaves dp values unchanged.
		if (densityDpi > 0) {
			px = densityDpi;
		}
		
		if (densityDpi == DisplayMetrics.DENSITY_XHIGH) {
			px = DisplayMetrics.DENSITY_360;
		}
		
		// At 480 dpi, 96 dp gives 480 * 96 / 240 = 192 px. At 320 dpi it gives 360 * 96 / 240 =
		// 144 px.
		return px * dp / baseValue;
	}

	static {
		densityDpi = resources.getDisplayMetrics().densityDpi;
		bounds = new Rect();
	}

	// Set after the static block, so that toPx sees densityDpi.
	public final static int cardWidthPx = toPx(96);
	public final static int cardHeightPx = toPx(96);
	private final static int iconWidthPx = toPx(72);
	private final static int iconHeightPx = toPx(72);

	public ScreenDimens(Home home) {
		this.home=home;
	}
}
