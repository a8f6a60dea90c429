/*
 * Supports Robolectric tests of the Home activity by installing fake launchable apps, starting
 * Home and draining its posted work. installApp registers a package with one launcher activity in
 * the shadow package manager. start builds Home through the shared controller and settles it. Apps
 * should be installed before start so Home's first load finds them. The static controller lets
 * later helpers drive lifecycle changes on that same activity.
 */
package com.obnedex.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.TimeUnit;

/**
 * Test helpers: installs launchable apps, starts Home and lets its loaders and posted work run.
 */
public class Homes {

    /**
     * The component is packageName + ".Main", so "com.example.alpha" gives
     * com.example.alpha/com.example.alpha.Main. The MAIN/LAUNCHER filter makes the activity turn
     * up in launcher queries.
     */
    public static ComponentName installApp(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        pm.installPackage(info);
        pm.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        // Must come after addActivityIfNotPresent, which puts the activity into the package info
        // that activities[0] reads; the label is set on the activity as well as the application.
        pm.getInternalMutablePackageInfo(packageName).activities[0].nonLocalizedLabel = label;
        return component;
    }

    /**
     * Null until start runs; backHome and the lifecycle tests reuse it.
     */
    public static ActivityController<Home> controller;

    public static Home start() {
        // background loads and tasks run at once; their results still come through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(Home.class).setup();
        settle();
        return controller.get();
    }

    /** Runs posted work and background loads until nothing is left. */
    public static void settle() {
        // Five rounds advance the paused main looper one second each, with a short real sleep so
        // results from finished background work get posted; the final idle runs whatever remains
        // due.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
