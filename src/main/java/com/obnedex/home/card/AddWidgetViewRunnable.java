package com.obnedex.home.card;

import android.appwidget.AppWidgetHostView;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;

/**
 * Adds a widget view to the card once run, and fills the whole container.
 */
class AddWidgetViewRunnable implements Runnable {
    final BaseCardFragment fragment;
    private final AppWidgetHostView widgetView;

    AddWidgetViewRunnable(BaseCardFragment fragment, AppWidgetHostView widgetView) {
        this.fragment = fragment;
        this.widgetView = widgetView;
    }

    @Override
    public void run() {
        try {
            this.fragment.widgetContainer.addView(this.widgetView);
            this.fragment.widgetContainer.setVisibility(0);
            // Read after addView, which supplies default params if the view had none. -1 is
            // MATCH_PARENT.
            ViewGroup.LayoutParams layoutParams = this.widgetView.getLayoutParams();
            layoutParams.height = -1;
            layoutParams.width = -1;
            this.widgetView.setLayoutParams(layoutParams);
            this.fragment.widgetContainer.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.fade_in));
        } catch (Exception e) {
            // Failures are only printed; the container may already be visible.
            e.printStackTrace();
        }

    }
}
