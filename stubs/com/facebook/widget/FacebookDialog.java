// Stand-in for the Facebook SDK's share API: the share dialog, here a plain ACTION_SEND share started for a result.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;

/**
 * A share of a name, a description and a link, built by {@link e}. a() presents it.
 */
public class FacebookDialog {

    /**
     * Request code the share activity is started with; below 65536 as Activity requires.
     */
    public static final int REQUEST_CODE = 0xface & 0xffff;

    /**
     * A share that was started and awaits its result.
     */
    public static class PendingCall {

        private final int requestCode;

        public PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    private final Activity activity;
    private final String name;
    private final String description;
    private final String link;

    FacebookDialog(Activity activity, String name, String description, String link) {
        this.activity = activity;
        this.name = name;
        this.description = description;
        this.link = link;
    }

    /**
     * Presents the share: starts an ACTION_SEND text/plain intent for a result from the activity
     * (ActivityNotFoundException when nothing can share) and returns the call to hand to
     * FacebookHelper.a.
     */
    public PendingCall a() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (name != null)
            intent.putExtra(Intent.EXTRA_SUBJECT, name);
        intent.putExtra(Intent.EXTRA_TEXT, text());
        activity.startActivityForResult(intent, REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }

    /**
     * description + " " + link, leaving out a missing part.
     */
    private String text() {
        if (description == null)
            return link != null ? link : "";
        if (link == null)
            return description;
        return description + " " + link;
    }
}
