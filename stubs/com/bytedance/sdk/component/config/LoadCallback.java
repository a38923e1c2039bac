// Stand-in for the Pangle SDK's LoadCallback: the host's loader id and device info.
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.location.Address;

import java.util.Map;

public interface LoadCallback {
    default int getLoaderId() {
        return 0;
    }

    default int getSdkVersionCode() {
        return 0;
    }

    default String getChannel() {
        return null;
    }

    default String[] getServerList() {
        return null;
    }

    default int getAppId() {
        return 0;
    }

    default Context getContext() {
        return null;
    }

    default String getDeviceId() {
        return null;
    }

    default String getAppName() {
        return null;
    }

    default String getExtraInfo() {
        return null;
    }

    default String getValue(Context context, String key, String defaultVal) {
        return defaultVal;
    }

    default void saveValues(Context context, Map<String, ?> store) {
    }

    default Address getAddress(Context context) {
        return null;
    }
    default void onResult(boolean success, Object ads, boolean cached) {}
    /** A page's confirm; a caller that implements only onComplete hears it there. */
    default void onConfirm() { onComplete(); }
    default void onComplete() {}
}
