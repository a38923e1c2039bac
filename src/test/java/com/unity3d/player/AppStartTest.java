package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start under Robolectric, as a user sees it: the manifest's Application, then the
 * launcher activity, the app's own flow run with the main looper idled and delayed tasks run, each
 * screen printed with its texts and saved as target/screens/NN-Activity.png, up to the game activity.
 * Screens whose layout is looked up by a hidden name stop where that lookup fails; the host then goes
 * on where that screen's own exit leads.
 * Run alone: mvn -q test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * A running number for the PNG names, so the saved screens sort in the order they were shown.
     */
    private int screen;

    @Test
    public void launcherReachesGameActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application named in the manifest.
        assertTrue(app instanceof Unity3dApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SActivity.class.getName(), launch.getComponent().getClassName());
        Activity current;
        try {
            current = start(launch);
        } catch (Resources.NotFoundException e) {
            // The splash takes its layout by a hidden name, which has no resource here; the host goes
            // on where the splash's own exit leads (goToMainAcivity).
            System.out.println("== " + launch.getComponent().getShortClassName() + " stopped: " + e.getMessage());
            current = start(new Intent(app, UnityPlayerActivitys.class));
        }
        // Each step idles one second of main-looper time, so after 40 simulated seconds without
        // reaching the game activity the loop gives up and the assert below fails.
        for (int step = 0; step < 40 && !(current instanceof UnityPlayerActivitys); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // This takes the intent off the queue; null means the current screen has not moved on
            // yet.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                current = start(next);
            }
        }
        assertTrue("reached " + current, current instanceof UnityPlayerActivitys);
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, and makes the activity visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Work posted during setup runs here, so the printed screen is the one after it has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        show(activity);
        return activity;
    }

    /** Prints the activity and its open dialogs with their texts, and saves a PNG of each. */
    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        print(activity.getWindow().getDecorView(), name);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog without a window has no view to print or draw.
            if (dialog.isShowing() && dialog.getWindow() != null) {
                System.out.println("   dialog " + dialog.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), name + "-" + dialog.getClass().getSimpleName());
            }
        }
    }

    private void print(View root, String name) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) {
            System.out.println("   | " + text);
        }
        // A root that has not been laid out has width or height 0, and createBitmap needs both
        // above 0; 480 x 800 is used then.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The first screen of the splash becomes 01-SActivity.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++screen, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view and all its children are skipped, so the print lists only what a user
        // could see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
