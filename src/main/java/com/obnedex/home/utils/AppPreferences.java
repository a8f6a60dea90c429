/*
 * Reads and writes app settings through Android SharedPreferences; every method is static and
 * takes a Context. Most single values live in the default preferences file, usually with a getter
 * that supplies a fixed fallback and a setter that commits synchronously. Cards use two layers:
 * the file named cards maps each card id to a visibility boolean, and a separate file named after
 * that card id holds the card's own fields, which addCard, addWidgetCard and removeCard edit
 * together. Profile values are string pairs in a file named profile. Each key is repeated as a
 * literal in its getter and setter, so renaming a key means changing both.
 */
package com.obnedex.home.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.obnedex.home.R;

import java.util.Map;

/**
 * Holds no state; each call looks the preferences file up again, so a value written by one method
 * is seen by the next call once commit has returned.
 */
public class AppPreferences {
	//PREFERENCES AND PROFILE METHODS
	public static Boolean getTrialExp(Context context){
		// Reads false until setTrialExp runs; TrialManager.expireTrialIfDue sets it once the
		// stored expiry has passed, and clearTrialExp turns it off again.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("trialExp", false);
	}
	
	public static void setTrialUsed(Context context){
		// One-way flag: no method here writes trialUsed back to false, so after
		// TrialManager.startTrial sets it getTrialUsed stays true for as long as the app data
		// exists.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trialUsed", true);
		editor.commit();
	}
	
	public static Boolean getTrialUsed(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("trialUsed", false);
	}
	
	public static void setTrialDec(Context context){
		// Like trialUsed, trialDec can only be switched on here, and getTrialDec reads false until
		// then.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trialDec", true);
		editor.commit();
	}
	
	public static Boolean getTrialDec(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("trialDec", false);
	}
	
	public static int getCardShake(Context context){
		// Reads 0 when unset; setCardShake writes the fixed value 280389 and clearCardShake writes
		// 0, and TrialManager.isTrialActive counts the trial as active only while this equals
		// 280389.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("cardShake", 0);
	}
	
	public static void setTutorial(Context context){
		// The tutorial, tutorial2 and tutorialP flags, like hint1, hint2, hint3 and hintP further
		// down, start false and can only be flipped to true, so each marks something that happens
		// once.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("tutorial", true);
		editor.commit();
	}
	
	public static Boolean getTutorial(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("tutorial", false);
	}
	
	public static void setTutorial2(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("tutorial2", true);
		editor.commit();
	}
	
	public static Boolean getTutorial2(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("tutorial2", false);
	}
	
	public static void setTutorialP(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("tutorialP", true);
		editor.commit();
	}
	
	public static Boolean getTutorialP(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("tutorialP", false);
	}
		
	public static String getTime(Context context){
		// Falls back to the literal pattern HH:mm rather than null, so callers get a non-null
		// string until a value is stored with setTime.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("time", "HH:mm");
	}
	
	public static String getList(Context context){
		// Returns null when nothing was stored, so callers must handle null; getActiveProfile and
		// getShortcut below behave the same way.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("list", null);
	}
	
	public static String getActiveProfile(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("activeProfile", null);
	}
	
	public static String getShortcut(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("shortcut", null);
	}
	
	public static String getAppFont(Context context){
		// Defaults to the font family name sans-serif-light, and getAppFontStyle below defaults to
		// 1 until setAppFontStyle writes another int.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getString("appfont", "sans-serif-light");
	}
	
	public static int getAppFontStyle(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("appfontstyle", 1);
	}
	
	public static Boolean getTimeVisibility(Context context){
		// Time and date visibility default to true, while play, search and wall visibility default
		// to false, so before any setter runs the first two read as on and the other three as off.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("time_visibility", true);
	}
	
	public static Boolean getFull(Context context){
		// Reads false until setFull stores a value, which unlike the one-way flags can be turned
		// back off.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("full", false);
	}
	
	public static Boolean getDateVisibility(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("date_visibility", true);
	}
	
