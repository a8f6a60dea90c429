package com.obnedex.home.card;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obnedex.home.Home;
import com.obnedex.home.R;
import com.obnedex.home.utils.AppModel;
import com.obnedex.home.utils.ProVersionChecker;
import com.obnedex.home.utils.TrialManager;

/**
 * Shows an app's icon and label with three actions: open it, uninstall it, or add one of its
 * widgets as a widget card.
 */
public class AppInfoDialog extends PlainDialogFragment {

    /**
     * The app this dialog is about
     */
    AppModel app;

    public static AppInfoDialog newInstance(AppModel app) {
        AppInfoDialog f = new AppInfoDialog();
        f.app = app;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_app_info, container, false);
        ((ImageView) v.findViewById(R.id.dlg_icon)).setImageDrawable(app.getIcon());
        ((TextView) v.findViewById(R.id.dlg_title)).setText(app.getLabel());

        v.findViewById(R.id.dlg_open).setOnClickListener(new ShortcutClickListener(this));
        v.findViewById(R.id.dlg_uninstall).setOnClickListener(new CancelClickListener(this));
        v.findViewById(R.id.dlg_add_widget).setOnClickListener(new AddWidgetClickListener(this));
        return v;
    }

    /**
     * Asks the system to uninstall the package; the system asks the user to confirm.
     */
    public void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Binds the app's first widget and opens the card editor on it, where the user saves the
     * card; when binding is not yet allowed, the system asks the user first. Without pro or an
     * active trial it shows the pro dialog instead. Throws when the app has no widget.
     */
    public void addWidget() {
        if (!(ProVersionChecker.isProInstalled(getActivity()) || TrialManager.isTrialActive(getActivity()))) {
            CardDialog.newInstance().show(getFragmentManager(), "dialogPro");
            return;
        }

        Home home = (Home) getActivity();
        AppWidgetProviderInfo info = null;
        for (AppWidgetProviderInfo provider : home.appWidgetManager.getInstalledProviders()) {
            if (provider.provider.getPackageName().equals(app.getPackageName())) {
                info = provider;
                break;
            }
        }
        if (info == null)
            throw new IllegalStateException("No widget in " + app.getPackageName());

        if (home.appWidgetHost == null)
            home.appWidgetHost = new AppWidgetHost(home, R.id.APPWIDGET_HOST_ID);
        int id = home.appWidgetHost.allocateAppWidgetId();
        if (home.appWidgetManager.bindAppWidgetIdIfAllowed(id, info.provider))
            home.openWidgetEditor(id, app.getLabel());
        else
            home.askToBindWidget(id, info.provider, app.getLabel());
    }
}
