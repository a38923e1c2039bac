// Stand-in for the GDT SDK's config file store: each config kind is kept as its name and its
// base64 text in one private file.
package com.qq.e.comm.plugin.core.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public class ConfigFiles {

    private static final String DIR = "gdt_config";
    private static final String FILE = "file";
    private static final String EXTEND = "extend";
    private static final String REMOTE = "remote";

    public static class Pair<T> {
        private final String key;
        private final T value;

        public Pair(String key, T value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public T getValue() {
            return value;
        }
    }

    public static String decode(String encoded) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), "UTF-8");
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(e.getMessage());
        }
    }

    public static boolean save(Context context, String name, String encoded) {
        return write(context, FILE, name, encoded);
    }

    public static boolean saveExtend(Context context, String name, String encoded) {
        return write(context, EXTEND, name, encoded);
    }

    public static boolean saveRemote(Context context, String name, String encoded) {
        return write(context, REMOTE, name, encoded);
    }

    public static void clear(Context context) {
        new File(dir(context), EXTEND).delete();
    }

    public static Pair<JsonConfig> readFileConfig(Context context) {
        String[] stored = read(context, FILE);
        try {
            return stored == null ? null : new Pair<JsonConfig>(stored[0], new JsonConfig(decode(stored[1])));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static Pair<ExtendConfig> readExtendConfig(Context context) {
        String[] stored = read(context, EXTEND);
        try {
            return stored == null ? null : new Pair<ExtendConfig>(stored[0], new ExtendConfig(decode(stored[1])));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static Pair<JsonRecord> readRemoteConfig(Context context) {
        String[] stored = read(context, REMOTE);
        try {
            return stored == null ? null : new Pair<JsonRecord>(stored[0], new JsonRecord(decode(stored[1])));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static File dir(Context context) {
        return context.getDir(DIR, Context.MODE_PRIVATE);
    }

    private static boolean write(Context context, String kind, String name, String encoded) {
        try (OutputStream out = new FileOutputStream(new File(dir(context), kind))) {
            out.write(((name == null ? "" : name) + "\n" + (encoded == null ? "" : encoded))
                    .getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String[] read(Context context, String kind) {
        File file = new File(dir(context), kind);
        if (!file.exists()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            int split = text.indexOf('\n');
            return split < 0 ? null : new String[]{text.substring(0, split), text.substring(split + 1)};
        } catch (IOException e) {
            return null;
        }
    }
}
