package com.sy.lk.bake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sy.lk.bake.activity.controls.DeviceMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test suite): the backend stand-in, then the app from
 * its launcher, signed in as the demo account; what the launcher shows is saved as a PNG in the
 * folder of the system property "screenshot.dir". Needs Robolectric's native graphics.
 */
public class StartApp extends AppTest {

    @Test
    public void launcher() throws Exception {
        signIn();
        DeviceMainActivity main = Robolectric.buildActivity(DeviceMainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        await(() -> shows(screen, "1号烤房"));

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "launcher.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("launcher screenshot: " + file.getAbsolutePath());
    }
}
