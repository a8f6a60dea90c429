package com.obnedex.home.card;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.ProVersionChecker;
import com.obnedex.home.utils.TrialManager;

import java.util.Map;

/**
 * Base for all cards. It inflates layoutRes, applies the background preference, wires swipe and
 * long-click gestures, plays show and hide animations and hosts app widgets.
 */
public class BaseCardFragment extends HomeFragment {

    /**
     * Dialog that promotes the pro version
     */
	public CardDialog proDialog;

    /**
     * Animation that will be executed to hide this card
     */
	public Animation hideAnim;

    /**
     * Animation that will be executed to show this card
     */
	public Animation showAnim;

    /**
     * Fade out animation of the card content
     */
	public Animation fadeOutAnim;

    /**
     * Fade in animation of the card content
     */
	public Animation fadeInAnim;

    /**
     * Layout container for the widget
     */
	public LinearLayout widgetContainer;

    /**
     * {@link RelativeLayout} that contains all other view that compose a card
     */
	public RelativeLayout cardLayout;

    /**
     * Indicates if a long click listener is set on the card
     */
	protected boolean longClickEnabled = false;

    /**
     * Layout resource inflated for this card
     */
	protected int layoutRes;
	
    /**
     * A helper {@link OnTouchListener} used to perform a slide right or left gesture
     */
	com.obnedex.home.utils.SwipeDismissListener touchListener;

    /**
     * Set when the card is swiped away; the hide animation is then not played in {@see onStop}
     */
	public boolean dismissed = false;

    /**
     * Stores information about the card to be loaded, or created.
     */
	public Map args;

    /**
     * Indicates if this card will show the skip button
     */
	protected boolean showSkip = false;

    /**
     * Indicates if the card will be destroyed and it is executing a destroy animation
     */
	protected boolean deleting = false;

    /**
     * Indicates if this card will be a pinned card
     */
	protected boolean pinned = true;

    /**
     * The height of the card (used for widgets)
     */
	int cardHeight = 0;
	
	/**
	 * Set from R.id.gridView1. It is null when the inflated layout has no such view.
	 */
	public View gridView;

    /**
     * Unique id of this card
     */
    protected String cardId = null;
	
    /**
     * Indicates if the card is a widget card
     */
	boolean isWidget = false;

	
	
	/**
	 * Creates the dialog that promotes the pro version.
	 */
	public void initProDialog() {
		proDialog = CardDialog.newInstance();
	}

	/**
	 * Implements the close card action
	 */
	private void closeCard() {
		// When clearOnRefresh is false, an unpinned card restores drawers and cards. A pinned card
		// that is not being deleted re-adds itself on the back stack and moves its id to the end
		// of cardIds.
		if (!getHome().clearOnRefresh) {
			if (!pinned)
				getHome().restoreDrawersAndCards();
			else {
				if (deleting == false) {

					getFragmentManager().beginTransaction().add(((ViewGroup) getView().getParent()).getId(), this).addToBackStack("pinnedCard")
							.commit();

					// Removing and then adding moves the id to the end. If the id was absent, it
					// is simply appended.
					getHome().cardIds.remove(args.get("cardid"));
					getHome().cardIds.add((String) args.get("cardid"));
				}
			}
		} else {
			// When clearOnRefresh is true, rightDrawerPending must be set before the restore. A
			// pinned card only drops its id.
			if (!pinned) {
				getHome().rightDrawerPending = true;
				getHome().restoreDrawersAndCards();
			}else getHome().cardIds.remove(args.get("cardid"));
		}
	}

	// Lets the swipe callback run the close card action
	static void afterDismiss(BaseCardFragment fragment) {
		fragment.closeCard();
	}

