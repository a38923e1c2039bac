/*
 * Six public, mutable boolean flags, all true by default, with no setters. toString joins each
 * flag's value after a decoded label and closes the text with "}".
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import com.common.decrypt_string;

public class SizeInfo {
    public boolean firstEnabled = true;
    public boolean secondEnabled = true;
    public boolean thirdEnabled = true;
    public boolean fourthEnabled = true;
    public boolean fifthEnabled = true;
    public boolean sixthEnabled = true;

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{58676, 119, 88, 93, 87, 95, 117, 70, 81, 85, 79, 87, 88, 93, 87, 95, 97, 68, 68, 81, 70, 119, 91, 90, 64, 81, 90, 64, 117, 70, 81, 85, 9}) + firstEnabled +
                decrypt_string.decrypt(new int[]{15538, 158, 146, 209, 222, 219, 209, 217, 231, 194, 194, 215, 192, 252, 221, 220, 241, 221, 220, 198, 215, 220, 198, 243, 192, 215, 211, 143}) + secondEnabled +
                decrypt_string.decrypt(new int[]{19503, 3, 15, 76, 67, 70, 76, 68, 99, 64, 88, 74, 93, 108, 64, 65, 91, 74, 65, 91, 110, 93, 74, 78, 18}) + thirdEnabled +
                decrypt_string.decrypt(new int[]{2561, 45, 33, 98, 109, 104, 98, 106, 77, 110, 118, 100, 115, 79, 110, 111, 66, 110, 111, 117, 100, 111, 117, 64, 115, 100, 96, 60}) + fourthEnabled +
                decrypt_string.decrypt(new int[]{48597, 249, 245, 182, 185, 188, 182, 190, 151, 160, 161, 161, 186, 187, 148, 167, 176, 180, 232}) + fifthEnabled +
                decrypt_string.decrypt(new int[]{1002, 198, 202, 137, 134, 131, 137, 129, 188, 131, 142, 143, 133, 171, 152, 143, 139, 215}) + sixthEnabled +
                "}";
    }
}
