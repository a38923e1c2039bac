/*
 * Static helpers for capability checks and image files. u(Context,int) fills the bitmask ln once,
 * from permissions listed in the app's own package info and from system features, and later calls
 * answer from that cached mask. The other methods check runtime grants, decode Base64 into a
 * Bitmap, and create files in a subfolder of DCIM on external storage. u(String,String) gets a
 * timestamped file from u(String) and writes decoded Base64 bytes into it. The public static
 * fields are shared state: some are the bit values ORed into ln, u names a folder, and f holds the
 * last path made by u().
 */
package com.bytedance.sdk.openadsdk.p;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 设备辅助工具。
 * 负责 Feature 能力检测、图片文件保存与 Base64 解码。
 */
public class ci {
    public static long ci = 15 * 1024;
    /**
     * d (16), together with x (1), lb (2), dr (4), oe (8) and xz (32), is a bit value ORed into ln
     * by u(Context,int). Each one owns its own bit, so giving two of them the same value would
     * merge two capabilities in the mask.
     */
    public static int d = 16;
    public static int dr = 4;
    /**
     * Set by u() to the absolute path of the file it creates, and stays null until u() has
     * succeeded once.
     */
    public static String f;
    public static int it = 30;
    public static int lb = 2;
    // 已检测到的能力位掩码，为 0 时重新检测
    public static int ln;
    public static int oe = 8;
    /**
     * Folder under DCIM that only u() uses; u(String) takes its folder name from decrypt_string
     * instead of this field.
     */
    public static String u = "images";
    public static int x = 1;
    public static int xz = 32;
    public static int z = 1;

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
     * callers must handle both outcomes.
     */
    public static Bitmap f(String base64Data) {
        byte[] imgBytes = Base64.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
    }

