/*
 * Drives one launched activity and dumps what it shows. launch() resolves the activity class,
 * builds and sets it up with the launcher intent, drains the main looper, then walks the decor
 * view through printTexts to print every visible non-empty text. A bitmap of the decor view is
 * drawn and saved as a PNG only when the configured graphics mode is NATIVE.
 */
package com.ixderel.djs.dsr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Not a test (the name does not end in Test): StartApp runs it to show the launcher screen, or the
 * activity named by -Dactivity. AppTestRunner starts the replacement server and points api.host at it.
 * Graphics mode comes from -Drobolectric.graphicsMode (StartApp sets NATIVE unless told otherwise).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher component's class is the default, but the launcher intent is fetched either
        // way and then retargeted.
        String name = System.getProperty("activity", launch.getComponent().getClassName());
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        launch.setClassName(app, name);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // Runs work posted to the main looper, such as layout passes, before sizes and texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("Server: " + System.getProperty("api.host"));
        System.out.println("Screen of " + cls.getName() + " (" + root.getWidth() + "x" + root.getHeight() + " px):");
        printTexts(root);
        // In other graphics modes the screenshot step is skipped, and the method ends after the
        // text dump.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No screenshot: graphics mode is not NATIVE");
            return;
        }
        String png = System.getProperty("screenshot", "target/screen.png");
        // The bitmap matches the laid-out decor view; with the w360dp-h640dp-xhdpi qualifiers (2x
        // density) that is about 720x1280 px. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View v) {
        // Hidden subtrees are skipped whole, because isShown is false when this view or any
        // ancestor is not visible.
        if (!v.isShown()) return;
        // Buttons and edit fields are TextView subclasses, so they print too; empty texts are left
        // out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  [" + v.getClass().getSimpleName() + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }
}