	/**
	 * Configure a new Widget card
	 * @param data
	 */
	private void configureWidget(Intent data) {

		Log.e("result", "configuring...");
		// appWidgetId is -1 when the extra is missing.
		int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
		AppWidgetProviderInfo appWidgetInfo = getHome().appWidgetManager.getAppWidgetInfo(appWidgetId);
		// A provider with a configuration activity is launched with the same id, and its result
		// returns as REQUEST_CREATE_APPWIDGET to createWidget. Otherwise the widget is created at
		// once.
		if (appWidgetInfo.configure != null) {
			Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
			intent.setComponent(appWidgetInfo.configure);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
			startActivityForResult(intent, R.id.REQUEST_CREATE_APPWIDGET);
		} else
			createWidget(data);
	}

	/**
	 * Shows the hint for new users and hides it otherwise
	 * @param v
	 */
	private void setupHint(View v) {
		// Layouts without a hint view are skipped. Once getHint1 is true, the hint stays hidden.
		if (v.findViewById(R.id.hint) != null) {
			if (AppPreferences.getHint1(getHome()))
				v.findViewById(R.id.hint).setVisibility(View.GONE);
			else {
				v.findViewById(R.id.hint).setVisibility(View.VISIBLE);

				v.findViewById(R.id.hint).setOnClickListener(new HideHintClickListener(this));
			}
		}

	}

	/**
	 * Resume an old/running widget.
	 * It replaces what the container shows, so a restarted card shows its widget once.
	 * @param appWidgetId
	 */
	public void resumeWidget(int appWidgetId) {
		widgetContainer.removeAllViews();

        Log.e("result", "resuming..." + appWidgetId);
		AppWidgetProviderInfo appWidgetInfo = getHome().appWidgetManager.getAppWidgetInfo(appWidgetId);
		final AppWidgetHostView hostView = getHome().appWidgetHost.createView(getHome(), appWidgetId, appWidgetInfo);

		hostView.setAppWidget(appWidgetId, appWidgetInfo);
		// The host view is handed to AddWidgetViewRunnable after 400 ms, unlike createWidget,
		// which adds it at once.
		new Handler().postDelayed(new AddWidgetViewRunnable(this, hostView), 400);

		// A non-zero stored cardHeight is applied as raw pixels. Otherwise the provider's minimum
		// height is converted from dp.
		if (cardHeight != 0) {

			ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
			params.height = cardHeight;
			params.width = LinearLayout.LayoutParams.MATCH_PARENT;
			cardLayout.setLayoutParams(params);

		} else
			setCardHeight(appWidgetInfo.minWidth, appWidgetInfo.minHeight);

        Log.i("home", "The resumed widget size is: " + appWidgetInfo.minWidth + "*" + appWidgetInfo.minHeight);

	}

	/**
	 * Set the height of the card according to the original widget height when it was added
	 * @param width
	 * @param height
	 */
	public void setCardHeight(int width, int height) {

		// dp to px with rounding: 110 dp at density 2.0 gives 220 px. The width argument is not
		// used.
		float scale = getHome().getResources().getDisplayMetrics().density;
		int px = (int) (height * scale + 0.5f);
		// Results below 200 px become 260 px. For example, 72 dp at density 1.5 gives 108 px,
		// which becomes 260.
		if (px < 200)
			px = 260;
		ViewGroup.LayoutParams params = cardLayout.getLayoutParams();
		params.height = px;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;

		cardLayout.setLayoutParams(params);
	}

	public void setGridHeight(GridView gridView, int appsNumber, int rowHeight, int numCols) {

		// we need to use this techinique of get the screen density, since
		// padding is in DIP.
		float scale = getHome().getResources().getDisplayMetrics().density;
		// Example: 5 apps, 4 columns, 70 dp rows and density 2.0 give hPx = 140, 2 lines and 280 +
		// 40 = 320 px. With 0 apps, only the 20 dp padding remains.
		int hPx = (int) (rowHeight * scale + 0.5f);

		gridView.setNumColumns(numCols);

		// numCols must be positive, because 0 throws ArithmeticException. The integer division
		// already truncates before Double.valueOf.
		int lines = Double.valueOf(appsNumber / numCols).intValue();
		if (appsNumber % numCols != 0)
			lines++;
		int height = lines * hPx;
		height += (int) (20 * scale + 0.5f);

		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		params.height = height;
		gridView.setLayoutParams(params);
	}