    /**
     * Tests whether the permission appears in the package's requestedPermissions, meaning it was
     * declared, not whether it has been granted. A lookup failure or an empty or null list gives
     * false. For example, a permission that is declared but denied at runtime still returns true
     * here.
     */
    public static boolean u(Context ctx, String permission) {
        try {
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            String[] requested = pkgInfo.requestedPermissions;
            if (requested != null && requested.length > 0) {
                for (int i = 0; i < requested.length; i++) {
                    if (permission.equals(requested[i])) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return false;
    }

    /**
     * Runtime grant check, available only from API 23 (M), which is why the annotation is present.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean f(Context ctx, String permission) {
        return ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Ensures the DCIM/<u> folder exists, creates a file with a fixed decoded name inside it,
     * records its path in f and returns it. Any IOException gives null and leaves f unchanged.
     */
    public static File u() {
        try {
            File pathDir = new File(Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + File.separator + u);
            // The mkdirs result is not checked. If the folder cannot be made, createNewFile throws
            // IOException and the method returns null.
            if (!pathDir.exists()) {
                pathDir.mkdirs();
            }
            File imageFile = new File(pathDir, decrypt_string.decrypt(new int[] { 44529, 187, 161, 182, 174, 161, 157,
                    144, 136, 144, 147, 157, 148, 174, 161, 153, 158, 133, 158, 223, 155, 129, 150 }));
            // An existing file is reused as it is, not emptied, and its path is still stored in f.
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            f = imageFile.getAbsolutePath();
            return imageFile;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Builds a name from the current minute, second and millisecond, then the caller's fileName,
     * joined by a decoded separator. No hour or date is included, so the same three values reached
     * an hour later give the same name and the existing file is reused.
     */
    public static File u(String fileName) {
        String separator = decrypt_string.decrypt(new int[] { 3252, 235 });
        try {
            File pathDir = new File(
                    Environment.getExternalStorageDirectory(),
                    Environment.DIRECTORY_DCIM + File.separator + decrypt_string.decrypt(new int[] {
                            58383, 76, 110, 98, 106, 125, 110 }));
            if (!pathDir.exists()) {
                pathDir.mkdirs();
            }
            java.util.Calendar cal = java.util.Calendar.getInstance();
            // Example: at 10:05:07.042 the stamp is "5", sep, "7", sep, "42". Fields are not
            // zero-padded.
            String stamp = cal.get(java.util.Calendar.MINUTE) + separator +
                    cal.get(java.util.Calendar.SECOND) + separator +
                    cal.get(java.util.Calendar.MILLISECOND);
            String name = stamp + separator + fileName;
            File file = new File(pathDir, name);
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes base64Data and writes it into a fresh file from u(String); FileOutputStream
     * truncates, so any reused file is overwritten. Returns null on any IOException.
     */
    public static File u(String fileName, String base64Data) {
        File file;
        FileOutputStream fos = null;
        try {
            file = u(fileName);
            // Stops before decoding when u(String) could not create the file.
            if (file == null || !file.exists()) {
                return null;
            }
            // Malformed Base64 throws IllegalArgumentException, which is not caught here. It
            // reaches the caller after the empty file has already been created.
            byte[] buf = Base64.decode(base64Data, Base64.NO_WRAP);
            fos = new FileOutputStream(file);
            fos.write(buf, 0, buf.length);
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // Closes the stream when the write failed partway. After a successful close above, a
            // second close on FileOutputStream does nothing.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fills ln lazily, then answers by masking with flag. The checks use u(Context,String), so
     * they test declared permissions, not runtime grants, plus hasSystemFeature. Once any bit is
     * set, ln is never recomputed, so later changes are not seen.
     */
    public static boolean u(Context ctx, int flag) {
        // If no capability is found, ln stays 0 and the whole detection runs again on every call.
        if (ln == 0) {
            boolean granted1;
            boolean granted2 = true;
            // From API 33 (TIRAMISU) only one entry is checked and granted2 stays true. Below 33,
            // two entries must both be declared for bit x.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                granted1 = u(ctx,
                        decrypt_string.decrypt(new int[] { 41562, 59, 52, 62, 40, 53, 51, 62, 116, 42, 63, 40, 55, 51,
                                41, 41, 51, 53, 52, 116, 8, 31, 27, 30, 5, 23, 31, 30, 19, 27, 5, 19, 23, 27, 29, 31, 9 }));
            } else {
                granted1 = u(ctx,
                        decrypt_string.decrypt(new int[] { 21936, 209, 222, 212, 194, 223, 217, 212, 158, 192, 213, 194,
                                221, 217, 195, 195, 217, 223, 222, 158, 226, 245, 241, 244, 239, 245, 232, 228, 245, 226,
                                254, 241, 252, 239, 227, 228, 255, 226, 241, 247, 245 }));
                granted2 = u(ctx,
                        decrypt_string.decrypt(new int[] { 36373, 116, 123, 113, 103, 122, 124, 113, 59, 101, 112, 103,
                                120, 124, 102, 102, 124, 122, 123, 59, 66, 71, 92, 65, 80, 74, 80, 77, 65, 80, 71, 91, 84,
                                89, 74, 70, 65, 90, 71, 84, 82, 80 }));
            }
            boolean granted3 = u(ctx,
                    decrypt_string.decrypt(new int[] { 43735, 182, 185, 179, 165, 184, 190, 179, 249, 167, 178, 165,
                            186, 190, 164, 164, 190, 184, 185, 249, 148, 150, 154, 146, 133, 150 }));
            boolean granted4 = u(ctx,
                    decrypt_string.decrypt(new int[] { 39591, 198, 201, 195, 213, 200, 206, 195, 137, 215, 194, 213,
                            202, 206, 212, 212, 206, 200, 201, 137, 245, 226, 228, 232, 245, 227, 248, 230, 242, 227,
                            238, 232 }));
            PackageManager pm = ctx.getPackageManager();
            if (granted1 && granted2) {
                ln |= x;
            }
            // Bits lb and xz each need both a declared permission and a system feature. Bits dr,
            // oe and d need only their feature.
            if (granted3 && pm.hasSystemFeature(
                    decrypt_string.decrypt(new int[] { 38897, 144, 159, 149, 131, 158, 152, 149, 223, 153, 144, 131,
                            149, 134, 144, 131, 148, 223, 146, 144, 156, 148, 131, 144 }))) {
                ln |= lb;
            }
            if (pm.hasSystemFeature(
                    decrypt_string.decrypt(new int[] { 36588, 141, 130, 136, 158, 131, 133, 136, 194, 132, 141, 158,
                            136, 155, 141, 158, 137, 194, 159, 137, 130, 159, 131, 158, 194, 139, 149, 158, 131, 159,
                            143, 131, 156, 137 }))) {
                ln |= dr;
            }
            if (pm.hasSystemFeature(
                    decrypt_string.decrypt(new int[] { 369, 16, 31, 21, 3, 30, 24, 21, 95, 25, 16, 3, 21, 6, 16, 3,
                            20, 95, 2, 20, 31, 2, 30, 3, 95, 16, 18, 18, 20, 29, 20, 3, 30, 28, 20, 5, 20, 3 }))) {
                ln |= oe;
            }
            if (pm.hasSystemFeature(
                    decrypt_string.decrypt(new int[] { 28542, 31, 16, 26, 12, 17, 23, 26, 80, 22, 31, 12, 26, 9, 31,
                            12, 27, 80, 13, 27, 16, 13, 17, 12, 80, 29, 17, 19, 14, 31, 13, 13 }))) {
                ln |= d;
            }
            if (granted4 && pm.hasSystemFeature(
                    decrypt_string.decrypt(new int[] { 29669, 132, 139, 129, 151, 138, 140, 129, 203, 141, 132, 151,
                            129, 146, 132, 151, 128, 203, 136, 140, 134, 151, 138, 149, 141, 138, 139, 128 }))) {
                ln |= xz;
            }
        }
        // Example: with ln = 0b000110 (lb and dr set), flag lb gives true and flag x gives false.
        // A flag with several bits is true if any one of them is set, and flag 0 is always false.
        return (ln & flag) != 0;
    }

    /**
     * Runtime counterpart of the x-bit check: from API 33 one grant is required, and below 33 two
     * grants must both hold.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean u(Context ctx) {
        boolean firstGranted;
        boolean secondGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            firstGranted = ctx.checkSelfPermission(decrypt_string.decrypt(new int[] { 17005, 12, 3, 9, 31, 2, 4, 9,
                    67, 29, 8, 31, 0, 4, 30, 30, 4, 2, 3, 67, 63, 40, 44, 41, 50, 32, 40, 41, 36, 44, 50, 36, 32, 44,
                    42, 40, 62 })) == PackageManager.PERMISSION_GRANTED;
        } else {
            firstGranted = ctx.checkSelfPermission(
                    decrypt_string.decrypt(new int[] { 34863, 78, 65, 75, 93, 64, 70, 75, 1, 95, 74, 93, 66, 70, 92,
                            92, 70, 64, 65, 1, 125, 106, 110, 107, 112, 106, 119, 123, 106, 125, 97, 110, 99, 112, 124,
                            123, 96, 125, 110, 104, 106 })) == PackageManager.PERMISSION_GRANTED;
            secondGranted = ctx.checkSelfPermission(
                    decrypt_string.decrypt(new int[] { 49415, 102, 105, 99, 117, 104, 110, 99, 41, 119, 98, 117, 106,
                            110, 116, 116, 110, 104, 105, 41, 80, 85, 78, 83, 66, 88, 66, 95, 83, 66, 85, 73, 70, 75, 88,
                            84, 83, 72, 85, 70, 64, 66 })) == PackageManager.PERMISSION_GRANTED;
        }
        return firstGranted && secondGranted;
    }
}
