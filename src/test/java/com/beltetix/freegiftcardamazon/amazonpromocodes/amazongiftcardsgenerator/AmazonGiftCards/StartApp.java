/*
 * Follows the launch path and reports where it ends up. The splash's next intent is read after
 * three seconds of looper time. Its class name is resolved by reflection, and that screen is built
 * with the same intent, so the screen receives any extras the splash put on it. NATIVE graphics
 * mode makes draw produce real pixels in the bitmap.
 */
package com.beltetix.freegiftcardamazon.amazonpromocodes.amazongiftcardsgenerator.AmazonGiftCards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would (README: not a test): the AppClass application from the manifest,
 * the launcher screen Spleshscreen, its 3 s; then prints the screen it opened and the texts on it, and
 * saves a picture of that screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Spleshscreen.class).setup().get();
        // If the splash has started nothing within these 3 s, next is null and the lookup on the
        // next line throws NullPointerException.
        shadowOf(splash.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Runs the tasks the new screen posted during setup, so their effects on the views are in
        // place before the texts are read.
        shadowOf(screen.getMainLooper()).idle();

        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);

        // The bitmap takes the laid-out size of the decor view; a width or height of zero would
        // make createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if no target folder exists
        // there, FileOutputStream throws FileNotFoundException.
        File png = new File("target/start-screen.png");
        FileOutputStream out = new FileOutputStream(png);
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints each parent before its children, so texts come out in
     * layout order. A view fails isShown when it or any ancestor is hidden; a hidden parent's
     * children are still walked, but they fail the same check.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
