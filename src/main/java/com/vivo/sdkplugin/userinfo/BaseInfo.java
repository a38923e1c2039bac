/*
 * Holds descriptive fields for a package entry, such as package name, parent key, app key,
 * version, apk path, signature, tags and channel, and converts them to and from a flat string map.
 * fillFromMap copies each non-empty map value through the matching setter. fillMap writes each
 * non-empty field back under its key, so empty fields never appear in the map. Tags travel as one
 * joined string, built by joinTags and split by splitTags. getName and resolveApkPath consult the
 * shared PluginCache instance through parentKey, so their results depend on which entries have
 * been registered there.
 */
package com.vivo.sdkplugin.userinfo;

import android.text.TextUtils;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Map;

public class BaseInfo {
    public String packageName;
    /**
     * Package name of another entry; getName and resolveApkPath use it to look that entry up in
     * PluginCache, whose plugin map is keyed by package name.
     */
    public String parentKey;
    public String appKey;
    public String versionName;// 版本名称
    public String apkPath;// apk存储目录
    public String signature;// 签名
    public String name;// 名称
    public String sourceUrl;
    public String downloadUrl;
    public String source;
    public String extra;
    /**
     * A null list and an empty list serialize the same way: joinTags returns null for both and
     * fillMap writes no tags entry.
     */
    public ArrayList<String> tags;
    public String channel;

