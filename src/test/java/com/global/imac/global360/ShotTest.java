/*
 * Renders the first screen of MainActivity under Robolectric's native graphics mode, which draws
 * real pixels. It saves that screen as target/screens/start.png and prints the current
 * destination's label. The decor view is drawn onto an ARGB_8888 bitmap of its own width and
 * height, so the image matches the emulated window.
 */
package com.global.imac.global360;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.global.imac.global360.ui.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start: runs the app from its launcher activity and saves what it shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTest {
    @Test
    public void shot() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs any work still queued on the main looper, so the drawn view reflects it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View view = activity.getWindow().getDecorView();
        new File("target/screens").mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getLabel());
    }
}