	public static Boolean getPlayVisibility(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("play_visibility", false);
	}
	
	public static Boolean getSearchVisibility(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("search_visibility", false);
	}
	
	public static Boolean getWallVisibility(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("wall_visibility", false);
	}
	
	public static int getNumCol(Context context){
		// Defaults to 2 columns; setNumCol stores any int unchecked, so range checks belong to the
		// caller.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("numCol", 2);
	}
	
	public static Boolean getAppName(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("appname", true);
	}
	/**
	 * Returns every entry of the cards file, keyed by card id with the visibility boolean written
	 * by addCard or addWidgetCard; the Map is raw, so callers cast the values themselves.
	 */
	public static Map getCards(Context context){
		SharedPreferences prefs = context.getSharedPreferences("cards", Context.MODE_PRIVATE);
		return prefs.getAll();
	}
	
	public static void setBckCard(Context context, int resId){
		// Stores the given int under bckCard; getBckCard falls back to R.drawable.card_bck_2 when
		// nothing was stored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("bckCard", resId);
		editor.commit();
	}
	
	public static void setExpDate(Context context, long date){
		// Stores an absolute time in milliseconds; TrialManager.startTrial passes the current time
		// plus 72 hours, and getExpDate returns 0 when nothing was stored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putLong("expDate", date);
		editor.commit();
	}
	
	public static void setTimeVisibility(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("time_visibility", on);
		editor.commit();
	}
	
	public static void removeCard(Context context, String cardName){
		// Removes the card in two commits: first its visibility entry from the cards file, then
		// every key in the per-card file named cardName, which is left empty rather than deleted.
		context.getSharedPreferences("cards", Context.MODE_PRIVATE).edit().remove(cardName).commit();
		context.getSharedPreferences(cardName, Context.MODE_PRIVATE).edit().clear().commit();
	}
	
