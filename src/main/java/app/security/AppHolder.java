package app.security;

import android.app.ActivityThread;
import android.content.Context;

// Gives the handlers the application of the running process.
public final class AppHolder {
    /**
     * One shared instance, made when the class loads; current always returns it.
     */
    private static final AppHolder INSTANCE = new AppHolder();

    private AppHolder() {
    }

    public static AppHolder current() {
        return INSTANCE;
    }

    public Context context() {
        // Not cached: ActivityThread is asked on every call, and it gives null before an
        // application is bound.
        return ActivityThread.currentApplication();
    }
}
