/*
 * Shows a home-screen card that holds either a grid of app shortcuts or a hosted widget. onStart
 * queues a delayed fade-in, may show a one-time tutorial, then binds the card from args. A widget
 * card hands off to resumeWidget. An app card restores its apps from its own saved preferences, or
 * else from args keys that match app hash codes. The apps list feeds AppGridAdapter and the item
 * listeners. onStop fades the content out and saves a non-empty list, so the next bind can read it
 * back, and the edit menu item opens a NewCardFragment with a copy of the list.
 */
package com.obnedex.home.card;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.cards.TutorialSevenFragment;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Map;

public class AppCardFragment extends BaseCardFragment implements PopupMenu.OnMenuItemClickListener {

	private TextView titleView;

	/**
	 * Recreated empty in onCreateView each time the view is built; AppGridAdapter reads this list
	 * directly for its count and items.
	 */
	ArrayList<AppModel> apps;

	/**
	 * pinned is the inverse of clearOnLongClick, so passing true gives an unpinned card that hides
	 * its pin icon and, when closed, restores the drawers instead of adding itself back.
	 */
	public static AppCardFragment newInstance(Map args, boolean clearOnLongClick) {
		final AppCardFragment fragment = new AppCardFragment();
		fragment.args = args;
		fragment.pinned = !clearOnLongClick;
		return fragment;
	}

	private void bindCard() {
		if (AppPreferences.getCardName(getActivity()))
			titleView.setVisibility(View.VISIBLE);
		else
			titleView.setVisibility(View.INVISIBLE);
		titleView.setText((CharSequence) args.get("title"));
		cardId = (String) args.get("cardid");
		// A missing "isWidget" key or a false value takes the app path; any exception thrown while
		// binding reaches onStart, which removes the card.
		if (args.containsKey("isWidget") && (Boolean) args.get("isWidget")) {
			applyWidgetSize();
			titleView.setText((CharSequence) args.get("title"));
			cardId = (String) args.get("cardid");
		} else {
			// Clearing first stops a repeated bind, which runs on every onStart, from adding the
			// same apps twice.
			apps.clear();
			widgetContainer.setVisibility(View.GONE);
			isWidget = false;
			restoreApps();
		}

	}

	private void applyWidgetSize() {
		isWidget = true;

		if (args.containsKey("height"))
			cardHeight = (Integer) args.get("height");
		// The card id doubles as the widget id here, so it must parse as an int; a non-numeric id
		// throws and the card is removed by onStart.
		resumeWidget(Integer.parseInt((String) args.get("cardid")));
	}

	
	/**
	 * Restore a list of previously saved applications or creates a new list
	 */
	private void restoreApps() {

		SharedPreferences prefs = getHome().getSharedPreferences(cardId, Context.MODE_PRIVATE);

		// Only saveApps sets "savedInstance", so a card's first bind reads its apps from args and
		// later binds read the saved list.
		if (prefs.getBoolean("savedInstance", false)) {
			Log.d("setappcard", "resuming app list in card " + cardId);
			try {
				loadSavedApps();
			} catch (Exception e) {
				e.printStackTrace();
				apps.clear();
				loadPinnedApps();
			}
		} else {
			Log.d("setappcard", "create app list in card " + cardId);
			loadPinnedApps();
		}

	}

	/**
	 * Load a saved list of applications
	 */
	private void loadSavedApps() {

		SharedPreferences appsPrefs = getHome().getSharedPreferences(cardId + "_apps", Context.MODE_PRIVATE);

		Map<String, ?> savedApps = appsPrefs.getAll();
		// "order" holds hash-code keys, each followed by a slash, so "123/456/" splits to ["123",
		// "456"] because split drops the trailing empty string.
		String[] order = ((String) savedApps.get("order")).split("/");

		String app = null;
		for (int i = 0; i < order.length; i++) {

			app = (String) savedApps.get(order[i]);

			// Each entry is "package/class/iconId"; apps whose package is gone are skipped, so the
			// next save writes only the apps that remain.
			if (isPackageInstalled(app.split("/")[0])) {
				Intent homeIntent = new Intent();

				homeIntent.setComponent(new ComponentName(app.split("/")[0], app.split("/")[1]));

				ResolveInfo info = getActivity().getPackageManager().resolveActivity(homeIntent, 0);
				AppModel temp = new AppModel(getActivity(), info.activityInfo.applicationInfo, info);
				Log.i("resuming", app.split("/")[2]);
				// For "com.example/com.example.Main/3" the package is com.example, the activity
				// class com.example.Main and the icon id 3.
				temp.iconId = Integer.parseInt(app.split("/")[2]);
				temp.loadIcon();
				apps.add(temp);

			}
		}
		((GridView) gridView).setAdapter(new AppGridAdapter(this));
		setupGrid();
	}

	/**
	 * Load the applications whose keys are stored in the card arguments
	 */
	private void loadPinnedApps() {

		for (AppModel app : getHome().allApps) {
			// An app is picked when args holds its hashCode() as a string key (the value is not
			// read); the card keeps the order of getHome().allApps.
			if (args.containsKey(String.valueOf(app.hashCode())))
				apps.add(app);
		}
		titleView.setText((CharSequence) args.get("title"));
		((GridView) gridView).setAdapter(new AppGridAdapter(this));

		setupGrid();

	}

