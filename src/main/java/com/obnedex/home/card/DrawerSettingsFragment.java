/*
 * Drives the right drawer, whose single ListView shows in turn a profiles tab (1), a cards tab (2)
 * and a specials tab (3), plus a settings menu and a card picker. Each view refills its backing
 * list, padded with null at the start and end, then installs a new adapter and item listeners and
 * clears or sets the long-click listener. onCreateView finds the views, wires the three tab
 * buttons and opens the cards tab. Opening the cards tab also fills specialCards for the specials
 * tab.
 */
package com.obnedex.home.card;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DrawerSettingsFragment extends HomeFragment {

	/**
	 * Settings menu labels, with null at both ends like the other backing lists.
	 */
	String[] drawerTitles;
	private View specialsSelector;
	private View profilesText;
	private View specialText;
	/**
	 * Preference maps of regular cards. Null entries are padding.
	 */
	List<Map> cards = new ArrayList();
	/**
	 * Preference maps of special cards. Only showCardsTab fills this list.
	 */
	List<Map> specialCards = new ArrayList();
	ImageButton cardsButton;
	private View profilesSelector;
	ListView listView;
	/**
	 * Read from the default preferences in onCreateView. ProfileDeletedCallback sets it to null
	 * when the active profile is deleted.
	 */
	String activeProfile;
	private View cardsText;
	private View cardsSelector;
	Animation fadeOut;
	Animation fadeIn;
	boolean flag = false;
	List<String> profileNames = new ArrayList();
	ImageButton profilesButton;
	ImageButton specialsButton;
	/**
	 * Tab shown at start. showTab picks its animations from this value and the requested tab.
	 */
	int currentTab = 2;
	LinearLayout controls;
	/**
	 * Runs after a profile is deleted. It clears activeProfile if the deleted profile was active
	 * and shows the profiles tab again.
	 */
	BooleanCallback profileListener = new ProfileDeletedCallback(this);
	/**
	 * updateHint does nothing while this is null.
	 */
	View hintView;

	/**
	 * Shows exactly one selector and picks fade animations from the pair (tab, currentTab). A pair
	 * with no branch, such as tab 1 while currentTab is 1, changes nothing.
	 */
	private void showTab(int tab) {
		if(tab == 1 && this.currentTab == 2) {
			this.profilesSelector.setVisibility(View.VISIBLE);
			this.cardsSelector.setVisibility(View.INVISIBLE);
			this.specialsSelector.setVisibility(View.INVISIBLE);
			this.profilesText.startAnimation(this.fadeIn);
			this.profilesText.setVisibility(View.VISIBLE);
			this.cardsText.startAnimation(this.fadeOut);
			this.cardsText.setVisibility(View.INVISIBLE);
			this.specialText.setVisibility(View.INVISIBLE);
		} else if(tab == 2 && this.currentTab == 2) {
			this.profilesSelector.setVisibility(View.INVISIBLE);
			this.cardsSelector.setVisibility(View.VISIBLE);
			this.specialsSelector.setVisibility(View.INVISIBLE);
			this.profilesText.setVisibility(View.INVISIBLE);
			this.cardsText.startAnimation(this.fadeIn);
			this.cardsText.setVisibility(View.VISIBLE);
			this.specialText.setVisibility(View.INVISIBLE);
		} else if(tab == 3 && this.currentTab == 2) {
			this.profilesSelector.setVisibility(View.INVISIBLE);
			this.cardsSelector.setVisibility(View.INVISIBLE);
			this.specialsSelector.setVisibility(View.VISIBLE);
			this.profilesText.setVisibility(View.INVISIBLE);
			this.cardsText.startAnimation(this.fadeOut);
			this.cardsText.setVisibility(View.INVISIBLE);
			this.specialText.startAnimation(this.fadeIn);
			this.specialText.setVisibility(View.VISIBLE);
		} else if(tab == 2 && this.currentTab == 1) {
			this.profilesSelector.setVisibility(View.INVISIBLE);
			this.cardsSelector.setVisibility(View.VISIBLE);
			this.specialsSelector.setVisibility(View.INVISIBLE);
			this.profilesText.startAnimation(this.fadeOut);
			this.profilesText.setVisibility(View.INVISIBLE);
			this.cardsText.startAnimation(this.fadeIn);
			this.cardsText.setVisibility(View.VISIBLE);
			this.specialText.setVisibility(View.INVISIBLE);
		} else if(tab == 3 && this.currentTab == 1) {
			this.profilesSelector.setVisibility(View.INVISIBLE);
			this.cardsSelector.setVisibility(View.INVISIBLE);
			this.specialsSelector.setVisibility(View.VISIBLE);
			this.profilesText.startAnimation(this.fadeIn);
			this.profilesText.setVisibility(View.INVISIBLE);
			this.cardsText.setVisibility(View.INVISIBLE);
			this.specialText.startAnimation(this.fadeOut);
			this.specialText.setVisibility(View.VISIBLE);
		} else if(tab == 1 && this.currentTab == 3) {
			this.profilesSelector.setVisibility(View.VISIBLE);
			this.cardsSelector.setVisibility(View.INVISIBLE);
			this.specialsSelector.setVisibility(View.INVISIBLE);
			this.profilesText.startAnimation(this.fadeIn);
			this.profilesText.setVisibility(View.VISIBLE);
			this.cardsText.setVisibility(View.INVISIBLE);
			this.specialText.startAnimation(this.fadeOut);
			this.specialText.setVisibility(View.INVISIBLE);
		} else if(tab == 2 && this.currentTab == 3) {
			this.profilesSelector.setVisibility(View.INVISIBLE);
			this.cardsSelector.setVisibility(View.VISIBLE);
			this.specialsSelector.setVisibility(View.INVISIBLE);
			this.profilesText.setVisibility(View.INVISIBLE);
			this.cardsText.startAnimation(this.fadeIn);
			this.cardsText.setVisibility(View.VISIBLE);
			this.specialText.startAnimation(this.fadeOut);
			this.specialText.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Hides the hint once the hint2 preference is set. Otherwise it shows the hint and lets a tap
	 * dismiss it through HidePanelClickListener.
	 */
	final void updateHint() {
		if(this.hintView != null) {
			if(AppPreferences.getHint2(this.getHome())) {
				this.hintView.setVisibility(View.GONE);
			} else {
				this.hintView.setVisibility(View.VISIBLE);
				this.hintView.setOnClickListener(new HidePanelClickListener(this));
			}
		}

	}

	/**
	 * Does not rebuild specialCards. It shows whatever the last showCardsTab collected.
	 */
	final void showSpecialsTab() {
		this.showTab(3);
		this.setSpecialCardsAdapter();
	}

	/**
	 * Rebuilds both cards and specialCards from the stored card map (card name to Boolean) and
	 * shows the regular ones.
	 */
	final void showCardsTab() {
		this.showTab(2);
		this.cards.clear();
		this.specialCards.clear();
		this.cards.add(null);
		this.specialCards.add(null);
		Map cardsMap = AppPreferences.getCards(this.getHome());
		Iterator iterator = cardsMap.keySet().iterator();

		while(true) {
			while(iterator.hasNext()) {
				String cardName = (String)iterator.next();
				Map profileMap = AppPreferences.getCardPrefs(this.getHome(), cardName);
				// This local variable is read from AppPreferences for each card and shadows the
				// activeProfile field.
				String activeProfile = AppPreferences.getActiveProfile(this.getActivity());
				// with an active profile, only cards outside that profile are listed
				if(activeProfile != null) {
					if(!this.getHome().cardIds.contains(cardName)) {
						// A card goes into specialCards when its own preferences file has
						// isSpecial set.
						if(!this.getHome().getSharedPreferences(cardName, Context.MODE_PRIVATE).getBoolean("isSpecial", false)) {
							this.cards.add(profileMap);
						} else {
							this.specialCards.add(profileMap);
						}
					}
				} else if(!((Boolean)cardsMap.get(cardName)).booleanValue()) {
					if(!this.getHome().getSharedPreferences(cardName, Context.MODE_PRIVATE).getBoolean("isSpecial", false)) {
						this.cards.add(profileMap);
					} else {
						this.specialCards.add(profileMap);
					}
				}
			}

			this.cards.add(null);
			this.specialCards.add(null);
			// With no cards, [null, null] gets a third null so position 1 can show the empty row.
			// specialCards gets no third null.
			if(this.cards.size() == 2) {
				this.cards.add(null);
			}

			this.setCardsAdapter();
			return;
		}
	}

	/**
	 * Lists profile names from AppPreferences between two nulls. With no profiles the list is
	 * [null, null, null], the same empty layout the other tabs use.
	 */
	final void showProfilesTab() {
		this.showTab(1);
		this.profileNames.clear();
		this.profileNames.add(null);
		Iterator iterator = AppPreferences.getProfiles(this.getActivity()).keySet().iterator();

		while(iterator.hasNext()) {
			String profileName = (String)iterator.next();
			this.profileNames.add(profileName);
		}

		this.profileNames.add(null);
		if(this.profileNames.size() == 2) {
			this.profileNames.add(null);
		}

		// Taps and long presses on profiles go to ProfileItemClickListener and
		// ProfileItemLongClickListener.
		this.listView.setAdapter(new ProfileListAdapter(this));
		this.listView.setOnItemClickListener(new ProfileItemClickListener(this));
		this.listView.setOnItemLongClickListener(new ProfileItemLongClickListener(this));
	}

	/**
	 * The long-click listener is cleared so the profiles tab's handler does not carry over.
	 */
	public void setSpecialCardsAdapter() {
		this.listView.setAdapter(new CardListAdapter(this, this.specialCards));
		this.listView.setOnItemClickListener(new TemplateItemClickListener(this));
		this.listView.setOnItemLongClickListener(null);
	}

	public void setCardsAdapter() {
		this.listView.setAdapter(new CardListAdapter(this, this.cards));
		this.listView.setOnItemClickListener(new CardItemClickListener(this));
		this.listView.setOnItemLongClickListener(null);
	}

	/**
	 * Hides the tab controls and lists the settings menu, with PinnedCardMenuClickListener
	 * handling taps.
	 */
	public void showSettingsList() {
		this.controls.setVisibility(View.GONE);
		this.listView.setAdapter(new StringArrayAdapter(this));
		this.listView.setOnItemClickListener(new PinnedCardMenuClickListener(this));
		this.listView.setOnItemLongClickListener(null);
	}

	/**
	 * Hides the tab controls and lists every stored card, whatever its profile, for
	 * AddProfileItemClickListener to handle. Unlike the tabs, an empty result stays [null, null]
	 * with no third entry.
	 */
	public void showCardList() {
		this.controls.setVisibility(View.GONE);
		this.cards.clear();
		this.cards.add(null);
		Iterator iterator = AppPreferences.getCards(this.getHome()).keySet().iterator();

		while(iterator.hasNext()) {
			String cardName = (String)iterator.next();
			Map cardPrefs = AppPreferences.getCardPrefs(this.getHome(), cardName);
			this.cards.add(cardPrefs);
		}

		this.cards.add(null);
		this.listView.setAdapter(new CardListAdapter(this, this.cards));
		this.listView.setOnItemClickListener(new AddProfileItemClickListener(this));
		this.listView.setOnItemLongClickListener(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.right_drawer, null);
		// Seven setting labels between null padding entries.
		this.drawerTitles = new String[]{null, this.getString(R.string.setting1), this.getString(R.string.setting2), this.getString(R.string.setting3), this.getString(R.string.setting4), this.getString(R.string.setting5), this.getString(R.string.setting7), this.getString(R.string.setting6), null};
		this.fadeOut = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_out);
		this.fadeIn = AnimationUtils.loadAnimation(this.getActivity(), android.R.anim.fade_in);
		this.profilesSelector = view.findViewById(R.id.sel1);
		this.cardsSelector = view.findViewById(R.id.sel2);
		this.specialsSelector = view.findViewById(R.id.sel3);
		this.profilesText = view.findViewById(R.id.txprofile);
		this.cardsText = view.findViewById(R.id.txcards);
		this.specialText = view.findViewById(R.id.txspecial);
		this.activeProfile = PreferenceManager.getDefaultSharedPreferences(this.getActivity()).getString("activeProfile", null);
		this.listView = (ListView)view.findViewById(R.id.listView1);
		this.listView.setVerticalFadingEdgeEnabled(true);
		this.controls = (LinearLayout)view.findViewById(R.id.controls);
		this.profilesButton = (ImageButton)view.findViewById(R.id.profiles);
		this.cardsButton = (ImageButton)view.findViewById(R.id.cards);
		this.specialsButton = (ImageButton)view.findViewById(R.id.specials);
		this.hintView = view.findViewById(R.id.hint);
		this.profilesButton.setOnClickListener(new AnimateOpenClickListener(this));
		this.cardsButton.setOnClickListener(new AnimateHelpClickListener(this));
		this.specialsButton.setOnClickListener(new AnimateFooterClickListener(this));
		// Opens on the cards tab, which matches currentTab's initial value of 2 and fills
		// specialCards for the specials tab.
		this.showCardsTab();
		return view;
	}

}
