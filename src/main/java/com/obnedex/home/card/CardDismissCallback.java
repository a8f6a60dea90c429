/*
 * Runs once a card fragment's view has been swiped away. If the card was marked for deletion, it
 * is removed from preferences and from the activity's card id list, and a widget card also frees
 * its widget id. Afterwards the fragment is removed and BaseCardFragment.afterDismiss runs. Each
 * stage has its own try block, so a failure in one is logged and the next still runs.
 */
package com.obnedex.home.card;

import android.util.Log;
import android.view.View;

import com.obnedex.home.R;
import com.obnedex.home.ui.MessageToast;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.DismissCallback;

class CardDismissCallback implements DismissCallback {
    final BaseCardFragment fragment;

    CardDismissCallback(BaseCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean canDismiss(Object token) {
        // Every card may be swiped away.
        return true;
    }

    @Override
    public void onDismissed(View view, Object token) {
        // The row collapses before the fragment is removed.
        view.setVisibility(View.GONE);

        try {
            if (this.fragment.deleting) {
                // Sets rightDrawerPending because the stored card list changes here.
                this.fragment.getHome().rightDrawerPending = true;
                AppPreferences.removeCard(this.fragment.getActivity(), (String)this.fragment.args.get("cardid"));
                this.fragment.getHome().cardIds.remove(this.fragment.args.get("cardid"));
                if (this.fragment.isWidget) {
                    // For widget cards, the card id is the widget id written as a string. A
                    // non-numeric id throws, which ends the deletion stage before the message is
                    // shown.
                    this.fragment.getHome().appWidgetHost.deleteAppWidgetId(Integer.valueOf((String)this.fragment.args.get("cardid")));
                    Log.i("removing widget", "removed " + this.fragment.cardId);
                }

                MessageToast.makeMessage(this.fragment.getActivity(), this.fragment.getString(R.string.msg_card_deleted)).show();
            }
        } catch (Exception e) {
            Log.w("dismiss action", "error deleting card");
        }

        try {
            this.fragment.dismissed = true;
            this.fragment.getFragmentManager().beginTransaction().remove(this.fragment).commit();
        } catch (Exception e) {
            Log.w("dismiss action", "error removing card fragment");
        }

        try {
            BaseCardFragment.afterDismiss(this.fragment);
        } catch (Exception e) {
            Log.w("dismiss action", "impossible to action after dismiss card");
        }

        this.fragment.getView().clearAnimation();
    }
}
