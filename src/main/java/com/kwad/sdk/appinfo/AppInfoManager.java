/*
 * Exposes device and app attributes as strings through one shared instance, and forwards each
 * getter to a delegate installed with setDelegate. When no delegate is set, each getter returns
 * the same fallback JSON string, built by toJsonString with result false, a fixed data value and
 * code 2. Each getter reads the delegate at call time, so setDelegate should run before callers
 * depend on real values.
 */
package com.kwad.sdk.appinfo;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppInfoManager implements AppInfoSource {
    /**
     * Volatile so that the double-checked lazy initialisation in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile AppInfoManager instance = null;
    /**
     * Static and shared by every caller of every getter; null means each getter falls back to
     * getDefaultInfo.
     */
    private static AppInfoDelegate delegate = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private AppInfoManager() {
    }

    public static AppInfoManager getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (AppInfoManager.class) {
                if (instance == null) {
                    instance = new AppInfoManager();
                }
            }
        }
        return instance;
    }

    //未设置代理时返回的默认数据
    private static String getDefaultInfo() {
        // Built anew on every call; result false and code 2 set this fallback apart from delegate
        // output, and the data value is a fixed decrypted constant.
        return toJsonString(false, decrypt_string.decrypt(new int[]{477}), 2);
    }

    /**
     * A later call replaces the previous delegate, and passing null sends every getter back to the
     * fallback.
     */
    public static void setDelegate(AppInfoDelegate d) {
        delegate = d;
    }

    @Override
    public final String getSerialNumber() {
        // Every getter follows this pattern: whatever the delegate returns, including null, is
        // passed through unchanged, and the fallback is used only when no delegate is set.
        if (delegate != null) {
            return delegate.getSerialNumber();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getImsi() {
        if (delegate != null) {
            return delegate.getImsi();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getBrand() {
        if (delegate != null) {
            return delegate.getBrand();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getModel() {
        if (delegate != null) {
            return delegate.getModel();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getOsVersion() {
        if (delegate != null) {
            return delegate.getOsVersion();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getUserAgent() {
        if (delegate != null) {
            return delegate.getUserAgent();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getNetworkType() {
        if (delegate != null) {
            return delegate.getNetworkType();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getCountryCode() {
        if (delegate != null) {
            return delegate.getCountryCode();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getLanguage() {
        if (delegate != null) {
            return delegate.getLanguage();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getTimeZone() {
        if (delegate != null) {
            return delegate.getTimeZone();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getRomVersion() {
        if (delegate != null) {
            return delegate.getRomVersion();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getScreenResolution() {
        if (delegate != null) {
            return delegate.getScreenResolution();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getAppId() {
        if (delegate != null) {
            return delegate.getAppId();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getDeviceId() {
        if (delegate != null) {
            return delegate.getDeviceId();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getIccId() {
        if (delegate != null) {
            return delegate.getIccId();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getIp() {
        if (delegate != null) {
            return delegate.getIp();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getLocation() {
        if (delegate != null) {
            return delegate.getLocation();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getOaid() {
        if (delegate != null) {
            return delegate.getOaid();
        }
        return getDefaultInfo();
    }

    @Override
    public final String getSdkVersion() {
        if (delegate != null) {
            return delegate.getSdkVersion();
        }
        return getDefaultInfo();
    }

    /**
     * 转换成JSON字符串
     *
     * @param result 结果
     * @param data   返回的数据
     * @param code   状态码
     * @return 返回 json数据
     */
    public static String toJsonString(boolean result, Object data, int code) {
        // The keys are decrypted constants; because a HashMap is used, key order in the output
        // follows the map's iteration and not the order of the put calls.
        Map<String, Object> map = new HashMap<>();
        // Result and code are stored as strings, so the JSON holds quoted text: for example, false
        // and 2 become "false" and "2" rather than a boolean and a number.
        map.put(decrypt_string.decrypt(new int[]{17120, 149, 147, 133, 146, 179, 133, 148}), String.valueOf(result));
        // Data is stored as the object itself, so its JSON form depends on its type;
        // getDefaultInfo passes a String here.
        map.put(decrypt_string.decrypt(new int[]{15329, 151, 128, 141, 148, 132}), data);
        map.put(decrypt_string.decrypt(new int[]{2147, 6, 17, 17, 12, 17, 32, 12, 7, 6}), String.valueOf(code));
        String jsonStr = new JSONObject(map).toString();
        return jsonStr;
    }

}