    public String getApkPath() {
        return apkPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSignature(String signature) {
        // A null or empty signature is ignored rather than stored, so an earlier value survives;
        // the other setters assign whatever they get, including null.
        if (TextUtils.isEmpty(signature)) {
            return;
        }
        this.signature = signature;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Copies entries from maps into info; a missing or empty value leaves the existing field as it
     * is, so a map can be layered over a partly filled object. info must be non-null whenever maps
     * has entries, and a null or empty map returns at once with info untouched.
     */
    public static void fillFromMap(Map<String, String> maps, BaseInfo info) {
        if (maps == null || maps.size() <= 0) {
            return;
        }
        // Each key is decoded from its int array by decrypt_string on every call rather than being
        // cached.
        String key = decrypt_string.decrypt(new int[]{51847, 232, 247, 226, 233, 206, 227});
        String value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setPackageName(value);
        }
        key = decrypt_string.decrypt(new int[]{24645, 53, 36, 55, 32, 43, 49, 10, 53, 32, 43, 12, 33});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setParentKey(value);
        }
        key = decrypt_string.decrypt(new int[]{56601, 108, 108, 112, 125});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setAppKey(value);
        }
        key = decrypt_string.decrypt(new int[]{31991, 130, 132, 146, 133, 190, 147});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setVersionName(value);
        }
        key = decrypt_string.decrypt(new int[]{7937, 96, 116, 117, 105, 85, 110, 106, 100, 111});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setApkPath(value);
        }
        key = decrypt_string.decrypt(new int[]{38229, 38, 62});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setSignature(value);
        }
        key = decrypt_string.decrypt(new int[]{32973, 184, 190, 168, 191, 131, 172, 160, 168});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setName(value);
        }
        key = decrypt_string.decrypt(new int[]{9176, 168, 175, 188});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setSourceUrl(value);
        }
        key = decrypt_string.decrypt(new int[]{42574, 32, 39, 45, 37, 0, 47, 35, 43});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setDownloadUrl(value);
        }
        key = decrypt_string.decrypt(new int[]{9555, 3, 59, 60, 61, 54, 29, 38, 62});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setSource(value);
        }
        key = decrypt_string.decrypt(new int[]{24391, 34, 42, 38, 46, 43});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setExtra(value);
        }
        key = decrypt_string.decrypt(new int[]{17555, 226, 230, 246, 224, 231, 250, 252, 253, 224});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            // If splitting leaves no non-empty tag, the previous tags list is kept rather than
            // being replaced with an empty one.
            ArrayList<String> tags = splitTags(value);
            if (tags != null && tags.size() > 0) {
                info.setTags(tags);
            }
        }
        key = decrypt_string.decrypt(new int[]{34677, 26, 5, 16, 27, 1, 26, 30, 16, 27});
        value = maps.get(key);
        if (!TextUtils.isEmpty(value)) {
            info.setChannel(value);
        }
    }

    /**
     * Writes each non-empty field into result, replacing any entry already under the same key and
     * leaving other entries alone. Null or empty fields add nothing, so running fillFromMap on the
     * output restores only the fields that were set. PluginInfo.toMap calls this after adding its
     * own two entries.
     */
    public void fillMap(Map<String, String> result) {
        if (!TextUtils.isEmpty(packageName)) {
            String key = decrypt_string.decrypt(new int[]{59468, 35, 60, 41, 34, 5, 40});
            String value = packageName;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(parentKey)) {
            String key = decrypt_string.decrypt(new int[]{47876, 116, 101, 118, 97, 106, 112, 75, 116, 97, 106, 77, 96});
            String value = parentKey;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(appKey)) {
            String key = decrypt_string.decrypt(new int[]{46687, 42, 42, 54, 59});
            String value = appKey;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(versionName)) {
            String key = decrypt_string.decrypt(new int[]{31724, 153, 159, 137, 158, 165, 136});
            String value = versionName;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(apkPath)) {
            String key = decrypt_string.decrypt(new int[]{29298, 19, 7, 6, 26, 38, 29, 25, 23, 28});
            String value = apkPath;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(signature)) {
            String key = decrypt_string.decrypt(new int[]{34956, 255, 231});
            String value = signature;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(name)) {
            String key = decrypt_string.decrypt(new int[]{31750, 115, 117, 99, 116, 72, 103, 107, 99});
            String value = name;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(sourceUrl)) {
            String key = decrypt_string.decrypt(new int[]{24266, 186, 189, 174});
            String value = sourceUrl;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(downloadUrl)) {
            String key = decrypt_string.decrypt(new int[]{61338, 244, 243, 249, 241, 212, 251, 247, 255});
            String value = downloadUrl;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(source)) {
            String key = decrypt_string.decrypt(new int[]{40193, 81, 105, 110, 111, 100, 79, 116, 108});
            String value = source;
            result.put(key, value);
        }
        if (!TextUtils.isEmpty(extra)) {
            String key = decrypt_string.decrypt(new int[]{61220, 65, 73, 69, 77, 72});
            String value = extra;
            result.put(key, value);
        }
        // joinTags returns null for a null or empty list and an empty string when every tag is
        // empty, so in both cases no tags entry is written.
        String tagsStr = joinTags(tags);
        if (!TextUtils.isEmpty(tagsStr)) {
            String key = decrypt_string.decrypt(new int[]{2222, 223, 219, 203, 221, 218, 199, 193, 192, 221});
            result.put(key, tagsStr);
        }
        if (!TextUtils.isEmpty(channel)) {
            String key = decrypt_string.decrypt(new int[]{37013, 250, 229, 240, 251, 225, 250, 254, 240, 251});
            String value = channel;
            result.put(key, value);
        }
    }

    /**
     * When parentKey names an entry registered in PluginCache, that entry's getName is returned
     * instead of the local name. Because that call applies the same rule, resolution follows a
     * chain of parent keys. With no parent key, or no cached entry for it, the local name field is
     * returned.
     */
    public String getName() {
        if (!TextUtils.isEmpty(parentKey)) {
            PluginInfo plugin = PluginCache.getInstance().getPluginByKey(parentKey);
            if (plugin != null) {
                return plugin.getName();
            }
        }
        return name;
    }

    /**
     * Prefers the cached parent's raw apkPath field, not its own resolved path. If the parent is
     * missing from the cache or its path is empty, this object's apkPath is returned.
     */
    public String resolveApkPath() {
        if (!TextUtils.isEmpty(parentKey)) {
            PluginInfo plugin = PluginCache.getInstance().getPluginByKey(parentKey);
            if (plugin != null) {
                String path = plugin.getApkPath();
                if (!TextUtils.isEmpty(path)) {
                    return path;
                }
            }
        }
        return apkPath;
    }

    /**
     * source wins when non-empty; otherwise the name comes through getName, so a cached parent's
     * name can be returned.
     */
    public String getSourceOrName() {
        if (!TextUtils.isEmpty(source)) {
            return source;
        }
        return getName();
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getChannel() {
        return channel;
    }


    // 将标签列表用分隔符拼接为字符串，空标签跳过
    private static String joinTags(ArrayList<String> tags) {
        // Each non-empty tag is appended and then followed by the separator, so the result ends
        // with a trailing separator; for example, tags a and b give a, separator, b, separator.
        if (tags != null && tags.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : tags) {
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                sb.append(str);
                String split = decrypt_string.decrypt(new int[]{33833, 12, 18});
                sb.append(split);
            }
            return sb.toString();
        }
        return null;
    }

    // 将字符串按分隔符拆分为标签列表
    private static ArrayList<String> splitTags(String tagStr) {
        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty strings. The loop also skips empty pieces in the middle, so the trailing separator
        // from joinTags adds no empty tag.
        if (TextUtils.isEmpty(tagStr)) {
            return null;
        }
        ArrayList<String> strings = new ArrayList<>();
        String split = decrypt_string.decrypt(new int[]{14608, 53, 43});
        String[] tags = tagStr.split(split);
        if (tags == null || tags.length <= 0) {
            return strings;
        }
        for (String tag : tags) {
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            strings.add(tag);
        }
        return strings;
    }
}
