/*
 * Tests for the icon pack setting and the action bar shortcuts. installIconPack fakes an installed
 * pack by registering a launchable theme filter and a Resources object whose lookups serve a
 * one-item appfilter. With it in place, choosing a pack gives Alpha's drawer row the pack's icon
 * while Beta keeps its own. The shortcut test adds apps through the drawer and checks that they
 * become menu items after a fresh start. Both tests reach the settings through openSettingsRow,
 * which opens the menu's settings and taps a row of the right drawer's list.
 */
package com.obnedex.home.cardsettings;

import static com.obnedex.home.card.AppDrawerTest.*;
import static com.obnedex.home.card.CardEditorTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import android.view.Gravity;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.obnedex.home.Home;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.cards.LoadingCardFragment;
import com.obnedex.home.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * assertSame checks identity, so this single shared instance proves the drawer used the pack's
     * drawable itself.
     */
    static final ColorDrawable PACK_ICON = new ColorDrawable(0xFF00FF00);

    /**
     * Installs a (launchable) GO-launcher theme. Robolectric gives another package no resources of
     * its own, so the pack's are stood in for: its appfilter maps Alpha (not Beta) to "pack_icon".
     */
    static void installIconPack(String pkg) {
        Homes.installApp(pkg, "Pack");
        // The theme action plus the DEFAULT category on pkg/.Main lets a package-manager query for
        // that action find the pack.
        IntentFilter filter = new IntentFilter("com.gau.go.launcherex.theme");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"), filter);
        Resources own = RuntimeEnvironment.getApplication().getResources();
        // Reuses the test app's assets, metrics and configuration; only the three overridden
        // lookups behave like the pack.
        ShadowPackageManager.resources.put(pkg, new Resources(own.getAssets(), own.getDisplayMetrics(), own.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String p) {
                // "appfilter" resolves to 1 and "pack_icon" to 2; any other name gives 0, the
                // value Resources returns for an unknown name.
                return name.equals("appfilter") ? 1 : name.equals("pack_icon") ? 2 : 0;
            }

            @Override
            public XmlResourceParser getXml(int id) {
                // The id is ignored, and each call parses a fresh copy of one item mapping
                // pack_icon to Alpha's component; Beta has no item.
                XmlPullParser parser = Xml.newPullParser();
                try {
                    parser.setInput(new StringReader("<resources><item drawable=\"pack_icon\" "
                            + "component=\"ComponentInfo{com.example.alpha/com.example.alpha.Main}\"/></resources>"));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // Xml.newPullParser returns a plain XmlPullParser, so a dynamic proxy presents it
                // as an XmlResourceParser and forwards each call to it by reflection.
                return (XmlResourceParser) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class[]{XmlResourceParser.class}, (proxy, method, args) -> method.invoke(parser, args));
            }

            @Override
            public Drawable getDrawable(int id) {
                if (id == 2)
                    return PACK_ICON;
                // Any id but 2 throws, as Resources does for an unknown id.
                throw new NotFoundException();
            }
        });
    }

    static void tapCell(GridView cells, int i) {
        // Builds the cell's view from the adapter and clicks position i with id 0.
        cells.performItemClick(cells.getAdapter().getView(i, null, cells), i, 0);
        Homes.settle();
    }

    /** Opens the settings from the menu and taps one of their rows. */
    static void openSettingsRow(Home home, int row) {
        shadowOf(home).clickMenuItem(R.id.settings);
        ListView list = (ListView) home.findViewById(R.id.right_drawer).findViewById(R.id.listView1);
        // A fresh row view from the adapter serves as the clicked view; settling afterwards lets
        // the row's card appear.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Homes.settle();
    }

    static ListView drawerList(Home home) {
        return (ListView) drawer(home).getView().findViewById(R.id.listView1);
    }

    /** The icon the drawer row of label shows. */
    static Drawable drawerIcon(Home home, String label) {
        ListView list = drawerList(home);
        return ((ImageView) list.getAdapter().getView(position(list, label), null, list).findViewById(R.id.imageView1)).getDrawable();
    }

    static void chooseIconPack(Home home, String label) {
        // Row 1 opens the pack chooser, and its first AppDrawerCard lists the packs by label.
        openSettingsRow(home, 1);
        tap((GridView) ((AppDrawerCard) shown(home, AppDrawerCard.class).get(0)).gridView, label);
    }

    @Test
    public void iconPack() {
        install("Alpha", "Beta");
        installIconPack("com.example.pack");
        Home home = Homes.start();
        chooseIconPack(home, "Pack");
        assertEquals("com.example.pack", AppPreferences.getIconPack(home));

        // Holding the AsyncTask runnables keeps the apps from loading, so the loading card can be
        // observed in between.
        List<Runnable> loads = new ArrayList<Runnable>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        backHome();
        assertEquals("loading card while the apps load", 1, shown(home, LoadingCardFragment.class).size());
        // Switching back to immediate execution before replaying means any task the held loads
        // start runs at once as well.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (Runnable load : loads)
            load.run();
        Homes.settle();
        assertEquals(0, shown(home, LoadingCardFragment.class).size());
        // Alpha appears in the appfilter and gets the pack's instance; Beta does not appear there
        // and keeps another drawable.
        assertSame(PACK_ICON, drawerIcon(home, "Alpha"));
        assertNotSame("not in the pack", PACK_ICON, drawerIcon(home, "Beta"));

        chooseIconPack(home, "Stock Android");
        // The stock choice is stored as "nothing", and Alpha's row loses the pack icon.
        assertEquals("nothing", AppPreferences.getIconPack(home));
        backHome();
        assertNotSame(PACK_ICON, drawerIcon(home, "Alpha"));
    }

    @Test
    public void actionBarShortcuts() {
        install("Alpha", "Beta");
        Home home = Homes.start();
        openSettingsRow(home, 5);
        // The shortcuts fragment is found by its tag "shortcut".
        GridView cells = (GridView) ((ShortcutsFragment) tagged(home, "shortcut")).gridView;
        assertEquals("the add cell", 1, cells.getCount());

        tapCell(cells, 0);
        // Tapping the add cell opens the start drawer, where tapping an app adds it without
        // launching it.
        assertTrue(drawerOpen(home, Gravity.START));
        int max = home.getResources().getInteger(R.integer.number_of_option_item);
        tap(drawerList(home), "Alpha");
        // Alpha plus max taps of Beta makes max + 1 picks, yet the grid ends with exactly max
        // cells.
        for (int i = 0; i < max; i++)
            tap(drawerList(home), "Beta");
        assertNull("added, not started", shadowOf(home).getNextStartedActivity());
        assertEquals(max, cells.getCount());

        tapCell(cells, 1);
        int apps = max - 2; // the add cell takes a place, and one shortcut was removed
        assertEquals(apps + 1, cells.getCount());
        // Popping the back stack leaves the card, and a shortcut has been stored by then.
        home.getFragmentManager().popBackStackImmediate(); // back: leaves the card
        assertNotNull(AppPreferences.getShortcut(home));

        // A new Home builds its options menu from the stored shortcuts, with ids counting from 0:
        // Alpha at 0, Beta at apps - 1, and nothing at apps.
        home = Homes.start();
        Menu menu = shadowOf(home).getOptionsMenu();
        assertEquals("Alpha", menu.findItem(0).getTitle().toString());
        assertEquals("Beta", menu.findItem(apps - 1).getTitle().toString());
        assertNull(menu.findItem(apps));
        shadowOf(home).clickMenuItem(0);
        // Clicking item 0 starts an intent aimed at Alpha's package.
        assertEquals("com.example.alpha", shadowOf(home).getNextStartedActivity().getPackage());
    }
}
