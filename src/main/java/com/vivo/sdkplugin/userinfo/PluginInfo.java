/*
 * Extends BaseInfo with an enabled flag and a version code, and converts itself to and from a
 * string map. toMap writes enabled as 1 or 0 plus the version code, then lets BaseInfo.fillMap add
 * the shared fields. fromMap reads the same two entries before calling BaseInfo.fillFromMap.
 * Accessors expose inherited fields under account-oriented names, getPluginKey gives the key an
 * entry is grouped under, and toString prints field values only when LOG.DEBUG is set.
 */
package com.vivo.sdkplugin.userinfo;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class PluginInfo extends BaseInfo {
    /**
     * Defaults to false, and fromMap leaves it false when the map has no entry for it.
     */
    public boolean enabled = false;
    private String versionCode;

    public boolean hasParentKey() {
        return !TextUtils.isEmpty(parentKey);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // true becomes the string 1 and false becomes 0, which fromMap compares against
        // String.valueOf(1).
        int e = enabled ? 1 : 0;
        String enabled0 = String.valueOf(e);
        String enabledKey = decrypt_string.decrypt(new int[]{57517, 219, 196, 222, 196, 217, 194, 223});
        map.put(enabledKey, enabled0);
        if (!TextUtils.isEmpty(versionCode)) {
            String vcKey = decrypt_string.decrypt(new int[]{12509, 177, 178, 186, 180, 179, 137, 180, 176, 184});
            String vcVal = versionCode;
            map.put(vcKey, vcVal);
        }
        // Runs after the two local entries, so a BaseInfo key equal to one of them would replace
        // its value.
        fillMap(map);
        return map;
    }

    /**
     * Logs an error and returns null for a null or empty map. Otherwise enabled is true only when
     * its value is exactly 1; any other non-empty value, such as true or 0, sets it to false.
     */
    public static PluginInfo fromMap(Map<String, String> maps) {
        if (maps == null || maps.size() <= 0) {
            String tag = decrypt_string.decrypt(new int[]{40989, 72, 110, 120, 111, 84, 115, 123, 114});
            String msg = decrypt_string.decrypt(new int[]{44254, 176, 187, 169, 139, 173, 187, 172, 151, 176, 184, 177, 152, 172, 177, 179, 148, 173, 177, 176, 254, 187, 172, 172, 177, 172, 242, 254, 179, 191, 174, 254, 183, 173, 254, 176, 171, 178, 178, 255});
            LOG.e(tag, msg);
            return null;
        }
        PluginInfo info = new PluginInfo();
        String enabledKey = decrypt_string.decrypt(new int[]{27930, 108, 115, 105, 115, 110, 117, 104});
        String enabledVal = maps.get(enabledKey);
        if (!TextUtils.isEmpty(enabledVal)) {
            info.setEnabled(String.valueOf(1).equals(enabledVal));
        }
        String vcKey = decrypt_string.decrypt(new int[]{26177, 45, 46, 38, 40, 47, 21, 40, 44, 36});
        String vc = maps.get(vcKey);
        if (!TextUtils.isEmpty(vc)) {
            info.setVersionCode(vc);
        }
        BaseInfo.fillFromMap(maps, info);
        return info;
    }

    // An account entry reuses the plugin fields: open id in name, token in package name,
    // nickname in apk path (see PluginServiceConnector's login result).
    public String getOpenId() {
        return name;
    }

    public String getUserId() {
        return name;
    }

    public String getAccountId() {
        return name;
    }

    public String getExtUid() {
        return name;
    }

    public String getToken() {
        return packageName;
    }

    /**
     * The second token is kept in the inherited extra field.
     */
    public String getSecondaryToken() {
        return extra;
    }

    public String getUserName() {
        return apkPath;
    }

    public String getAccountName() {
        return apkPath;
    }

    /**
     * Returns the version code carried by toMap and fromMap, not versionName.
     */
    public String getPluginVersion() {
        return versionCode;
    }

    /**
     * A child entry is grouped under its parent's key, and an entry with no parent key under its
     * own package name; for example, an empty parentKey with packageName p gives p.
     */
    public String getPluginKey() {
        if (!TextUtils.isEmpty(parentKey)) {
            return parentKey;
        } else {
            return packageName;
        }
    }

    @Override
    public String toString() {
        // Outside debug builds the inherited Object.toString is used, so field values, including
        // the token fields, are not printed.
        if (!LOG.DEBUG) {
            return super.toString();
        }
        return decrypt_string.decrypt(new int[]{44611, 22, 48, 38, 49, 10, 45, 37, 44, 56, 46, 21, 42, 48, 42, 55, 44, 49, 126}) + enabled +
                decrypt_string.decrypt(new int[]{19161, 245, 249, 180, 149, 182, 190, 176, 183, 141, 176, 180, 188, 228, 254}) + versionCode + "'" +
                decrypt_string.decrypt(new int[]{62843, 87, 91, 22, 52, 11, 30, 21, 50, 31, 70, 92}) + packageName + "'" +
                decrypt_string.decrypt(new int[]{42142, 178, 190, 243, 206, 255, 236, 251, 240, 234, 209, 238, 251, 240, 215, 250, 163, 185}) + parentKey + "'" +
                decrypt_string.decrypt(new int[]{5837, 225, 237, 160, 152, 184, 164, 169, 240, 234}) + appKey + "'" +
                decrypt_string.decrypt(new int[]{33207, 155, 151, 218, 226, 196, 210, 197, 254, 243, 138, 144}) + versionName + "'" +
                decrypt_string.decrypt(new int[]{36706, 78, 66, 15, 35, 23, 22, 10, 54, 13, 9, 7, 12, 95, 69}) + apkPath + "'" +
                decrypt_string.decrypt(new int[]{11548, 48, 60, 113, 79, 87, 33, 59}) + signature + "'" +
                decrypt_string.decrypt(new int[]{32413, 177, 189, 240, 200, 238, 248, 239, 211, 252, 240, 248, 160, 186}) + name + "'" +
                decrypt_string.decrypt(new int[]{29222, 10, 6, 75, 118, 81, 66, 27, 1}) + sourceUrl + "'" +
                decrypt_string.decrypt(new int[]{57573, 201, 197, 136, 171, 140, 134, 142, 171, 132, 136, 128, 216, 194}) + downloadUrl + "'" +
                decrypt_string.decrypt(new int[]{1840, 28, 16, 93, 96, 88, 95, 94, 85, 126, 69, 93, 13, 23}) + source + "'" +
                decrypt_string.decrypt(new int[]{32063, 19, 31, 82, 122, 82, 94, 86, 83, 2, 24}) + extra + "'" +
                decrypt_string.decrypt(new int[]{46110, 50, 62, 115, 79, 107, 123, 109, 106, 119, 113, 112, 109, 35}) + tags + decrypt_string.decrypt(new int[]{9998, 34, 46, 99, 65, 126, 107, 96, 90, 97, 101, 107, 96, 51, 41}) + channel + "'}";
    }
}