	/**
	 * Setup the app grid
	 */
	private void setupGrid() {
		// Row height is in dp: 80 for the app_bottom_name layout, 70 otherwise.
		int rowHeight = AppPreferences.getLayoutApp(getActivity()) == R.layout.app_bottom_name ? 80 : 70;

		// The grid is sized to show every row; for example 7 apps in 4 columns with 70 dp rows
		// gives 2 rows, 140 dp plus 20 dp of padding.
		setGridHeight((GridView) gridView, apps.size(), rowHeight, AppPreferences.getNumCol(getActivity()));

		((GridView) gridView).setOnItemClickListener(new AppItemClickListener(this));
		((GridView) gridView).setOnItemLongClickListener(new AppItemLongClickListener(this));
	}

	/**
	 * Saves the app list of this card and marks the card as saved
	 */
	public void saveApps() {

		// Writes each app as hashCode -> "package/class/iconId", plus an "order" string of hash
		// codes each followed by "/", which is the format loadSavedApps splits.
		StringBuilder order = new StringBuilder();

		Log.d("ondestroy", "saving app list in card " + cardId);
		// save app list
		SharedPreferences.Editor appsEditor = getHome().getSharedPreferences(cardId + "_apps", Context.MODE_PRIVATE).edit();

		for (AppModel app : apps) {
			appsEditor.putString(String.valueOf(app.hashCode()), app.getLaunchIntent().getComponent().getPackageName() + "/"
					+ app.getLaunchIntent().getComponent().getClassName() + "/" + app.iconId);
			order.append(app.hashCode()).append("/");
		}

		appsEditor.putString("order", order.toString());
		// The app list is committed before the "savedInstance" flag is set, so the flag is never
		// set while the list is still unwritten.
		appsEditor.commit();

		/* indicate that this card has an instance saved */
		SharedPreferences.Editor editor = getHome().getSharedPreferences(cardId, Context.MODE_PRIVATE).edit();
		editor.putBoolean("savedInstance", true);
		editor.commit();

	}

	/**
	 * Shows the popup menu of the card
	 */
	public void showCardMenu(View view) {

		PopupMenu pop = new PopupMenu(getActivity(), view);
		pop.getMenuInflater().inflate(R.menu.card_action, pop.getMenu());
		pop.setOnMenuItemClickListener(this);
		pop.show();
	}

	/**
	 * Verify if a package is installed on the device
	 * 
	 * @param targetPackage the package name
	 * @return true if it is installed.
	 */
	public boolean isPackageInstalled(String targetPackage) {
		PackageManager pm = getHome().getPackageManager();
		try {
			// getPackageInfo throws NameNotFoundException for a package that is not installed;
			// only that exception yields false.
			pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// These fields must be set before super.onCreateView, which inflates layoutRes and
		// attaches the long-click listener only when longClickEnabled is true.
		apps = new ArrayList<AppModel>();
		layoutRes = R.layout.card_app;
		longClickEnabled = true;
		View view = super.onCreateView(inflater, container, savedInstanceState);

		this.titleView = (TextView) view.findViewById(R.id.textView1);

		/* cards that are not pinned won't show the pin icon */
		if (!this.pinned)
			view.findViewById(R.id.pinned).setVisibility(View.GONE);

		/* setup the custom popup menu of a card */
		ImageButton btn = (ImageButton) view.findViewById(R.id.imageButton1);
		btn.setOnClickListener(new CardMenuClickListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.edit:
			/* start card editing */
			getHome().editorApps = (ArrayList) apps.clone();
			getHome().clearFragments();

			// Widget cards pass their stored height to the editor, or 0 when args has no "height".
			if (isWidget)
				getFragmentManager()
						.beginTransaction()
						.add(R.id.frame,
								NewCardFragment.newInstance(pinned, (String) titleView.getText(), cardId, (args.containsKey("height") ? (Integer) args
										.get("height") : 0)), "newcard").commit();
			else
				getFragmentManager()
						.beginTransaction()
						.add(R.id.frame, NewCardFragment.newInstance(pinned, titleView.getText().toString(), (String) args.get("cardid")), "newcard")
						.commit();

			return true;

		}
		// Any other menu item returns false, so the popup treats it as unhandled.
		return false;
	}

	@Override
	public void onStart() {

		// The grid fades in 400 ms later, through AnimatedShowRunnable.
		new Handler().postDelayed(new AnimatedShowRunnable(this), 400);

		/* show a tutorial if it is the first time a card is created */
		if (!AppPreferences.getTutorial(getHome())) {

			// setTutorial marks the tutorial as shown, so later starts skip it.
			getFragmentManager().beginTransaction().add(R.id.frame, new TutorialSevenFragment()).addToBackStack(Home.tutorialTag).commit();
			AppPreferences.setTutorial(getActivity());

		}

		try {
			/* bind the card content */
			bindCard();

		} catch (Exception e) {
			// A card that fails to bind removes itself and sets drawerPending on Home.
			getFragmentManager().beginTransaction().remove(this).commit();
			Log.e("error card", "error retrieving a card");
			this.getHome().drawerPending = true;
			e.printStackTrace();

		}

		super.onStart();
	}

	@Override
	public void onStop() {

		// Widget cards leave apps empty, so they never save here, and an app card whose list
		// became empty keeps its earlier saved list.
		gridView.startAnimation(this.fadeOutAnim);
		widgetContainer.startAnimation(this.fadeOutAnim);
		widgetContainer.setVisibility(View.INVISIBLE);
		gridView.setVisibility(View.INVISIBLE);
		/* save the card state */
		if (apps.size() > 0)
			saveApps();
		super.onStop();
	}
}
