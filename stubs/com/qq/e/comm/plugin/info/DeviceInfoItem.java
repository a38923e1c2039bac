// Stand-in for the GDT SDK's device info items of a request (each with its key and the source that reads it).
package com.qq.e.comm.plugin.info;

import android.content.Context;

import com.qq.e.comm.plugin.identity.CachedDeviceInfo;
import com.qq.e.comm.plugin.identity.IdentitySource;

public enum DeviceInfoItem {
    APP_SET_ID(new EmptySource()), PACKAGE_LIST(new EmptySource()), EVENT_INFO(new CachedDeviceInfo());

    private final IdentitySource provider;

    DeviceInfoItem(IdentitySource provider) {
        this.provider = provider;
    }

    public IdentitySource getProvider() {
        return provider;
    }

    public String getKey() {
        return name();
    }

    public String getValue(Context context) {
        return provider.getValue(context);
    }

    /**
     * The app set id and package list readers are not here, so these items have no value.
     */
    private static class EmptySource implements IdentitySource {
        @Override
        public String readSource(Context context) {
            return null;
        }

        @Override
        public String getValue(Context context) {
            return null;
        }
    }
}