	/**
	 * Create a new Android Widget according to the new app widget id retrieved {@see AppWidgetManager}
	 * @param data
	 */
	public void createWidget(Intent data) {
		Log.e("result", "creating...");
		// cardId becomes the widget id as a string, or "-1" when the extra is missing.
		cardId = String.valueOf(data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		AppWidgetProviderInfo appWidgetInfo = getHome().appWidgetManager.getAppWidgetInfo(Integer.valueOf(cardId));
		final AppWidgetHostView hostView = getHome().appWidgetHost.createView(getHome(), Integer.valueOf(cardId), appWidgetInfo);

		hostView.setAppWidget(Integer.valueOf(cardId), appWidgetInfo);
		// The host view is added at once and fills the container. The card height comes from the
		// provider's minimum height.
		widgetContainer.addView(hostView);
		ViewGroup.LayoutParams params = hostView.getLayoutParams();
		params.height = LinearLayout.LayoutParams.MATCH_PARENT;
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		hostView.setLayoutParams(params);
		setCardHeight(appWidgetInfo.minWidth, appWidgetInfo.minHeight);
        Log.i("home", "The widget size is: " + appWidgetInfo.minWidth + "*" + appWidgetInfo.minHeight);

	}

	/**
	 * 
	 * Setup the call a pro dialog in the pro item on a pinned card.
	 * 
	 * @param v
	 */
	public void setupProPrompt(View v) {

		// The pro item is shown only when the pro version is not installed and no trial is active.
		if (!ProVersionChecker.isProInstalled(getActivity()) && TrialManager.isTrialActive(getActivity())==false) {

			v.findViewById(R.id.iconPro).setAnimation(AnimationUtils.loadAnimation(getHome(), R.anim.pro_anim));
			v.findViewById(R.id.pro).setVisibility(View.VISIBLE);
			v.findViewById(R.id.pro).setOnClickListener(new ProClickListener(this));

		} else {
			v.findViewById(R.id.pro).setVisibility(View.GONE);

		}
	}

	public void setupFacebookShare(View v) {

		// Shown unless the pro version is installed or a share was already recorded. It reuses the
		// pro view with different text.
		if (ProVersionChecker.isProInstalled(getActivity()) || AppPreferences.getShareFb(getActivity())) {

			v.findViewById(R.id.pro).setVisibility(View.GONE);
		} else {

			v.findViewById(R.id.iconPro).setAnimation(AnimationUtils.loadAnimation(getHome(), R.anim.pro_anim));
			((TextView)v.findViewById(R.id.textpro)).setText(getString(R.string.lbl_share1));
			v.findViewById(R.id.pro).setVisibility(View.VISIBLE);
			v.findViewById(R.id.pro).setOnClickListener(new FacebookShareClickListener(this));

		}

	}

	public void setupProfileShare(View v) {

		// Same as the share prompt, but gated on the like flag.
		if (ProVersionChecker.isProInstalled(getActivity()) || AppPreferences.getLikeFb(getActivity())) {

			v.findViewById(R.id.pro).setVisibility(View.GONE);

		} else {

			v.findViewById(R.id.iconPro).setAnimation(AnimationUtils.loadAnimation(getHome(), R.anim.pro_anim));
			v.findViewById(R.id.pro).setVisibility(View.VISIBLE);
			((TextView)v.findViewById(R.id.textpro)).setText(getString(R.string.lbl_share2));
			v.findViewById(R.id.pro).setOnClickListener(new FacebookProfileClickListener(this));

		}

	}

	/**
	 * Start destroy animation
	 */
	public void startDeleteAnimation() {
		cardLayout.setBackgroundResource(R.drawable.card_deleting_bck);
		// deleting stops closeCard from re-adding a pinned card during the delete animation.
		deleting = true;

		cardLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.delete_anim));
	}

	/**
	 * Resize the {@link LinearLayout} that contains the call a pro prompt to fill all the card.
	 */
	public void resizeToCard() {

		ViewGroup.LayoutParams params = this.getView().findViewById(R.id.pro).getLayoutParams();
		// The card is measured with no constraints, so the prompt takes the card's natural height.
		cardLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));
        params.height = cardLayout.getMeasuredHeight();
		this.getView().findViewById(R.id.pro).setLayoutParams(params);
	}

    /**
     * Used to receive information about widget configuration and retrieve it's ID.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only RESULT_OK continues the pick then create flow.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == R.id.REQUEST_PICK_APPWIDGET) {
				configureWidget(data);
			} else if (requestCode == R.id.REQUEST_CREATE_APPWIDGET) {
				createWidget(data);
			}
		} else if (resultCode == Activity.RESULT_CANCELED && data != null) {
			// A cancelled pick or configure releases the allocated widget id from the host. A
			// cancel without data releases nothing.
			int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
			if (appWidgetId != -1) {
				getHome().appWidgetHost.deleteAppWidgetId(appWidgetId);
			}

			 Log.e("result", "...");
		}
        Log.e("result", " " + resultCode);

	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The pro dialog and the animations are prepared before super.onCreate.
        initProDialog();

        /* load the animations related to this card */
        try {
            hideAnim = AnimationUtils.loadAnimation(getActivity(), AppPreferences.getExitAnim(getActivity()));
            showAnim = AnimationUtils.loadAnimation(getActivity(), AppPreferences.getEnterAnim(getActivity()));
            fadeInAnim =  AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            fadeOutAnim =  AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        } catch (Exception e) {
            // On failure, hideAnim and showAnim get the default exit and enter animations.
            hideAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            showAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left_up_anim);
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Subclasses must set layoutRes before calling this.
		View view = inflater.inflate(layoutRes, container, false);

        /* set the card background according to user preference */
        cardLayout = (RelativeLayout) view.findViewById(R.id.card);
        cardLayout.setBackgroundResource(AppPreferences.getBckCard(getActivity()));

        /* find the app grid and the widget container */
        gridView = view.findViewById(R.id.gridView1);
        widgetContainer = (LinearLayout) view.findViewById(R.id.widget);

        /* setup the hint bar*/
		setupHint(view);

        /* setup the card action gestures, the card can be swipe right or left using the
         * SwipeDismissListener.
         */
		touchListener = new com.obnedex.home.utils.SwipeDismissListener(cardLayout, null, new CardDismissCallback(this));
        cardLayout.setOnClickListener(new ResetBackgroundClickListener(this));
        cardLayout.setOnTouchListener(touchListener);
        // Long click toggling is wired only when the subclass enables it and clearOnRefresh is
        // false.
        if (longClickEnabled && getHome().clearOnRefresh==false) {
            cardLayout.setOnLongClickListener(new LongClickToggleListener(this));
        }
        // The swipe listener is also set on the widget container, so swipes work over a hosted
        // widget.
        if (widgetContainer != null)
            widgetContainer.setOnTouchListener(touchListener);

        /* setup the skip button to exit the tutorial */
		TextView skip = (TextView) view.findViewById(R.id.skip);

		// The skip listener is attached even while the button is hidden.
		if (skip != null) {
			if (showSkip) {
				skip.setVisibility(View.VISIBLE);
			}else {
                skip.setVisibility(View.GONE);
            }

            /* setup the skip event handler for the tutorial */
            skip.setOnClickListener(new ApplyClickListener(this));
		}

		return view;

	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {

		if (dismissed == false) {
			try {
				// getView() can be null by now. The exception is logged and stopping continues.
				this.getView().startAnimation(hideAnim);
			} catch (Exception e) {
				Log.w("destroy view", "impossible to destroy view");
			}
		}
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The show animation plays each time the view is created.
		view.startAnimation(showAnim);

		super.onViewCreated(view, savedInstanceState);
	}

}
