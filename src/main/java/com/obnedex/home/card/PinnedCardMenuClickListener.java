/*
 * Handles taps on the pinned-card menu in the drawer settings. Positions 1 to 6 each open a fixed
 * group of settings cards, and position 7 opens the store listing. Home.clearFragments runs before
 * anything else. Each card is added to R.id.frame in its own committed transaction under the
 * back-stack name "pinnedCard", so the cards stack in the order they are added. Whatever the
 * position, the right drawer closes at the end.
 */
package com.obnedex.home.card;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.obnedex.home.R;
import com.obnedex.home.cards.ChangelogCardFragment;
import com.obnedex.home.cardsettings.ActionBarShortcutCard;
import com.obnedex.home.cardsettings.ActionBarToggleCard;
import com.obnedex.home.cardsettings.AnimationCard;
import com.obnedex.home.cardsettings.AnimationOutCard;
import com.obnedex.home.cardsettings.AppDrawerCard;
import com.obnedex.home.cardsettings.BackgroundPickerCard;
import com.obnedex.home.cardsettings.ClockDisplayFragment;
import com.obnedex.home.cardsettings.FontPickerFragment;
import com.obnedex.home.cardsettings.LayoutChoiceFragment;
import com.obnedex.home.cardsettings.ShortcutsFragment;
import com.obnedex.home.cardsettings.TimeFormatFragment;
import com.obnedex.home.cardsettings.TypefaceCard;
import com.obnedex.home.cardsettings.VisibilityPreviewFragment;
import com.obnedex.home.cardsettings.VisibilityToggleCard;

class PinnedCardMenuClickListener implements AdapterView.OnItemClickListener {
    final DrawerSettingsFragment owner;

    PinnedCardMenuClickListener(DrawerSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing runs for every position, including 0 and any value above 7. No case matches
        // those, so they only clear fragments and close the drawer.
        owner.getHome().clearFragments();
        switch (position) {
            case 1:
                // Each card has its own back-stack entry, so pressing back removes the cards one
                // at a time, newest first.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new ActionBarToggleCard())
                        .addToBackStack("pinnedCard").commit();
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new AppDrawerCard())
                        .addToBackStack("pinnedCard").commit();
                break;
            case 2:
                // Five appearance cards, added in this order: visibility, background, typeface,
                // animation in and animation out.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new VisibilityToggleCard())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new BackgroundPickerCard())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new TypefaceCard())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new AnimationCard())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new AnimationOutCard())
                        .addToBackStack("pinnedCard").commit();
                break;
            case 3:
                // Three cards: font picker, layout choice and visibility preview.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new FontPickerFragment())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new LayoutChoiceFragment())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new VisibilityPreviewFragment())
                        .addToBackStack("pinnedCard").commit();
                break;
            case 4:
                // Two clock cards: time format and then clock display.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new TimeFormatFragment())
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new ClockDisplayFragment())
                        .addToBackStack("pinnedCard").commit();
                break;
            case 5:
                // Both shortcut cards get the same tag "shortcut", so a lookup by that tag matches
                // both and returns only one of them.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new ActionBarShortcutCard(), "shortcut")
                        .addToBackStack("pinnedCard").commit();

                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new ShortcutsFragment(), "shortcut")
                        .addToBackStack("pinnedCard").commit();
                break;
            case 6:
                // Only this card carries the "changelog" tag.
                owner.getFragmentManager().beginTransaction()
                        .add(R.id.frame, new ChangelogCardFragment(), "changelog")
                        .addToBackStack("pinnedCard").commit();
                break;
            case 7:
                try {
                    // Both URIs name the listing by this app's own package name. The market:
                    // scheme needs an installed store app. When none can handle it, startActivity
                    // throws ActivityNotFoundException and the catch opens the same listing over
                    // http.
                    owner.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + owner.getActivity().getPackageName())));
                } catch (ActivityNotFoundException ignored) {
                    // Fall back to the web store when no market app is installed
                    owner.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + owner.getActivity().getPackageName())));
                }
                // Only this case restores drawers and cards; it adds no card to the frame.
                owner.getHome().restoreDrawersAndCards();
                break;
        }
        // Runs after every position, so the right drawer closes even when nothing was opened.
        owner.getHome().drawerLayout.closeDrawer(Gravity.RIGHT);
    }
}
