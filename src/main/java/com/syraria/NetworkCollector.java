package com.syraria;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Network state and the file helpers of the network report.
 */
public class NetworkCollector {
    /**
     * Set by NetworkChangeReceiver.register to the application context and read by CipherUtils.
     */
    public static Context appContext;

    /**
     * [type, subtype]; type is "none" without an active network.
     */
    @SuppressWarnings("deprecation")
    public static String[] getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new String[]{"none", ""};
        }
        // Any connection other than wifi is reported as "mobile".
        String type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        // String.valueOf turns a null subtype name into the text "null".
        return new String[]{type, String.valueOf(info.getSubtypeName())};
    }

    /**
     * Null when the file is missing or can't be read.
     */
    public static String readFileToString(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized once. If the file shrinks meanwhile, the loop stops at end of
            // stream and only the bytes read are decoded. Bytes added later are not read.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Children go before their parent, because File.delete fails on a non-empty directory.
     * listFiles is null for a plain file, which is then deleted directly. Failed deletes are
     * ignored.
     */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
