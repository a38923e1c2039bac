/*
 * Holds one module's description (id, version, minimum version, package name, retry count, type
 * and enabled flag) and converts it to and from a JSON string. Every JSON key is produced at
 * runtime by decrypt_string rather than written as a literal. Both conversions swallow exceptions.
 * toJson falls back to a fixed decrypted string, and fromJson returns null, so callers of fromJson
 * must check for null.
 */
package com.vivo.unionsdk.module.data;

import com.common.decrypt_string;

import org.json.JSONObject;

/**
 * Ordering looks only at version, so two infos with equal versions compare as equal whatever their
 * other fields hold.
 */
public class ModuleInfo implements Comparable<ModuleInfo> {

    public String id;
    public String minVersion;
    public String packageName;
    public int retryCount;
    public int type;
    public int version;
    public boolean enabled;

    @Override
    public int compareTo(ModuleInfo another) {
        // A null argument sorts before this one, so a null never wins a "highest version"
        // comparison.
        if (another == null) {
            return 1;
        }
        // For example, version 5 against version 3 gives 2, which is positive, so this info sorts
        // after the other.
        return this.version - another.version;
    }

    /**
     * A null info throws a NullPointerException on the first field read, and the inner catch turns
     * it into the fallback string.
     */
    public static String toJson(ModuleInfo info) {
        try {
            JSONObject object = new JSONObject();
            try {
                // Each key string is decrypted again on every call; nothing is cached between
                // calls.
                object.put(decrypt_string.decrypt(new int[]{41166, 184, 171, 188, 189, 167, 161, 160, 128, 175, 163, 171}), info.id);
                object.put(decrypt_string.decrypt(new int[]{5623, 129, 146, 133, 132, 158, 152, 153, 180, 152, 147, 146}), info.version);
                object.put(decrypt_string.decrypt(new int[]{39726, 79, 94, 71, 120, 75, 92, 93, 71, 65, 64}), info.retryCount);
                object.put(decrypt_string.decrypt(new int[]{64578, 35, 50, 41, 18, 35, 54, 42}), info.minVersion);
                object.put(decrypt_string.decrypt(new int[]{53338, 62, 51, 61, 63, 41, 46}), info.packageName);
                object.put(decrypt_string.decrypt(new int[]{54974, 216, 204, 209, 211}), info.type);
                object.put(decrypt_string.decrypt(new int[]{58557, 213, 220, 206, 244, 211, 206, 201, 220, 209, 209, 216, 217}), info.enabled);
                return object.toString();
            } catch (Exception e) {
                return decrypt_string.decrypt(new int[]{50649});
            }
        } catch (Exception e) {
            // The outer handler covers the JSONObject construction, which sits outside the inner
            // try; both paths return the same fallback.
            return decrypt_string.decrypt(new int[]{50649});
        }
    }

    @Override
    public String toString() {
        // When toJson fails, its fallback string appears between the two decrypted fragments
        // instead of the field data.
        return decrypt_string.decrypt(new int[]{30732, 90, 105, 126, 127, 101, 99, 98, 69, 98, 106, 99, 119}) + toJson(this) + decrypt_string.decrypt(new int[]{53973, 168});
    }

    /**
     * Every field is required: getString, getInt and getBoolean throw when a key is missing or has
     * the wrong type. A null or malformed jsonStr makes the JSONObject constructor throw. Each
     * nested catch returns null, so a partly filled ModuleInfo never reaches the caller.
     */
    public static ModuleInfo fromJson(String jsonStr) {
        try {
            ModuleInfo info = new ModuleInfo();
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                try {
                    info.id = jsonObject.getString(decrypt_string.decrypt(new int[]{63792, 70, 85, 66, 67, 89, 95, 94, 126, 81, 93, 85}));
                    try {
                        info.version = jsonObject.getInt(decrypt_string.decrypt(new int[]{32808, 94, 77, 90, 91, 65, 71, 70, 107, 71, 76, 77}));
                        try {
                            info.retryCount = jsonObject.getInt(decrypt_string.decrypt(new int[]{63389, 252, 237, 244, 203, 248, 239, 238, 244, 242, 243}));
                            try {
                                info.minVersion = jsonObject.getString(decrypt_string.decrypt(new int[]{42628, 229, 244, 239, 212, 229, 240, 236}));
                                try {
                                    info.packageName = jsonObject.getString(decrypt_string.decrypt(new int[]{17080, 220, 209, 223, 221, 203, 204}));
                                    try {
                                        info.type = jsonObject.getInt(decrypt_string.decrypt(new int[]{56211, 245, 225, 252, 254}));
                                        try {
                                            info.enabled = jsonObject.getBoolean(decrypt_string.decrypt(new int[]{8552, 0, 9, 27, 33, 6, 27, 28, 9, 4, 4, 13, 12}));
                                            // The info is returned only once all seven fields have
                                            // been read successfully.
                                            return info;
                                        } catch (Exception e) {
                                            return null;
                                        }
                                    } catch (Exception e) {
                                        return null;
                                    }
                                } catch (Exception e) {
                                    return null;
                                }
                            } catch (Exception e) {
                                return null;
                            }
                        } catch (Exception e) {
                            return null;
                        }
                    } catch (Exception e) {
                        return null;
                    }
                } catch (Exception e) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
