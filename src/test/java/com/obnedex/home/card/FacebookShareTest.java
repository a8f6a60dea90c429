/*
 * Robolectric tests for the share and like prompts that settings cards show under R.id.pro. Each
 * test opens a settings drawer row with ProTrialTest's helpers, clicks the prompt, and checks the
 * started intent, the flag stored in AppPreferences and whether the prompt stays visible. The
 * share flag is set only after an OK result is fed back through receiveResult, while the like flag
 * is set by the click alone.
 */
package com.obnedex.home.card;

import static com.obnedex.home.card.ProTrialTest.find;
import static com.obnedex.home.card.ProTrialTest.openSettingsRow;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.cardsettings.BackgroundPickerCard;
import com.obnedex.home.cardsettings.LayoutChoiceFragment;
import com.obnedex.home.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookShareTest {

    /**
     * Finds the first attached fragment of the given card class and returns its prompt view. It
     * throws a NullPointerException if no such card is attached, so callers must open the matching
     * settings row first.
     */
    static View prompt(Home home, Class<? extends BaseCardFragment> card) {
        return find(home, card).getView().findViewById(R.id.pro);
    }

    @Test
    public void completedShareRemovesTheSharePrompt() {
        Home home = Homes.start();
        openSettingsRow(home, 2);
        View pro = prompt(home, BackgroundPickerCard.class);
        assertEquals(View.VISIBLE, pro.getVisibility());
        assertEquals(home.getString(R.string.lbl_share1), ((TextView) pro.findViewById(R.id.textpro)).getText().toString());

        pro.performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.obnedex.home"));
        // Only a RESULT_OK result for this same share intent marks the share as done. The
        // cancelled test feeds RESULT_CANCELED with null data and expects the flag to stay false
        // and the prompt to stay visible.
        shadowOf(home).receiveResult(share, Activity.RESULT_OK, new Intent());

        assertTrue(AppPreferences.getShareFb(home));
        // The prompt is fetched again from the fragment, so the check reads the card's current
        // view after the result has been handled.
        assertEquals(View.GONE, prompt(home, BackgroundPickerCard.class).getVisibility());
    }

    @Test
    public void cancelledShareKeepsThePrompt() {
        Home home = Homes.start();
        openSettingsRow(home, 2);
        prompt(home, BackgroundPickerCard.class).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertFalse(AppPreferences.getShareFb(home));
        assertEquals(View.VISIBLE, prompt(home, BackgroundPickerCard.class).getVisibility());
    }

    @Test
    public void likePromptOpensTheFacebookProfile() {
        Home home = Homes.start();
        openSettingsRow(home, 3);
        View pro = prompt(home, LayoutChoiceFragment.class);
        assertEquals(home.getString(R.string.lbl_share2), ((TextView) pro.findViewById(R.id.textpro)).getText().toString());

        pro.performClick();
        // No result is fed back here, because the like flag is expected as soon as the click
        // starts the fb profile intent.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("fb://profile/"));
        assertTrue(AppPreferences.getLikeFb(home));
    }

    @Test
    public void shareAndLikeShowAnErrorWhenNothingCanOpenThem() {
        Home home = Homes.start();
        // With activity checking on, starting an intent that no activity resolves fails. Both
        // prompts must then show the share error toast and leave their flags false.
        shadowOf(home.getApplication()).checkActivities(true);
        openSettingsRow(home, 2);
        prompt(home, BackgroundPickerCard.class).performClick();
        assertEquals(home.getString(R.string.msg_error_share), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getShareFb(home));

        // The toast is reset so the second assertion cannot pass on the toast left over from the
        // share attempt.
        ShadowToast.reset();
        openSettingsRow(home, 3);
        prompt(home, LayoutChoiceFragment.class).performClick();
        assertEquals(home.getString(R.string.msg_error_share), ShadowToast.getTextOfLatestToast());
        assertFalse(AppPreferences.getLikeFb(home));
    }
}
