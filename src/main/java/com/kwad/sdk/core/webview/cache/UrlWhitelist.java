/*
 * Keeps a fixed list of strings, filled once when the class loads, and answers whether a given
 * string is exactly one of them. Each entry is produced by decrypt_string.decrypt from an int
 * array in the static block, and isAllowed does only a List.contains lookup, so there is no
 * prefix, host or case-insensitive matching.
 */
package com.kwad.sdk.core.webview.cache;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public final class UrlWhitelist {
    /**
     * Filled only by the static block below and never changed afterwards in this class; since it
     * is a plain ArrayList, each lookup scans the entries one by one.
     */
    private static final List<String> whitelist = new ArrayList();

    static {
        // Entries are added in source order; adding the same decoded value twice would not change
        // any isAllowed result.
        whitelist.add(decrypt_string.decrypt(new int[]{
                7555, 226, 243, 243, 239, 234, 224, 226, 247, 234, 236, 237, 172, 251, 174, 233, 226, 245, 226, 240, 224, 241, 234, 243, 247
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                20931, 170, 174, 162, 164, 166, 236, 169, 179, 166, 164
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                36116, 125, 121, 117, 115, 113, 59, 96, 125, 114, 114
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                354, 22, 7, 26, 22, 77, 1, 17, 17
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                62545, 37, 52, 41, 37, 126, 57, 37, 60, 61
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                62981, 108, 104, 100, 98, 96, 42, 98, 108, 99
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                53588, 61, 57, 53, 51, 49, 123, 36, 58, 51
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                36913, 80, 65, 65, 93, 88, 82, 80, 69, 88, 94, 95, 30, 91, 80, 71, 80, 66, 82, 67, 88, 65, 69
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                35261, 203, 212, 217, 216, 210, 146, 208, 205, 137
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                13036, 141, 153, 136, 133, 131, 195, 129, 156, 137, 139
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                60292, 229, 244, 244, 232, 237, 231, 229, 240, 237, 235, 234, 171, 238, 247, 235, 234
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                48943, 70, 66, 78, 72, 74, 0, 88, 74, 77, 95
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                57144, 81, 85, 89, 95, 93, 23, 89, 72, 86, 95
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                1505, 136, 140, 128, 134, 132, 206, 146, 151, 134, 202, 153, 140, 141
        }));
        whitelist.add(decrypt_string.decrypt(new int[]{
                30380, 205, 220, 220, 192, 197, 207, 205, 216, 197, 195, 194, 131, 195, 207, 216, 201, 216, 129, 223, 216, 222, 201, 205, 193
        }));
    }

    /**
     * Matching uses equals on whole strings, so a value with an extra path, query or different
     * letter case is not allowed; a null argument matches only if some entry is itself null.
     */
    public static boolean isAllowed(String str) {
        return whitelist.contains(str);
    }
}
