/*
 * Keeps a downloaded JSON configuration, unpacks template files from it into the cache directory,
 * and serves templates back as AdExtras. The constructor starts fetchConfig, which loads a
 * resource, located by an SDK config string, through ResourceCache. The parsed JSON goes into
 * cacheJson, and saveCache passes one of its string values to a second ResourceCache. That cache
 * writes each JSON member as a file, named by its key, inside a subfolder. readEntry reads such a
 * file, falls back to BuiltinTemplates, and tags the result with its source.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.ads.comm.plugin.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {
    /**
     * Resolved by the field initializer, which runs before the constructor calls fetchConfig.
     */
    private final File cacheDir = FileUtil.getCacheDir();
    private JSONObject cacheJson;

    public ConfigCache() {
        fetchConfig();
    }

    private File getCacheFile(String name) {
        return new File(this.cacheDir,
                name + decrypt_string.decrypt(new int[]{34959, 208, 233, 237}));
    }

    /**
     * Compares canonical paths, so names with ".." or links that lead outside folder give false.
     * The trailing separator keeps a sibling such as "cache2" from matching "cache", and an
     * IOException also gives false.
     */
    private static boolean isInside(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void fetchConfig() {
        new ResourceCache(this.cacheDir,
                ServiceLocator.getInstance().getSdkConfig()
                        .getString(decrypt_string.decrypt(
                                new int[]{6812, 232, 236, 240, 243, 233}),
                                decrypt_string.decrypt(new int[]{5865})),
                true) {
            @Override
            public void onJsonParsed(JSONObject json, boolean fromCache) {
                // The callback ignores fromCache, so both cached and freshly parsed JSON replace
                // cacheJson and trigger a rewrite of the entries.
                ConfigCache.this.cacheJson = json;
                ConfigCache.this.saveCache();
            }
        }.load();
    }

    private void writeEntries(String source, final File folder) {
        new ResourceCache(folder, source, false) {
            @Override
            public void onJsonParsed(JSONObject json, boolean fromCache) {
                // Each key becomes a file name under folder, with its string value as the content.
                // Keys that resolve outside the folder are skipped, and write exceptions are
                // swallowed so one bad entry does not stop the rest.
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    File target = new File(folder, next);
                    if (!isInside(folder, target)) {
                        continue;
                    }
                    try {
                        FileUtil.writeString(target, json.optString(next));
                    } catch (Exception e) {
                    }
                }
            }
        }.load();
    }

    private void saveCache() {
        JSONObject json = this.cacheJson;
        // Missing or empty JSON writes nothing; the same decoded key names both the JSON member
        // holding the source and the folder it is unpacked into.
        if (json != null && json.length() > 0) {
            String key = decrypt_string.decrypt(new int[]{14737, 252, 245});
            writeEntries(this.cacheJson.optString(key), getCacheFile(key));
        }
    }

    public AdExtras readEntry(int type, String name) {
        File cacheFile = null;
        // Only type 2 has a cache folder; any other type returns null at once.
        if (type == 2) {
            cacheFile = getCacheFile(decrypt_string.decrypt(new int[]{59555, 206, 199}));
        }
        if (cacheFile == null) {
            return null;
        }
        File file = new File(cacheFile, name);
        String content = isInside(cacheFile, file) && file.exists() ? FileUtil.readFileAsString(file) : null;
        // Source 2 marks content read from the cache file and 3 the fallback path. The 3 is set
        // even when the built-in lookup also yields nothing, and in that case null is returned.
        int source = 2;
        // Fall back to the built-in template when nothing is cached.
        if (TextUtils.isEmpty(content)) {
            if (type == 2) {
                content = BuiltinTemplates.getTemplate(name);
            }
            source = 3;
        }
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            // Malformed JSON from either source yields null rather than an exception.
            return new AdExtras(new JSONObject(content), source);
        } catch (JSONException e) {
            return null;
        }
    }
}
