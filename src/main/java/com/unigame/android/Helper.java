package com.unigame.android;

import android.app.Application;

/**
 * Holds the application context once the base context is attached.
 */
public class Helper {
    private static Application application;

    /**
     * A second call replaces the stored application.
     */
    public static void init(Application app) {
        application = app;
    }
}
