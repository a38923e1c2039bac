// Stand-in for the vivo anti-fraud module's hash, permission and file helpers.
package com.vivo.mobilead.antifraud.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.vivo.mobilead.antifraud.config.AppContextHolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

public class HashUtils {

    public static String hashString(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isAllowed(String permission) {
        Context context = AppContextHolder.context;
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String readFile(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
    }

    public static String encodeBytes(byte[] data) throws IOException {
        return ByteEncoder.encode(data);
    }
}
