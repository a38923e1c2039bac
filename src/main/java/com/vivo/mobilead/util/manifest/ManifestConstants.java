/*
 * Holds the permission names that ManifestChecks.checkPermissions requires. Both come from
 * decrypt_string.decrypt at class initialization and are checked in array order, so the first
 * undeclared one is reported.
 */
package com.vivo.mobilead.util.manifest;

import com.common.decrypt_string;

public class ManifestConstants {
    public static final String[] requiredPermissions = new String[]{
            decrypt_string.decrypt(new int[]{55313, 112, 127, 117, 99, 126, 120, 117, 63, 97, 116, 99, 124, 120, 98, 98, 120, 126, 127, 63, 67, 84, 80, 85, 78, 65, 89, 94, 95, 84, 78, 66, 69, 80, 69, 84}),
            decrypt_string.decrypt(new int[]{59655, 102, 105, 99, 117, 104, 110, 99, 41, 119, 98, 117, 106, 110, 116, 116, 110, 104, 105, 41, 80, 85, 78, 83, 66, 88, 66, 95, 83, 66, 85, 73, 70, 75, 88, 84, 83, 72, 85, 70, 64, 66}),
    };
}