	//SHARED PREFERENCES
	public static void setProfileValue(Context context, String key, String value){
		// Writes into the profile file, not the default one; getProfileValue, getProfiles and
		// removeProfile read and edit that same file.
		SharedPreferences.Editor editor = context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	public static void addWidgetCard(Context context, String title, String cardId,  boolean visible, boolean special, int height){
		// Registers a widget card like addCard does, but takes the title from the caller, sets
		// isWidget to true and stores a height; the cards entry is committed before any per-card
		// field is written.
		SharedPreferences.Editor editor = context.getSharedPreferences("cards", Context.MODE_PRIVATE).edit();
		editor.putBoolean(cardId, visible);
		editor.commit();
		// The editor variable is reused for the per-card file, which is named after cardId so that
		// getCardPrefs and removeCard can find it by the same id.
		editor = context.getSharedPreferences(cardId, Context.MODE_PRIVATE).edit();
		editor.putString("title", title);
		editor.putString("cardid", cardId);
		editor.putBoolean("isSpecial", special);
		editor.putBoolean("isWidget", true);
		editor.putInt("height", height);
		// Every new card starts with the int android.R.color.holo_blue_bright stored under color;
		// addCard does the same.
		editor.putInt("color", android.R.color.holo_blue_bright);
		editor.commit();
	}
	
	public static void addCard(Context context, String cardId, boolean visible, boolean special, Integer[] ids){
		int i=0;
		
		// The cards entry is committed first, in its own commit, before the per-card file is
		// written below.
		SharedPreferences.Editor editor = context.getSharedPreferences("cards", Context.MODE_PRIVATE).edit();
		editor.putBoolean(cardId, visible);
		editor.commit();
		editor = context.getSharedPreferences(cardId, Context.MODE_PRIVATE).edit();
		try{
			// Looks up a string whose resource name equals cardId in this package; getIdentifier
			// returns 0 when there is none, getString then throws, and the catch stores cardId
			// itself as the title. Example: a cardId of weather with no matching string gets the
			// title weather.
			editor.putString("title", context.getString(context.getResources().getIdentifier(cardId,"string",context.getPackageName())));
		}catch(Exception e){
			editor.putString("title", cardId);						
		}
		editor.putString("cardid",cardId);
		editor.putBoolean("isSpecial", special);
		editor.putInt("color", android.R.color.holo_blue_bright);
		// Each id is stored under its own decimal text as the key, so id 42 becomes key 42 with
		// value 42; a null array skips the loop, and a duplicate id just overwrites its own key.
		if(ids!=null)
			for(;i<ids.length;i++){
				editor.putInt(String.valueOf(ids[i]), ids[i]);
			}
		// One commit writes all per-card fields together, so title, cardid, isSpecial, color and
		// the ids land in a single write.
		editor.commit();
	}
	
	public static Boolean getCardName(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Defaults to true, so card names count as shown until setCardName stores false.
		return prefs.getBoolean("cardname", true);
	}
	
	public static String getIconPack(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// Falls back to the literal string nothing when no icon pack was chosen, so callers
		// compare against that text rather than checking for null.
		return prefs.getString("iconPack", "nothing");
	}

	public static void setRating(Context context){
		// One-way flag like trialUsed; getRating reads false until this runs.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("rating", true);
		editor.commit();
	}
	
	public static Boolean getRating(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("rating", false);
	}
	
	public static void incrementRefresh(Context context){
		// Reads the stored count, 0 when unset, and writes it back plus one, so a stored 4 becomes
		// 5; past Integer.MAX_VALUE the int wraps to a negative number.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("refresh", prefs.getInt("refresh", 0) + 1);
		editor.commit();
	}
	
	public static int getRefresh(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("refresh", 0);
	}
	
	public static Map getProfiles(Context context){
		// Returns all profile entries from the profile file, with each key mapped to the string
		// stored by setProfileValue.
		SharedPreferences prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
		return prefs.getAll();
	}

	public static int getBckCard(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("bckCard", R.drawable.card_bck_2);
	}

	public static Map getCardPrefs(Context context, String cardName){
		// Opens the per-card file by name; an unknown cardName yields an empty map rather than
		// null, because getSharedPreferences creates an empty file on demand.
		SharedPreferences prefs = context.getSharedPreferences(cardName, Context.MODE_PRIVATE);
		return prefs.getAll();
	}

	public static void setLayoutApp(Context context, int layout){
		// The stored int is read back by getLayoutApp, which falls back to R.layout.app when
		// nothing was stored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("layoutApp", layout);
		editor.commit();
	}
	
	public static void setFull(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("full", on);
		editor.commit();
	}
	
	public static int getLayoutApp(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("layoutApp", R.layout.app);
	}
	
	public static SharedPreferences getPrefs(Context context, String pref){
		// Returns the live SharedPreferences for any named file, letting callers read or edit
		// cards, profile or a per-card file directly instead of going through the helpers here.
		SharedPreferences prefs = context.getSharedPreferences(pref, Context.MODE_PRIVATE);
		return prefs;
	}
	
	public static void setWall(Context context, int resId){
		// Stores the given int under wall; getWall falls back to R.drawable.img16 when nothing was
		// stored.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("wall", resId);
		editor.commit();
	}
	
	public static void setDateVisibility(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("date_visibility", on);
		editor.commit();
	}
	
	public static int getWall(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("wall", R.drawable.img16);
	}
	
	public static void setEnterAnim(Context context, int anim){
		// The enter and exit animation ints are stored separately; getEnterAnim falls back to
		// R.anim.left_up_anim and getExitAnim to R.anim.fade_out.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("enteranim", anim);
		editor.commit();
	}
	
	public static void setPlayVisibility(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("play_visibility", on);
		editor.commit();
	}
	
	public static void setTime(Context context, String time){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("time", time);
		editor.commit();
	}
	
	public static int getEnterAnim(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("enteranim", R.anim.left_up_anim);
	}
	
	public static void setExitAnim(Context context, int anim){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("exitanim", anim);
		editor.commit();
	}
	
	public static void setSearchVisibility(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("search_visibility", on);
		editor.commit();
	}
	
	public static void setList(Context context, String list){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("list", list);
		editor.commit();
	}
	
	public static int getExitAnim(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getInt("exitanim", R.anim.fade_out);
	}
	
	public static void setAppFontStyle(Context context, int style){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("appfontstyle", style);
		editor.commit();
	}
	
	public static void setWallVisibility(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("wall_visibility", on);
		editor.commit();
	}
	
	public static void setShortcut(Context context, String shortcut){
		// Stores the string as given; storing null removes the key, so getShortcut then returns
		// its null fallback again.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("shortcut", shortcut);
		editor.commit();
	}
	
	public static void setShareFb(Context context){
		// shareFb and likeFb are one-way flags like trialUsed: set here, never cleared, and read
		// back as false until set.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("shareFb", true);
		editor.commit();
	}
	
	public static void setNumCol(Context context, int col){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("numCol", col);
		editor.commit();
	}
	
	public static void setAppName(Context context, Boolean on){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("appname", on);
		editor.commit();
	}
	
	public static void setAppFont(Context context, String font){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("appfont", font);
		editor.commit();
	}

	public static Boolean getShareFb(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("shareFb", false);
	}

	public static void setCardName(Context context, Boolean show){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("cardname", show);
		editor.commit();
	}

	public static void setIconPack(Context context, String iconPackName){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putString("iconPack", iconPackName);
		editor.commit();
	}

	public static void setLikeFb(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("likeFb", true);
		editor.commit();
	}

	public static void removeProfile(Context context, String profileName){
		// Removes only the key profileName from the profile file; if that key is absent the file
		// is left unchanged.
		SharedPreferences.Editor editor = context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit();
		editor.remove(profileName).commit();
	}

	public static Boolean getLikeFb(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("likeFb", false);
	}
	
	public static String getProfileValue(Context context, String key){
		// Returns null for a key that was never stored or was removed by removeProfile.
		SharedPreferences prefs = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
		return prefs.getString(key, null);
		
	}

	public static void setHint3(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("hint3", true);
		editor.commit();
	}

	public static Boolean getHint3(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hint3", false);
	}

	public static void setHint2(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("hint2", true);
		editor.commit();
	}

	public static Boolean getHint2(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hint2", false);
	}
	
	public static void setHintP(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("hintP", true);
		editor.commit();
	}

	public static Boolean getHintP(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hintP", false);
	}

	public static void setHint1(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("hint1", true);		
		editor.commit();
	}

	public static Boolean getHint1(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("hint1", false);
	}

	public static void clearCardShake(Context context){
		// Writes 0, the same value getCardShake returns when unset, which makes
		// TrialManager.isTrialActive return false.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("cardShake", 0);		
		editor.commit();
	}

	public static void setCardShake(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		// Writes the fixed value 280389 that TrialManager.isTrialActive compares against; any
		// other stored value reads as inactive.
		editor.putInt("cardShake", 280389);		
		editor.commit();
	}

	public static void clearTrial(Context context){
		// Writes false explicitly rather than removing the key, which reads the same as unset
		// because getTrial also falls back to false.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trial", false);		
		editor.commit();
	}
	
	public static void setTrial(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trial", true);		
		editor.commit();
	}

	public static Boolean getTrial(Context context){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getBoolean("trial", false);
	}

	public static Long getExpDate(Context context){
		// Returns 0 when no expiry was stored, and TrialManager.expireTrialIfDue treats 0 as no
		// trial started.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		return prefs.getLong("expDate", 0L);
	}

	public static void setTrialExp(Context context){
		// Set by TrialManager.expireTrialIfDue when the expiry passes, alongside clearing trial
		// and cardShake.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trialExp", true);		
		editor.commit();
	}

	public static void clearTrialExp(Context context){
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putBoolean("trialExp", false);		
		editor.commit();
	}
}
