package com.google.android.gms;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;

/**
 * Keeps the application and the activity last created by the Unity host for the game's native
 * side.
 */
public class Docking {
    private static Application application;
    /**
     * Starts as an empty reference, so get on it gives null until an activity is created.
     */
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static void fromApplicationAttachBaseContext(Application app) {
        application = app;
    }

    public static void fromApplicationOnCreate(Application app) {
        application = app;
    }

    public static void fromActivityOnCreate(Activity host) {
        // A weak reference does not stop a destroyed activity from being garbage collected.
        activity = new WeakReference<>(host);
    }
}
