/*
 * Robolectric tests, run with native graphics so that bitmaps hold real pixels, for the wallpaper
 * special card and the blurred background behind the cards. Choosing a bundled image stores it and
 * shows it as the normal image. A background blur then puts a blurred copy in blurredImage, which
 * is more than half opaque once the cards have scrolled. Another grid cell hands over to the
 * system wallpaper chooser instead. Blurred images are saved as files in the app's files directory
 * and reused on the next start. waitForBlur handles the asynchronous blur, and layOut gives the
 * screen a size small enough to scroll.
 */
package com.obnedex.home.card;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListView;

import com.obnedex.home.Home;
import com.obnedex.home.HomeCardsTest;
import com.obnedex.home.HomeTest;
import com.obnedex.home.Homes;
import com.obnedex.home.R;
import com.obnedex.home.utils.AppPreferences;
import com.obnedex.home.utils.BitmapBlur;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCardTest {

    @Test
    public void choosingAWallpaperShowsItBlurredOnScrollAndOtherOpensTheChooser() {
        AppPreferences.setTutorial(HomeCardsTest.ctx());
        Home home = Homes.start();
        // the setup dialog registers the special cards; the specials tab lists them
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_start).performClick();
        Homes.settle();
        DrawerSettingsFragment drawer = (DrawerSettingsFragment) home.getFragmentManager().findFragmentById(R.id.right_drawer);
        drawer.getView().findViewById(R.id.specials).performClick();
        ListView list = drawer.listView;
        int row = HomeTest.rows(list).indexOf(home.getString(R.string.special_wallpaper));
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        Homes.settle();
        WallpaperPickerFragment card = (WallpaperPickerFragment) HomeCardsTest.card(home, "special_wallpaper");

        GridView grid = (GridView) card.gridView;
        // The old drawable is kept so that waitForBlur can tell when the blur has replaced it.
        Object before = home.blurredImage.getDrawable();
        // Cell 2 stores R.drawable.img13, and the normal image must show the same top-left pixel
        // as that drawable. Once the blurred copy arrives, it must have that same colour at pixel
        // (5, 5).
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 0);
        assertEquals(R.drawable.img13, AppPreferences.getWall(home));
        int colour = ((BitmapDrawable) home.normalImage.getDrawable()).getBitmap().getPixel(0, 0);
        assertEquals(colour, ((BitmapDrawable) home.getDrawable(R.drawable.img13)).getBitmap().getPixel(0, 0));
        waitForBlur(home, before);
        assertEquals(colour, ((BitmapDrawable) home.blurredImage.getDrawable()).getBitmap().getPixel(5, 5));

        // The screen is only 480 high, so the cards can scroll. After scrolling in two steps to
        // 400, the blurred image must be more than half opaque.
        layOut(home);
        home.scrollView.scrollTo(0, 200);
        home.scrollView.scrollTo(0, 400);
        assertEquals(400, home.scrollView.getScrollY());
        assertTrue(home.blurredImage.getAlpha() > 0.5f);

        // Cell 7 starts a chooser that wraps ACTION_SET_WALLPAPER. It also hides the bundled image
        // and sets FLAG_SHOW_WALLPAPER on the window.
        grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 0);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(View.GONE, home.normalImage.getVisibility());
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);

        card.getView().findViewById(R.id.credits).performClick();
        assertEquals(home.getString(R.string.lbl_credits_wallpapers),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theBlurSoftensAnEdge() {
        // The test bitmap is 40 by 10, black in columns 0 to 19 and white in 20 to 39. After
        // blurring with 4 as the last argument, column 19 takes in some white, so its red channel
        // lies strictly between 0 and 255. Column 0, far from the edge, stays black, and the
        // source bitmap is left unchanged.
        Bitmap sharp = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
        sharp.eraseColor(Color.BLACK);
        for (int x = 20; x < 40; x++)
            for (int y = 0; y < 10; y++)
                sharp.setPixel(x, y, Color.WHITE);
        Bitmap soft = BitmapBlur.blur(HomeCardsTest.ctx(), sharp, 4);
        int edge = Color.red(soft.getPixel(19, 5));
        assertTrue(edge > 0 && edge < 255);
        assertEquals(Color.BLACK, soft.getPixel(0, 5));
        assertEquals(Color.BLACK, sharp.getPixel(19, 5));
    }

    @Test
    public void theSystemWallpaperSettingHidesTheBundledImagesAtStart() {
        // With the system wallpaper setting stored before start, both bundled image views are
        // hidden and the theme reports windowShowWallpaper as true.
        AppPreferences.setWallVisibility(HomeCardsTest.ctx(), true);
        Home home = Homes.start();
        assertEquals(View.GONE, home.normalImage.getVisibility());
        assertEquals(View.GONE, home.blurredImage.getVisibility());
        TypedArray theme = home.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowShowWallpaper});
        assertTrue(theme.getBoolean(0, false));
    }

    @Test
    public void aStoredBlurIsShownAtOnceOnTheNextStart() throws Exception {
        Home home = Homes.start();
        // No wallpaper has been chosen, so the first start blurs img16 and saves it as
        // blur_<id>.png. The file's modified time is then set to 1000. After a second start and a
        // short wait the time is still 1000, which shows the file was read and not written again,
        // and a blurred image is on screen at once.
        waitForBlur(home, null);
        File blurred = new File(home.getFilesDir(), "blur_" + R.drawable.img16 + ".png");
        assertTrue(blurred.setLastModified(1000));
        home = Homes.start();
        assertNotNull(home.blurredImage.getDrawable());
        Thread.sleep(300);
        assertEquals(1000, blurred.lastModified());
    }

    /** Waits for the background blur to put a new blurred image on screen. */
    static void waitForBlur(Home home, Object before) {
        // Polls up to 100 times at 50 ms, about five seconds in all, running the main looper each
        // time so posted results are delivered. The final assertNotSame makes a blur that never
        // arrives fail the test.
        for (int i = 0; i < 100 && home.blurredImage.getDrawable() == before; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(before, home.blurredImage.getDrawable());
    }

    /** A short screen, so that the cards scroll. */
    static void layOut(Home home) {
        View screen = home.getWindow().getDecorView();
        // The decor view is measured at exactly 1080 by 480 and laid out to the same size, so the
        // scroll view has a real height shorter than its cards.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 480);
    }
}
