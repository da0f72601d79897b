package com.dravirel.blade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start. Robolectric is the Android host and this class plays the hosts' part: it starts
 * BladeActivity as Android does, then reads the game's calls from the file named on the command
 * line, one a line as "fully.qualified.Class.method argument", calls each static method with its
 * String argument as Unity's AndroidJavaClass.CallStatic does, prints what it returns and lets the
 * main looper run. At the end it pauses, stops and destroys the activity. Android's log goes to
 * stdout. Lines that are empty or start with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
    static ActivityController<BladeActivity> controller;

    public static void main(String[] args) {
        System.setProperty("blade.calls", args[0]);
        Result result = new JUnitCore().run(GameHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's looper threads never end on their own
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        controller = Robolectric.buildActivity(BladeActivity.class).create().start().resume();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("blade.calls")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String target = space < 0 ? line : line.substring(0, space);
            int dot = target.lastIndexOf('.');
            Method method = Class.forName(target.substring(0, dot)).getMethod(target.substring(dot + 1), String.class);
            System.out.println("> " + line);
            Object returned = method.invoke(null, space < 0 ? "" : line.substring(space + 1));
            if (method.getReturnType() != void.class) {
                System.out.println("< " + returned);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.pause().stop().destroy();
    }

    /** Android delivers an OK result to the activity: "requestCode text", the text as SCAN_RESULT. */
    public static void activityResult(String args) {
        String[] parts = args.split(" ", 2);
        controller.get().onActivityResult(Integer.parseInt(parts[0]), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", parts[1]));
    }

    /** Android hands the running activity a new intent with this data URI. */
    public static void newIntent(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /** The user presses "positive" or "negative" on the dialog that shows. */
    public static void pressDialogButton(String which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(
                which.equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
    }
}
