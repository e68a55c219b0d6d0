/*
 * Finds the manifest's launcher activity by querying the package manager, then loops: it builds
 * each activity that gets started and runs the main looper in 100 ms steps of its clock, with
 * short real sleeps in between so network threads can post back. It then checks whether yet
 * another activity was started. The loop ends once no new screen has appeared for the run window,
 * quantum.runMillis (5000 ms by default). The last screen's texts are then printed and it is drawn
 * into a bitmap. Native graphics mode and the fixed qualifiers give real drawing at a set screen
 * size.
 */
package com.tech.quantum.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Not a *Test: surefire skips it; LaunchApp runs it. Launches the manifest's launcher activity,
 * runs what it posts (delays included) and builds each activity it starts, as Android would,
 * then prints the visible texts of the screen reached and writes its PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScenario {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // setPackage limits the query to this app's own launcher entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
        // When several activities match, the first one is used.
        String name = launchers.get(0).activityInfo.name;
        System.out.println("LaunchScenario: launching " + name + " against " + System.getProperty("quantum.baseUrl"));
        // Makes the intent explicit while keeping its launcher action and category.
        Intent intent = main.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = null;
        long until = 0;
        // The loop keeps going while a new activity is waiting to be built or the current screen's
        // window is still open; until starts at 0 because the first intent alone enters the loop.
        while (intent != null || System.currentTimeMillis() < until) {
            if (intent != null) {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                // setup takes the activity through create, start, resume and being made visible.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                System.out.println("LaunchScenario: started " + cls.getSimpleName());
                // Each screen gets the whole run time after it is built, however long that took.
                until = System.currentTimeMillis() + Long.getLong("quantum.runMillis", 5000);
            }
            // Moves the looper clock on 100 ms, so posted delays such as a splash screen's run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Takes the next recorded start; null when the current screen started nothing new.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View decor = activity.getWindow().getDecorView();
        dump(decor);
        File png = new File(System.getProperty("quantum.screenshot", "target/launch/launch.png"));
        // Sized from the laid-out decor; at xhdpi's factor of 2, a full-screen decor of 360x640 dp
        // would be 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent directory to create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("LaunchScenario: screenshot " + png.getAbsolutePath());
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty field falls back to its hint, so empty inputs still show what they ask for.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            // Each text is printed with its view's class name.
            if (text != null && text.length() > 0) System.out.println("  " + v.getClass().getSimpleName() + ": " + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
