// Stand-in for the mediation SDK's storage helper IronSourceStorageUtils (plain file IO in the cache).
package com.valnezo.sdk.utils;

import android.content.Context;

import com.valnezo.CacheFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

public class IronSourceStorageUtils {
    private static final String NETWORK_DIR = "supersonicads";

    public static String getNetworkStorageDir(Context context) {
        File dir = new File(context.getCacheDir(), NETWORK_DIR);
        dir.mkdirs();
        return dir.getPath();
    }

    public static String buildAbsolutePathToDirInCache(String root, String dir) {
        return root + File.separator + dir;
    }

    public static String makeDir(String path) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getPath();
    }

    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    public static boolean deleteFolder(String path) {
        File dir = new File(path);
        return deleteFolderContentRecursive(dir) && dir.delete();
    }

    public static boolean deleteFolderContentRecursive(File dir) {
        File[] files = dir.listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    ok &= deleteFolderContentRecursive(file);
                }
                ok &= file.delete();
            }
        }
        return ok;
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    public static int saveFile(byte[] bytes, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes);
        }
        return bytes.length;
    }

    public static ArrayList<CacheFile> getFilesInFolderRecursive(File dir) {
        ArrayList<CacheFile> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    result.addAll(getFilesInFolderRecursive(file));
                } else {
                    result.add(new CacheFile(file.getParentFile(), file.getName()));
                }
            }
        }
        return result;
    }

    public static long getTotalSizeOfDir(File dir) {
        long size = 0;
        for (File file : getFilesInFolderRecursive(dir)) {
            size += file.length();
        }
        return size;
    }

    public static JSONObject buildFilesMapOfDirectory(File dir, JSONObject metadata) throws JSONException {
        JSONObject map = new JSONObject();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    map.put(file.getName(), buildFilesMapOfDirectory(file, metadata));
                } else {
                    JSONObject entry = new JSONObject();
                    entry.put("lastModified", file.lastModified());
                    if (metadata != null && metadata.has(file.getName())) {
                        entry.put("metadata", metadata.get(file.getName()));
                    }
                    map.put(file.getName(), entry);
                }
            }
        }
        return map;
    }

    public static boolean isUxt() {
        return false;
    }
}
