// Stand-in for the Facebook SDK's share API: the share dialog builder.
package com.facebook.widget;

import android.app.Activity;

/**
 * Builds a {@link FacebookDialog}: a(name), b(description) and c(link) set its parts, a()
 * builds it.
 */
public class e {

    private final Activity activity;
    private String name;
    private String description;
    private String link;

    public e(Activity activity) {
        this.activity = activity;
    }

    /**
     * The shared item's name, sent as the subject.
     */
    public e a(String name) {
        this.name = name;
        return this;
    }

    public e b(String description) {
        this.description = description;
        return this;
    }

    public e c(String link) {
        this.link = link;
        return this;
    }

    public FacebookDialog a() {
        return new FacebookDialog(activity, name, description, link);
    }
}
