// Stand-in for the SuperAwesome SDK's initializer.
package tv.superawesome.sdk.publisher;

import android.content.Context;

public class AwesomeAds {
    private static boolean initialized;

    public static void init(Context context, boolean loggingEnabled) {
        initialized = true;
    }

    public static boolean isInitialised() {
        return initialized;
    }
}
