/*
 * Builds a device fingerprint string from seven root and emulator checks, each turned into a flag
 * string by booleanToFlag. buildFingerprint runs the checks in a fixed order and appends each
 * flag, so a flag's position tells which check produced it. The checks look for files at decoded
 * paths, search a decoded file's contents for a decoded keyword, compare the android id and the
 * lowercased serial to decoded values, and compare Build properties to decoded constants. Every
 * check catches its own exceptions and reports false, so a failed check reads the same as a
 * negative one.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.os.Build;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;

public final class RootDetector {
    
    private static String tag = "sm";
    
    private static final String[] rootFilePaths = {
        decrypt_string.decrypt(new int[]{7172, 43, 96, 97, 114, 43, 119, 107, 103, 111, 97, 112, 43, 117, 97, 105, 113, 96}),
        decrypt_string.decrypt(new int[]{8554, 69, 14, 15, 28, 69, 27, 15, 7, 31, 53, 26, 3, 26, 15})
    };
    
    private static final String[] fileContentKeywords = {
        decrypt_string.decrypt(new int[]{24817, 150, 158, 157, 149, 151, 152, 130, 153})
    };
    
    private static final String[] rootBinaryPaths = {
        decrypt_string.decrypt(new int[]{30905, 150, 202, 192, 202, 150, 200, 220, 212, 204, 230, 205, 203, 216, 218, 220}),
        decrypt_string.decrypt(new int[]{57800, 231, 187, 177, 187, 188, 173, 165, 231, 170, 161, 166, 231, 185, 173, 165, 189, 229, 184, 186, 167, 184, 187})
    };
    
    private static final String[] emulatorNames = {
        decrypt_string.decrypt(new int[]{57993, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185, 185})
    };
    
    /**
     * Flag order is root file paths, file keyword, root binary paths, isRootedStub, android id
     * match, Build property match, serial match. A null androidId or serialNumber yields a false
     * flag rather than an exception.
     */
    public static String buildFingerprint(String androidId, String serialNumber) {
        StringBuilder builder = new StringBuilder().append(booleanToFlag(checkRootFilePaths()))
               .append(booleanToFlag(containsRootKeyword())).append(booleanToFlag(checkRootBinaryPaths()))
               .append(booleanToFlag(isRootedStub()))
               .append(booleanToFlag(matchesEmulatorName(androidId)));
        
        // Emulator check on the Build properties, evaluated inline
        boolean emulatorBuild = false;
        String board = Build.BOARD;
        String bootloader = Build.BOOTLOADER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        String board_check = decrypt_string.decrypt(new int[]{43639, 2, 25, 28, 25, 24, 0, 25});
        String brand_check;
        String model_check;
        // Comparisons short-circuit, so brand_check and model_check are decoded and assigned only
        // when every earlier comparison has failed; each is read only in operands after its
        // assignment. The decoded constant is always the receiver, so a null Build field just
        // compares unequal.
        if (board_check.equals(board) || board_check.equals(bootloader)
                || (brand_check = decrypt_string.decrypt(new int[]{48849, 182, 180, 191, 180, 163, 184, 178})).equals(brand)
                || brand_check.equals(device)
                || (model_check = decrypt_string.decrypt(new int[]{50863, 220, 203, 196})).equals(model)
                || model_check.equals(product)
                || decrypt_string.decrypt(new int[]{60126, 185, 177, 178, 186, 184, 183, 173, 182}).equals(hardware)) {
            emulatorBuild = true;
        }
        
        // The Build flag is appended before the serial flag, keeping the order described above.
        return builder.append(booleanToFlag(emulatorBuild))
               .append(booleanToFlag(isLowerCaseMatch(serialNumber))).toString();
    }
    
    /**
     * Both outcomes are decoded on every call, and the pair must stay distinct for the fingerprint
     * to be readable.
     */
    private static String booleanToFlag(boolean value) {
        return value ? decrypt_string.decrypt(new int[]{63875, 178}) : decrypt_string.decrypt(new int[]{16862, 238});
    }
    
    /**
     * Returns true on the first path that exists; a SecurityException from File.exists is caught
     * and reported as false.
     */
    private static boolean checkRootFilePaths() {
        try {
            for (String path : rootFilePaths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    private static boolean containsRootKeyword() {
        String pkgFile = decrypt_string.decrypt(new int[]{7807, 80, 15, 13, 16, 28, 80, 11, 11, 6, 80, 27, 13, 22, 9, 26, 13, 12});
        try {
            File file = new File(pkgFile);
            if (!file.exists() || !file.canRead()) {
                return false;
            }
            // The buffer is sized from the file's length at this moment and filled by one read
            // call, then decoded with the platform default charset.
            byte[] data = new byte[(int) file.length()];
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                fis.read(data);
                String content = new String(data);
                int i = 0;
                // The loop only tests index 0, the one entry fileContentKeywords holds.
                while (i <= 0) {
                    if (content.contains(fileContentKeywords[i])) {
                        return true;
                    }
                    i++;
                }
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                // Runs on every exit from the inner try, including the early return true, so the
                // stream is released either way.
                com.vivo.mobilead.cache.IoUtils.closeQuietly(fis);
            }
        } catch (Throwable t) {
            return false;
        }
    }
    
    private static boolean checkRootBinaryPaths() {
        try {
            for (String path : rootBinaryPaths) {
                File file = new File(path);
                if (file.exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Always reports false, so its flag is constant.
     */
    private static boolean isRootedStub() {
        return false;
    }
    
    /**
     * equalsIgnoreCase returns false for a null argument, so a null android id gives false without
     * reaching the catch.
     */
    private static boolean matchesEmulatorName(String value) {
        try {
            for (String name : emulatorNames) {
                if (name.equalsIgnoreCase(value)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Makes the same kinds of Build comparisons as the inline block in buildFingerprint, but
     * returns on the first match in board, brand, model, hardware order.
     */
    private static boolean isEmulatorBuild() {
        String board = Build.BOARD;
        String bootloader = Build.BOOTLOADER;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        
        String board_check = decrypt_string.decrypt(new int[]{55067, 110, 117, 112, 117, 116, 108, 117});
        if (board_check.equals(board) || board_check.equals(bootloader)) {
            return true;
        }
        
        String brand_check = decrypt_string.decrypt(new int[]{50229, 82, 80, 91, 80, 71, 92, 86});
        if (brand_check.equals(brand) || brand_check.equals(device)) {
            return true;
        }
        
        String model_check = decrypt_string.decrypt(new int[]{51363, 208, 199, 200});
        if (model_check.equals(model) || model_check.equals(product)) {
            return true;
        }
        
        String hardware_check = decrypt_string.decrypt(new int[]{27634, 149, 157, 158, 150, 148, 155, 129, 154});
        return hardware_check.equals(hardware);
    }
    
    private static boolean isLowerCaseMatch(String value) {
        String lower;
        try {
            // A null serial throws NullPointerException here, which is reported as no match;
            // lowercasing uses the default locale.
            lower = value.toLowerCase();
        } catch (Exception e) {
            return false;
        }
        String expected = decrypt_string.decrypt(new int[]{60185, 120, 119, 125, 107, 118, 112, 125});
        return lower.equals(expected);
    }
}
