package com.obnedex.home.utils;

import android.content.AsyncTaskLoader;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.obnedex.home.Home;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads every launchable activity as an AppModel, icons loaded and sorted by label. With an
 * icon pack chosen, each app gets the pack's drawable from its appfilter; what was found is
 * cached in the "app_drawer" preferences, which are cleared when the pack changes.
 */
public class AppListLoader extends AsyncTaskLoader<ArrayList<AppModel>> {

	private static final String TAG = "AppListLoader";
	/**
	 * Name of the cache file; AppDrawerItemClickListener clears it on a pack change.
	 */
	static final String CACHE_PREFS = "app_drawer";
	/**
	 * Cache key holding the pack the cached names belong to.
	 */
	private static final String CACHE_PACK_KEY = "#iconPack";
	private static final String COMPONENT_PREFIX = "ComponentInfo{";

	private final ProgressBar progressBar;
	private ArrayList<AppModel> apps;

	/**
	 * home is used only as a Context. The progress bar is shown while a load runs; the caller
	 * hides it when the list arrives.
	 */
	public AppListLoader(Home home, ProgressBar progressBar) {
		super(home);
		this.progressBar = progressBar;
	}

	@Override
	public ArrayList<AppModel> loadInBackground() {
		Context context = getContext();
		PackageManager pm = context.getPackageManager();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);

		String pack = AppPreferences.getIconPack(context);
		Resources packRes = null;
		if (pack != null && !pack.equals("nothing")) {
			try {
				packRes = pm.getResourcesForApplication(pack);
			} catch (PackageManager.NameNotFoundException e) {
				Log.w(TAG, "icon pack not installed: " + pack);
			}
		}

		SharedPreferences cache = context.getSharedPreferences(CACHE_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor cacheEditor = null;
		if (packRes != null && !pack.equals(cache.getString(CACHE_PACK_KEY, null))) {
			// Names cached for another pack are of no use for this one.
			cacheEditor = cache.edit().clear().putString(CACHE_PACK_KEY, pack);
		}
		Map<String, String> appFilter = null;

		ArrayList<AppModel> result = new ArrayList<AppModel>();
		for (ResolveInfo info : infos) {
			if (isLoadInBackgroundCanceled())
				return null;
			AppModel app = new AppModel(context, info.activityInfo.applicationInfo, info);
			if (packRes != null) {
				String component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString();
				String drawableName = cacheEditor == null ? cache.getString(component, null) : null;
				if (drawableName == null) {
					// Not cached yet: look it up in the pack's appfilter, parsed once per load.
					if (appFilter == null)
						appFilter = parseAppFilter(packRes, pack);
					drawableName = appFilter.containsKey(component) ? appFilter.get(component) : "";
					if (cacheEditor == null)
						cacheEditor = cache.edit().putString(CACHE_PACK_KEY, pack);
					// "" records that the pack has nothing for this app.
					cacheEditor.putString(component, drawableName);
				}
				if (drawableName.length() > 0)
					app.iconId = packRes.getIdentifier(drawableName, "drawable", pack);
			}
			app.getLabel();
			app.loadIcon();
			result.add(app);
		}
		if (cacheEditor != null)
			cacheEditor.commit();

		Collections.sort(result, new Comparator<AppModel>() {
			@Override
			public int compare(AppModel a, AppModel b) {
				return a.getLabel().compareToIgnoreCase(b.getLabel());
			}
		});
		return result;
	}

	/**
	 * Maps flattened component names to drawable names from the pack's res/xml/appfilter, or
	 * from assets/appfilter.xml when the pack has no such resource. Empty when neither parses.
	 */
	private static Map<String, String> parseAppFilter(Resources packRes, String pack) {
		Map<String, String> map = new HashMap<String, String>();
		InputStream stream = null;
		try {
			XmlPullParser parser;
			int id = packRes.getIdentifier("appfilter", "xml", pack);
			if (id != 0) {
				parser = packRes.getXml(id);
			} else {
				stream = packRes.getAssets().open("appfilter.xml");
				parser = XmlPullParserFactory.newInstance().newPullParser();
				parser.setInput(stream, "UTF-8");
			}
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG || !"item".equals(parser.getName()))
					continue;
				String component = parser.getAttributeValue(null, "component");
				String drawable = parser.getAttributeValue(null, "drawable");
				if (component == null || drawable == null)
					continue;
				ComponentName name = parseComponent(component);
				if (name != null && !map.containsKey(name.flattenToString()))
					map.put(name.flattenToString(), drawable);
			}
		} catch (Exception e) {
			Log.w(TAG, "cannot read the appfilter of " + pack, e);
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (Exception ignored) {
				}
			}
		}
		return map;
	}

	/**
	 * "ComponentInfo{pkg/cls}" to a component; null when it is not of that form.
	 */
	static ComponentName parseComponent(String value) {
		String s = value.trim();
		if (!s.startsWith(COMPONENT_PREFIX) || !s.endsWith("}"))
			return null;
		return ComponentName.unflattenFromString(s.substring(COMPONENT_PREFIX.length(), s.length() - 1));
	}

	@Override
	public void deliverResult(ArrayList<AppModel> data) {
		if (isReset())
			// Nobody listens any more.
			return;
		apps = data;
		if (isStarted())
			super.deliverResult(data);
	}

	@Override
	protected void onStartLoading() {
		if (apps != null)
			deliverResult(apps);
		if (takeContentChanged() || apps == null) {
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			forceLoad();
		}
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	protected void onReset() {
		super.onReset();
		onStopLoading();
		apps = null;
	}
}
