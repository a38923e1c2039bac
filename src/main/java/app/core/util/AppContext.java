/*
 * Holds one process-wide Application reference; getApplication returns null until setApplication
 * has stored one.
 */
package app.core.util;

import android.app.Application;

public class AppContext {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
