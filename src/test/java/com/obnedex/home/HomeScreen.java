/*
 * Starts Home through Robolectric's full activity lifecycle with native graphics, sizes its window
 * like a phone, and draws it into a bitmap that is saved as a PNG. It then walks the view tree
 * depth first and prints each visible text that is not empty. Nothing is asserted: the image file
 * and the console lines are the whole output.
 */
package com.obnedex.home;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start example: starts Home as a phone would, writes its screen to target/home.png and
 * prints the texts on screen. Run it with: mvn -q test -Dtest=HomeScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreen {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, as a launch would.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Runs the main looper's queued and delayed work over two seconds of fake time, so posted
        // setup has ended before drawing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View screen = home.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Fixed 1080 by 1920 pixels; the bitmap below has the same size, so the whole window fits
        // it.
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come out only because the class runs in NATIVE graphics mode.
        screen.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; if the target folder is missing, the
        // stream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(home.findViewById(R.id.drawer_layout));
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with all its children, so only what is shown gets
        // printed.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
