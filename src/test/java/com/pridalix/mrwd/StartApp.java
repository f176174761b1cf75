/*
 * Starts the app's launcher activity and captures what ends up on screen. start resolves the
 * launcher class from the package manager's launch Intent and builds it. It then polls the main
 * looper until a second visible window root appears, the activity finishes, or 50 rounds pass.
 * roots supplies the visible window roots. Each root is drawn centred onto a bitmap sized to the
 * first, with a translucent dark layer before every later root, and printTexts prints its texts.
 */
package com.pridalix.mrwd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The start: launches the app the way Android's launcher does (the manifest's MAIN/LAUNCHER activity) under
 * Robolectric, with the backend stand-in running unless -Dmrwd.backend points elsewhere, then prints the texts on
 * screen and writes target/screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the launcher activity is built, since setup may make network requests
        // straight away.
        BackendServer.startOnce();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher class name, narrowed to Activity so buildActivity accepts it; a
        // class that is not an Activity throws ClassCastException here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Stops at the first of three conditions: two visible roots, the activity finishing, or 50
        // rounds of 100 ms (about 5 s). Each idle runs posted work, and the sleep gives background
        // threads time to answer.
        for (int i = 0; i < 50 && roots().size() < 2 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle so work posted during the final sleep is in place before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> roots = roots();
        // The first root sets the canvas size; if no root is visible, get(0) throws.
        int width = roots.get(0).getWidth(), height = roots.get(0).getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            if (root != roots.get(0)) {
                // Black with alpha 0x99 (153 of 255, about 60%), dimming the layers below the way
                // a dialog's backdrop does.
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            // Centres smaller roots. For example, a 600 px wide dialog on a 1080 px wide screen is
            // shifted (1080 - 600) / 2 = 240 px.
            canvas.translate((width - root.getWidth()) / 2f, (height - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
            printTexts(root);
        }
        // A relative path, so target/ must already exist under the working directory;
        // FileOutputStream does not create folders.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static List<View> roots() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View view = windows.getRootView(name);
            // Hidden roots are neither drawn nor counted toward the polling loop's two-root stop.
            if (view.isShown()) {
                views.add(view);
            }
        }
        return views;
    }

    private static void printTexts(View view) {
        // A TextView prints only when it is shown and non-empty. ViewGroups recurse into every
        // child, and each child's own isShown check then filters hidden text.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
