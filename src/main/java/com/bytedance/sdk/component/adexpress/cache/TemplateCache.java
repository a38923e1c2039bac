/*
 * Holds one process-wide ResourceBundle in a static field and moves it between memory and files in
 * the directory from CacheDirs.resolveCacheDir. loadTemplate parses a JSON file into the field,
 * saveTemplate hands the current bundle to ResourceCache to write, and flushTemplate deletes its
 * cached resources before clearing the field. The comparison methods pass the in-memory bundle to
 * ResourceCache, so their results depend on what was last loaded or set.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class TemplateCache
{

    /**
     * Null until loadTemplate or setTemplate stores a bundle, and reset to null by flushTemplate.
     */
    private static ResourceBundle template;

    public static synchronized ResourceBundle getTemplate() {
        return template; }

    public static void flushTemplate() {
        // getTemplate runs before the field is cleared on the next line, so the deletion still
        // receives the old bundle.
        ResourceCache.deleteCachedResources(CacheDirs.resolveCacheDir(), getTemplate(), decrypt_string.decrypt(new int[]{38363, 175, 190, 182, 171, 132, 171, 176, 188, 132, 178, 181, 189, 180, 245, 177, 168, 180, 181}));
        template = null;
    }

    // Reads the cached template file from the cache directory and, if it parses, keeps it as the current template.
    public static void loadTemplate()
    {
        String tag = decrypt_string.decrypt(new int[]{60715, 125, 78, 89, 88, 66, 68, 69});
        InputStream inputStream = null;
        try {
            File dir = CacheDirs.resolveCacheDir();
            String fileName = decrypt_string.decrypt(new int[]{16477, 41, 56, 48, 45, 2, 45, 54, 58, 2, 52, 51, 59, 50, 115, 55, 46, 50, 51});
            File file = new File(dir, fileName);
            long length = file.length();
            // File.length returns 0 for a missing file, so a missing or empty file takes the else
            // branch.
            if (length > 0L && file.exists() && file.isFile()) {
                byte[] bytes = new byte[(int) length];
                inputStream = new FileInputStream(file);
                inputStream.read(bytes);
                String charset = decrypt_string.decrypt(new int[]{16690, 71, 70, 84, 31, 10});
                ResourceBundle loaded = ResourceBundle.fromJson(new JSONObject(new String(bytes, charset)));
                // A null parse result leaves the previous template in place.
                if (loaded != null) {
                    template = loaded;
                    LogUtils.log(tag, decrypt_string.decrypt(new int[]{30887, 200, 203, 195, 135, 209, 194, 213, 212, 206, 200, 201, 135, 213, 194, 198, 195, 135, 212, 210, 196, 196, 194, 212, 212, 157, 135}) + template.toJsonString());
                }
            } else {
                String msg = decrypt_string.decrypt(new int[]{36740, 242, 225, 246, 247, 237, 235, 234, 164, 244, 239, 227, 164, 238, 247, 235, 234, 164, 226, 237, 232, 225, 164, 224, 235, 225, 247, 164, 234, 235, 240, 164, 225, 252, 237, 247, 240});
                LogUtils.log(tag, msg);
            }
        } catch (Throwable throwable) {
            // Any failure, such as malformed JSON, is only logged, and the field keeps its earlier
            // value because it is assigned only after a successful parse.
            LogUtils.logError(tag, decrypt_string.decrypt(new int[]{2077, 107, 120, 111, 110, 116, 114, 115, 61, 116, 115, 116, 105, 61, 120, 111, 111, 114, 111}), throwable);
        } finally {
            if (inputStream != null) {
                try {
                    // A close failure is ignored so it cannot replace the load outcome.
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
    
    public static void saveTemplate() {
        ResourceCache.writeManifestFile(CacheDirs.resolveCacheDir(), getTemplate(), decrypt_string.decrypt(new int[]{30838, 2, 19, 27, 6, 41, 6, 29, 17, 41, 31, 24, 16, 25, 88, 28, 5, 25, 24}));
    }

    
    public static boolean isSameTemplate(final ResourceBundle obj) {
        // Returns ResourceCache.needsUpdate for the in-memory bundle against obj, which may be
        // null if nothing was loaded or set.
        return ResourceCache.needsUpdate(getTemplate(), obj);
    }

    public synchronized static void setTemplate(final ResourceBundle template) {
        // A null or invalid bundle is ignored, keeping the current template.
        if (template != null && template.isValid()) {
            TemplateCache.template = template;
        }
    }

    public static boolean isCachedAs(final String s) {
        // Compares using the in-memory bundle, not the file on disk.
        return ResourceCache.isNewerThan(getTemplate(), s);
    }
}
