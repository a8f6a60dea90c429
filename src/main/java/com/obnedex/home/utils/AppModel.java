package com.obnedex.home.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * One launchable activity, as listed in the drawer and on app cards. Its icon comes from the
 * chosen icon pack when iconId names a drawable there, otherwise from the activity itself.
 */
public class AppModel {

	private final Context context;
	private final ApplicationInfo appInfo;
	private final ResolveInfo resolveInfo;
	private String label;
	private Drawable icon;

	/**
	 * Drawable id in the icon pack's resources (see AppPreferences.getIconPack), 0 for none.
	 */
	public int iconId = 0;

	/**
	 * Drawn behind the icon in drawer rows; may be null.
	 */
	public Drawable placeholderIcon;

	/**
	 * The icon is not loaded here: call loadIcon once iconId is set, or getIcon loads it lazily.
	 */
	public AppModel(Context context, ApplicationInfo appInfo, ResolveInfo resolveInfo) {
		// The application context, so a long-lived app list does not keep an activity alive.
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		this.appInfo = appInfo;
		this.resolveInfo = resolveInfo;
	}

	/**
	 * The activity's label, loaded once and then kept.
	 */
	public String getLabel() {
		if (label == null) {
			CharSequence loaded = resolveInfo.loadLabel(context.getPackageManager());
			label = loaded != null ? loaded.toString() : getPackageName();
		}
		return label;
	}

	/**
	 * The loaded icon; loads it first if loadIcon has not run yet.
	 */
	public Drawable getIcon() {
		if (icon == null)
			loadIcon();
		return icon;
	}

	public String getPackageName() {
		return appInfo != null ? appInfo.packageName : resolveInfo.activityInfo.packageName;
	}

	/**
	 * An explicit launcher intent for this activity, started in a new task.
	 */
	public Intent getLaunchIntent() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	/**
	 * Loads the icon: the icon pack's drawable iconId when it is set and the chosen pack is
	 * installed, otherwise the activity's own icon.
	 */
	public void loadIcon() {
		PackageManager pm = context.getPackageManager();
		Drawable drawable = null;
		String pack = AppPreferences.getIconPack(context);
		if (iconId != 0 && pack != null && !pack.equals("nothing")) {
			try {
				drawable = pm.getResourcesForApplication(pack).getDrawable(iconId);
			} catch (PackageManager.NameNotFoundException e) {
				Log.w("AppModel", "icon pack not installed: " + pack);
			} catch (Resources.NotFoundException e) {
				// An id saved for another pack, or a pack that has since changed.
				Log.w("AppModel", "no drawable " + iconId + " in " + pack);
			}
		}
		if (drawable == null)
			drawable = resolveInfo.loadIcon(pm);
		icon = drawable;
	}

	/**
	 * "package/activity" of the component this model launches.
	 */
	private String componentKey() {
		return resolveInfo.activityInfo.packageName + "/" + resolveInfo.activityInfo.name;
	}

	/**
	 * Built from package and activity names only, so it is the same on every start; cards store
	 * apps under it.
	 */
	@Override
	public int hashCode() {
		return componentKey().hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof AppModel))
			return false;
		AppModel other = (AppModel) o;
		return componentKey().equals(other.componentKey());
	}
}
