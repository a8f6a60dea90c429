/*
 * Adds an app widget's host view to a card fragment's widget container, shows the container,
 * stretches the widget to fill it and fades the container in. Any exception during these steps is
 * printed and otherwise ignored, which leaves the card without its widget.
 */
package com.obnedex.home.card;

import android.appwidget.AppWidgetHostView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.obnedex.home.R;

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
            this.fragment.widgetContainer.setVisibility(View.VISIBLE);
            // Read after addView, which supplies default params if the view had none.
            ViewGroup.LayoutParams layoutParams = this.widgetView.getLayoutParams();
            // Both dimensions become MATCH_PARENT, and setLayoutParams re-applies them so the
            // widget is laid out again at the container's full size.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.widgetView.setLayoutParams(layoutParams);
            this.fragment.widgetContainer.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.fade_in));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
