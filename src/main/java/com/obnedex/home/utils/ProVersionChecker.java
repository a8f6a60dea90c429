package com.obnedex.home.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the paid unlock package is installed.
 */
public class ProVersionChecker {

	/**
	 * Package name of the pro unlock app.
	 */
	public static final String PRO_PACKAGE = "com.obnedex.home.pro";

	/**
	 * True only when the package manager knows PRO_PACKAGE.
	 */
	public static boolean isProInstalled(Context context) {
		try {
			context.getPackageManager().getPackageInfo(PRO_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
