// Stand-in for the vivo ad SDK's preference file holder.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
    public static SharedPreferences getPreferences() {
        return VivoAdManager.getInstance().getApplication()
                .getSharedPreferences("vivo_ad_prefs", Context.MODE_PRIVATE);
    }
}
