/*
 * Caches ad item JSON on disk under the plugin data directory, in two subdirectories per item
 * type. The versioned store holds one file per key and index, and memoryIndex records the highest
 * index for each key. The remote store is filled from the remote config that loadConfig reads.
 * initIndex must run for an item before readEntry, loadItem, saveItem, listEntries and isNewer can
 * use the index. It scans the versioned directory and writes the remote entries. The load methods
 * fall back to ConfigManager values and report failures as numeric error codes on AdExtras.
 * saveItem writes on a background thread and then deletes older versions.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.ThreadPools;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocalDataCache {

    // Bit 0x40 of this setting enables deleting empty cached files.
    private static final boolean clearEmptyFiles = (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{60467, 71, 92}), 15) & 64) != 0;

    private final File cacheDir = FileUtil.getPluginDataDir();

    /**
     * Filled by loadConfig's callback. initIndex leaves the remote store alone while this is null
     * or empty.
     */
    private JSONObject remoteConfig;

    /**
     * Maps each item to the highest index for each key. An item missing here means initIndex has
     * not run for it, which the read paths report as code 14.
     */
    private final Map<AdItem2, Map<String, Integer>> memoryIndex = new HashMap(6);

    public LocalDataCache() {
        // The remote config is requested once for each instance, before any item is indexed.
        loadConfig();
    }

    /**
     * remote picks one of two subdirectories named after typeId. false is the versioned store that
     * saveItem and initIndex use; true is the store filled from remote config.
     */
    private File getItemDir(AdItem2 item, boolean remote) {
        File file = this.cacheDir;
        StringBuilder sb = new StringBuilder();
        sb.append(item.type);
        sb.append(remote ? decrypt_string.decrypt(new int[]{36964, 59, 2, 6}) : decrypt_string.decrypt(new int[]{35572, 171, 155, 152}));
        return new File(file, sb.toString());
    }

    /**
     * A remote file is named by the key alone. A versioned file adds a separator and the index, so
     * several versions of one key can sit side by side.
     */
    private String getItemFileName(AdExtras extras, boolean remote) {
        if (remote) {
            return extras.getAdKey();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(extras.getAdKey());
        sb.append(decrypt_string.decrypt(new int[]{48643, 92}));
        sb.append(extras.getIndex());
        return sb.toString();
    }

    /**
     * Canonical paths resolve ".." and links, so a key such as "../x" resolves outside dir and
     * fails. The trailing separator stops a sibling such as "/a/bc" from matching the base "/a/b".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private String buildIndexedName(String key, int index) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(decrypt_string.decrypt(new int[]{41443, 188}));
        sb.append(index);
        return sb.toString();
    }

    private void loadConfig() {
        // The stored JSON is later used by initIndex, which fills each item's remote store from
        // the entry for that item's type.
        new ResourceCache(this.cacheDir, ServiceLocator.getInstance().getSettings().getString(decrypt_string.decrypt(new int[]{10738, 144, 130, 134, 129}), decrypt_string.decrypt(new int[]{57379})), true) {
            @Override
            public void onJsonParsed(JSONObject json, boolean fromCache) {
                LocalDataCache.this.remoteConfig = json;
            }
        }.load();
    }

    /**
     * Reads the version recorded in the index, not one the caller picks. Codes: 14 item not
     * indexed, 13 key not indexed, 15 file missing, 10 empty content, 5 bad JSON, 0 success.
     */
    public Pair<Integer, JSONObject> readEntry(AdItem2 adItem, String key) {
        Map<String, Integer> map = this.memoryIndex.get(adItem);
        if (map == null) {
            return new Pair<>(14, null);
        }
        Integer index = map.get(key);
        if (index == null) {
            return new Pair<>(13, null);
        }
        File file = new File(getItemDir(adItem, false), buildIndexedName(key, index.intValue()));
        if (!file.exists()) {
            return new Pair<>(15, null);
        }
        String content = FileUtil.readFileAsString(file);
        if (TextUtils.isEmpty(content)) {
            return new Pair<>(10, null);
        }
        try {
            return new Pair<>(0, new JSONObject(content));
        } catch (JSONException unused) {
            return new Pair<>(5, null);
        }
    }

    /**
     * Returns null on failure and sets errorCode on the adExtras passed in. The versioned path
     * looks up the file for the caller's index. The remote path looks up the file named by the
     * key.
     */
    public AdExtras loadItem(AdItem2 adItem, AdExtras adExtras, boolean remote) {
        String content;
        File file = new File(getItemDir(adItem, remote), getItemFileName(adExtras, remote));
        int failureCode = 5;
        if (file.exists()) {
            // A zero-length versioned file is deleted and its key removed from the index, so the
            // item must already be indexed.
            if (!remote && file.length() == 0) {
                failureCode = 10;
                file.delete();
                this.memoryIndex.get(adItem).remove(adExtras.getAdKey());
                adExtras.errorCode = failureCode;
                return null;
            }
            content = FileUtil.readFileAsString(file);
        } else if (remote) {
            content = null;
        } else {
            // When the requested file is missing: 14 means the item is not indexed, 13 the key is
            // unknown, and 15 means the indexed version is the one missing.
            int errorCode;
            Map<String, Integer> map = this.memoryIndex.get(adItem);
            if (map == null) {
                errorCode = 14;
            } else {
                Integer index = map.get(adExtras.getAdKey());
                if (index == null) {
                    errorCode = 13;
                } else if (index.intValue() == adExtras.getIndex()) {
                    errorCode = 15;
                } else {
                    // Fall back to the version recorded in the index.
                    AdExtras indexed = new AdExtras(adExtras.getAdKey(), index.intValue());
                    AdExtras fallback = loadItem(adItem, indexed, false);
                    if (fallback != null) {
                        return fallback;
                    }
                    // A failed fallback adds 100 to its code. For example, request index 2 when
                    // the index holds 3 and file 3 is missing: the inner call gives 15, so this
                    // gives 115.
                    errorCode = indexed.errorCode + 100;
                }
            }
            adExtras.errorCode = errorCode;
            return null;
        }
        boolean empty = TextUtils.isEmpty(content);
        if (empty) {
            if (!remote) {
                adExtras.errorCode = 10;
                return null;
            }
            // Only the remote path falls back to the config value. Mode 3 below marks content from
            // config, 2 content from the remote file, and the versioned path keeps the caller's
            // mode.
            content = ConfigManager.getConfigValue(adItem, adExtras.getAdKey());
            if (TextUtils.isEmpty(content)) {
                adExtras.errorCode = 10;
                return null;
            }
        }
        // Versioned content must start with '{' or it drops to the deletion below. Remote content
        // is always parsed.
        if (remote || '{' == content.charAt(0)) {
            try {
                return new AdExtras(new JSONObject(content), remote ? empty ? 3 : 2 : adExtras.getMode());
            } catch (JSONException unused) {
                adExtras.errorCode = 5;
                return null;
            }
        }
        // At this point failureCode is still 5, so a versioned file that is not JSON is deleted,
        // removed from the index and reported as 5.
        file.delete();
        this.memoryIndex.get(adItem).remove(adExtras.getAdKey());
        adExtras.errorCode = failureCode;
        return null;
    }

    /**
     * Never returns null. On failure it returns a placeholder carrying the name, with errorCode =
     * file status × 100 + config status. For example, bad file JSON (5) plus an empty config (10)
     * gives 510. With remote a missing file gives 1300, and no config lookup is made.
     */
    public AdExtras loadItemByName(AdItem2 adItem, String name, boolean remote) {
        int fileStatus;
        // Both cases read from the remote directory. The flag only changes the missing-file code
        // and whether the config is consulted.
        File file = new File(getItemDir(adItem, true), name);
        if (!file.exists()) {
            fileStatus = remote ? 13 : 0;
        } else if (file.length() != 0) {
            String content = FileUtil.readFileAsString(file);
            if (!TextUtils.isEmpty(content)) {
                if ('{' == content.charAt(0)) {
                    try {
                        return new AdExtras(new JSONObject(content), 2);
                    } catch (JSONException unused) {
                    }
                }
                fileStatus = 5;
            } else {
                // A non-empty file that reads as empty is deleted only when the setting allows it.
                // A zero-length file below is always deleted.
                if (clearEmptyFiles) {
                    file.delete();
                }
                fileStatus = 10;
            }
        } else {
            file.delete();
            fileStatus = 10;
        }
        int errorCode = fileStatus * 100;
        AdExtras adExtras;
        if (remote) {
            adExtras = new AdExtras(name, 2);
        } else {
            // Without remote, a missing file has status 0, so a config that fails alone gives 10
            // (empty) or 5 (not JSON).
            String configValue = ConfigManager.getConfigValue(adItem, name);
            if (TextUtils.isEmpty(configValue)) {
                errorCode += 10;
            } else {
                if ('{' == configValue.charAt(0)) {
                    try {
                        return new AdExtras(new JSONObject(configValue), 3);
                    } catch (JSONException unused2) {
                    }
                }
                errorCode += 5;
            }
            adExtras = new AdExtras(name, 3);
        }
        adExtras.errorCode = errorCode;
        return adExtras;
    }

    /**
     * Returns one object per key holding the key and its index. An indexed item with no keys gives
     * an empty array. An item that was never indexed reports event 1 and gives null.
     */
    public JSONArray listEntries(AdItem2 adItem) {
        if (this.memoryIndex.size() > 0) {
            Map<String, Integer> map = this.memoryIndex.get(adItem);
            if (map != null) {
                JSONArray entries = new JSONArray();
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    JsonBuilder jsonBuilder = new JsonBuilder();
                    String key = entry.getKey();
                    jsonBuilder.putString(decrypt_string.decrypt(new int[]{42704, 185, 180}), key);
                    Object value = entry.getValue();
                    jsonBuilder.putObject(decrypt_string.decrypt(new int[]{35449, 15, 28, 11}), value);
                    entries.put(jsonBuilder.getJson());
                }
                return entries;
            }
        }
        AdReporter.reportAdEvent(adItem, 1);
        return null;
    }

    public void saveItem(final AdItem2 adItem, final AdExtras adExtras) {
        Map<String, Integer> map = this.memoryIndex.get(adItem);
        if (map == null) {
            AdReporter.reportAdEvent(adItem, 3);
            return;
        }
        Integer num = map.get(adExtras.getAdKey());
        // The index is updated at once, before the background write. Until the file exists,
        // readEntry gives 15 for this key, and a failed write does not undo the update.
        if (num == null || num.intValue() < adExtras.getIndex()) {
            map.put(adExtras.getAdKey(), Integer.valueOf(adExtras.getIndex()));
            ThreadPools.backgroundExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    int index = 0;
                    File itemDir = LocalDataCache.this.getItemDir(adItem, false);
                    String itemFileName = LocalDataCache.this.getItemFileName(adExtras, false);
                    File file = new File(itemDir, itemFileName);
                    try {
                        // Reported codes: 2 no bytes, 3 zero-length file, 4 size mismatch, 0
                        // success, 1 an IOException with a given message, -1 any other exception.
                        byte[] bytes = adExtras.toJsonString().getBytes(Constants.CHARSET);
                        if (bytes == null || bytes.length == 0) {
                            AdReporter.reportAdError(adItem, adExtras, 2, null);
                            return;
                        }
                        FileUtil.saveBytes(file, bytes);
                        if (file.length() == 0) {
                            AdReporter.reportAdError(adItem, adExtras, 3, null);
                            file.delete();
                        } else if (((long) bytes.length) != file.length()) {
                            AdReporter.reportAdError(adItem, adExtras, 4, null);
                            file.delete();
                        } else {
                            AdReporter.reportAdError(adItem, adExtras, 0, null);
                            String adKey = adExtras.getAdKey();
                            // Only after a verified write, every other file whose name starts with
                            // the key and the separator is deleted.
                            String prefix = itemFileName.substring(0, itemFileName.length() - String.valueOf(adExtras.getIndex()).length());
                            String[] list = itemDir.list();
                            int length = list.length;
                            while (index < length) {
                                String name = list[index];
                                if (name.startsWith(prefix) && !itemFileName.equals(name)) {
                                    new File(itemDir, name).delete();
                                }
                                index++;
                            }
                        }
                    } catch (Exception e) {
                        file.delete();
                        int errorCode = e instanceof IOException && e.getMessage().contains(decrypt_string.decrypt(new int[]{5579, 133, 164, 235, 184, 187, 170, 168, 174, 235, 167, 174, 173, 191, 235, 164, 165, 235, 175, 174, 189, 162, 168, 174})) ? 1 : -1;
                        AdReporter.reportAdError(adItem, adExtras, errorCode, e);
                    }
                }
            });
        }
    }

    /**
     * Runs once per item; a repeat call reports event 4 and returns. Names that do not split into
     * a key and an integer are skipped. For one key with files at versions 3 and 7, 7 is kept.
     */
    public void initIndex(AdItem2 adItem) {
        ConcurrentHashMap<String, Integer> index;
        Map<String, Integer> map = this.memoryIndex.get(adItem);
        if (map != null) {
            AdReporter.reportAdEvent(adItem, 4);
            return;
        }
        String[] names = getItemDir(adItem, false).list();
        if (names == null) {
            index = new ConcurrentHashMap<>(0);
        } else {
            index = new ConcurrentHashMap<>(names.length);
        }
        if (names != null && names.length > 0) {
            for (String name : names) {
                String[] parts = name.split(decrypt_string.decrypt(new int[]{20480, 95}));
                try {
                    Integer version = Integer.valueOf(parts[1]);
                    Integer known = index.get(parts[0]);
                    if (known == null || version.intValue() > known.intValue()) {
                        index.put(parts[0], version);
                    }
                } catch (Exception unused) {
                }
            }
        }
        // The index is published before the remote sync, so saveItem and readEntry can use it at
        // once.
        this.memoryIndex.put(adItem, index);
        final File remoteDir = getItemDir(adItem, true);
        JSONObject config = this.remoteConfig;
        if (config != null && config.length() > 0) {
            // The item type is the key into the remote config, and clearEmptyFiles is passed
            // through as the flag.
            new ResourceCache(remoteDir, this.remoteConfig.optString(String.valueOf(adItem.type)), clearEmptyFiles) {
                @Override
                public void onJsonParsed(JSONObject json, boolean fromCache) {
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            File file = new File(remoteDir, key);
                            if (!isInsideDir(remoteDir, file)) {
                                continue;
                            }
                            // A config served from cache only fills in missing files. A freshly
                            // loaded config overwrites every entry.
                            if (!fromCache || !file.exists()) {
                                FileUtil.writeString(file, json.optString(key));
                            }
                        } catch (Exception unused) {
                        }
                    }
                }
            }.load();
        }
    }

    /**
     * Returns true when the key is unknown or the index is higher, e.g. with 5 indexed a candidate
     * of 5 gives false and 6 gives true. With no index, or an empty one, it reports event 2 and
     * returns true.
     */
    public boolean isNewer(AdItem2 adItem, AdExtras adExtras) {
        if (this.memoryIndex.size() > 0) {
            Map<String, Integer> map = this.memoryIndex.get(adItem);
            if (map != null && map.size() > 0) {
                Integer num = map.get(adExtras.getAdKey());
                return num == null || adExtras.getIndex() > num.intValue();
            }
        }
        AdReporter.reportAdEvent(adItem, 2);
        return true;
    }
}
