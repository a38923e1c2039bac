/*
 * Reports whether the running process is 64-bit and picks one of two decoded ABI names from that
 * answer. The check uses the platform API on API 23 and above and a reflective call on API 21–22.
 * It reports 32-bit below API 21 or when the reflective call fails. A static table of decoded
 * names is filled once when the class loads.
 */
package com.kwad.library.solder.lib.arch;

import android.os.Build;

import com.common.decrypt_string;
import com.kwad.sdk.utils.ReflectUtils;

import java.util.HashMap;
import java.util.Map;

public final class ArchUtils {

    private static final Map<String, String> knownNames = new HashMap<>();

    private static String cachedArch;
    private static String cachedAbi;

    static {
        // Four entries map a decoded name to itself; the last one maps a decoded key to a
        // different decoded value.
        String first = decrypt_string.decrypt(new int[]{50032, 29, 25, 0, 3});
        knownNames.put(first, first);
        String second = decrypt_string.decrypt(new int[]{58617, 148, 144, 137, 138, 207, 205});
        knownNames.put(second, second);
        String third = decrypt_string.decrypt(new int[]{43262, 134, 198, 200});
        knownNames.put(third, third);
        String fourth = decrypt_string.decrypt(new int[]{12694, 238, 174, 160, 201, 160, 162});
        knownNames.put(fourth, fourth);
        knownNames.put(decrypt_string.decrypt(new int[]{50496, 33, 50, 45, 118, 116}), decrypt_string.decrypt(new int[]{30277, 36, 55, 40, 115, 113, 104, 51, 125, 36}));
    }

    private static boolean is64Bit() {
        boolean is64Bit = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            is64Bit = android.os.Process.is64Bit();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Stays null if the reflective lookup throws or returns null, so the method falls back
            // to false.
            Boolean result = null;

            try {
                String clazzName = decrypt_string.decrypt(new int[]{37594, 190, 187, 182, 172, 179, 177, 244, 169, 163, 169, 174, 191, 183, 244, 140, 151, 136, 175, 180, 174, 179, 183, 191});
                String funName = decrypt_string.decrypt(new int[]{49555, 244, 246, 231, 193, 230, 253, 231, 250, 254, 246});
                String methodName = decrypt_string.decrypt(new int[]{34888, 33, 59, 126, 124, 10, 33, 60});

                // Calls a static method by decoded class and method names, then invokes a
                // no-argument method on the returned object; the result must be a Boolean or the
                // cast throws and is caught below.
                Object instance = ReflectUtils.callStatic(clazzName, funName);
                result = (Boolean) ReflectUtils.invoke(instance, methodName, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (result != null) {
                is64Bit = result;
            }
        }

        return is64Bit;
    }

    public static String getAbiName() {
        // is64Bit() is evaluated again on every call; nothing is cached.
        return is64Bit() ? decrypt_string.decrypt(new int[]{51287, 54, 37, 58, 97, 99, 122, 33, 111, 54}) : decrypt_string.decrypt(new int[]{34059, 106, 121, 102, 110, 106, 105, 98, 38, 125, 60, 106});
    }
}
