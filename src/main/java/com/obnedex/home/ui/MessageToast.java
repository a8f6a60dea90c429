package com.obnedex.home.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds the app's toasts; callers call show() on the result.
 */
public class MessageToast {

	/**
	 * A short toast with the message.
	 */
	public static Toast makeMessage(Context context, String message) {
		return makeText(context, message, Toast.LENGTH_SHORT);
	}

	/**
	 * duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
	 */
	public static Toast makeText(Context context, String message, int duration) {
		return Toast.makeText(context, message, duration);
	}
}
