// Stand-in for the mediation SDK's core signals storage factory (one preferences file per request source).
package com.valnezo;

import android.content.Context;

public class MyTargetInit implements AdSourceFactory {
    private static final String FILE_PREFIX = "shared_signals_";

    @Override
    public KeyValueStore createAdSource(Context context, AdRequestSource source) {
        return new SharedPreferencesStorage(context, FILE_PREFIX + source);
    }
}
