// Stand-in for the Kuaishou ad SDK class SpUtils (members from its callers).
package com.kwad.sdk.utils;

public class SpUtils {
    public SpUtils() {
    }
    // The preference files are the app's SharedPreferences of that name, through the SDK's context.
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String name) {
        android.content.Context context = com.kwad.sdk.service.ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(name, android.content.Context.MODE_PRIVATE);
    }
}
