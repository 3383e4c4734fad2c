package com.vt.locket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone's launcher does, on the 1080x1920 screen that robolectric.properties
 * sets, and saves what the screen shows to target/screen.png. Left out of the default test run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vt.locket");
        // The class comes from the manifest's launch intent, so this follows whatever activity it
        // names.
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // After setup the decor view is laid out at the configured screen size, so its size is the
        // screen's.
        View screen = Robolectric.buildActivity(activity, launch).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Real pixels come only from the NATIVE graphics mode set on the class; other modes draw
        // nothing.
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory, which under Maven is the project root.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
