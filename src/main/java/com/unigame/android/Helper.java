package com.unigame.android;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context once the base context is attached.
 */
public class Helper {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
