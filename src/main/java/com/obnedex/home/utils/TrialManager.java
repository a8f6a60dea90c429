/*
 * Runs a 72-hour trial kept in AppPreferences: startTrial records an expiry and sets the trial
 * flags, isTrialActive needs both trial and cardShake set, and expireTrialIfDue clears them once
 * the expiry passes.
 */
package com.obnedex.home.utils;

import android.content.Context;

import java.util.Calendar;

public class TrialManager {

	public static void expireTrialIfDue(Context context){
		long millis = Calendar.getInstance().getTimeInMillis();
		long expDate = AppPreferences.getExpDate(context);

		// An expiry of 0 means no trial was ever started, so nothing is cleared.
		if (expDate != 0 && millis > expDate) {
			AppPreferences.clearTrial(context);
			AppPreferences.clearCardShake(context);
			AppPreferences.setTrialExp(context);
		}
	}

	public static boolean isTrialActive(Context context){
		return AppPreferences.getTrial(context) && AppPreferences.getCardShake(context)==280389;
	}
	
    public void startTrial(Context context)
    {
    	// 1000 * 60 * 60 * 72 is 259,200,000 ms, which fits in an int before it is added to the
    	// long.
    	AppPreferences.setExpDate(context,Calendar.getInstance().getTimeInMillis() + 1000 * 60 * 60 * 72);
    	AppPreferences.setTrial(context);
    	AppPreferences.setCardShake(context);
    	AppPreferences.setTrialUsed(context);
    }
}
