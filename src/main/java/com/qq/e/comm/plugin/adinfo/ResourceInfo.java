/*
 * Holds the identifiers, tags and text of a resource, and renders them as one readable line.
 */
package com.qq.e.comm.plugin.adinfo;

import com.common.decrypt_string;

import java.util.Arrays;

public class ResourceInfo {
    public String adId;
    public String appId;
    public String[] tags;
    public String title;
    public String description;
    public String extra;

    @Override
    public String toString() {
        // Each field is placed between fixed labels, and string fields are closed by a single
        // quote. A null string field prints as null, and a null tags array also prints as null
        // through Arrays.toString.
        return
                decrypt_string.decrypt(new int[]{18043, 63, 11, 26, 61, 23, 20, 26, 15, 18, 21, 28, 33, 20, 21, 30, 0,
                        18, 22, 26, 28, 30, 46, 9, 23, 70, 92}) +
                        adId + "'" +
                        decrypt_string.decrypt(new int[]{22626, 78, 66, 12, 3, 15, 7, 95, 69}) +
                        appId + "'" +
                        decrypt_string.decrypt(new int[]{64153, 181, 185, 237, 248, 254, 234, 164}) +
                        Arrays.toString(tags) +
                        decrypt_string.decrypt(new int[]{2706, 190, 178, 246, 251, 225, 241, 253, 231, 252, 230, 175, 181}) +
                        title + "'" + decrypt_string.decrypt(new int[]{57489, 189, 177, 225, 227, 248, 242, 244, 172, 182}) +
                        description + "'" + decrypt_string.decrypt(new int[]{10371, 175, 163, 225, 246, 247, 247, 236, 237, 215, 251, 247,
                        190, 164}) +
                        extra + "'}";
    }
}
