// Stand-in for the GDT SDK's plugin file helper (read, write and copy of plugin files).
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PluginFiles {

    public static void prepare() {
    }

    public static void prepareWithContext(Context context) {
    }

    public static String readString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    public static void writeString(String text, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean copyStream(InputStream in, File target) {
        try (InputStream is = in; OutputStream out = new FileOutputStream(target)) {
            out.write(readAll(is));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyFile(File source, File target, Context context, boolean readOnly) {
        try (InputStream in = new FileInputStream(source)) {
            if (!copyStream(in, target)) {
                return false;
            }
            return !readOnly || target.setReadOnly();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean validateFile(File file, Context context) {
        return file.exists() && file.length() > 0;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
