/*
 * Renders the first-start screen against the test backend, collects the texts shown on it and on
 * any dialog it opened, and prints them. It also draws both into target/GuideAct.png and asserts
 * that the terms prompt appears.
 */
package com.cydarel.mdd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.cydarel.mdd.act.GuideAct;
import com.cydarel.mdd.act.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command: the backend stand-in and the splash screen act.GuideAct under Robolectric.
 * Prints the texts the screen shows and saves it as target/GuideAct.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Touching Backend runs its static setup if the run listener has not, so mdd.base.url is
        // set before the activity sends requests.
        Backend.start();
        GuideAct act = Robolectric.buildActivity(GuideAct.class).setup().get();
        // Twenty rounds of a 25 ms real sleep plus an idle, about half a second, let replies that
        // arrive on other threads be posted to the main looper and handled.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = act.getWindow().getDecorView();
        // A dialog has its own window, so its texts are not under the decor view and are collected
        // separately.
        View dialog = Screens.dialogView();
        List<String> texts = Screens.texts(screen);
        if (dialog != null) {
            texts.addAll(Screens.texts(dialog));
        }
        System.out.println("GuideAct shows:");
        for (String t : texts) {
            System.out.println("  " + t);
        }
        save(screen, dialog, new File("target/GuideAct.png"));
        assertTrue("the first start asks for the terms", texts.toString().contains("用户协议"));
    }

    private static void save(View screen, View dialog, File file) throws Exception {
        // Math.max(..., 1) keeps the bitmap at least 1×1, since createBitmap rejects a zero width
        // or height, as when the view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            // Centres the dialog on the screen: a 1080-wide screen and an 800-wide dialog give an
            // x offset of (1080 - 800) / 2 = 140.
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target/ if it is missing, so the FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
