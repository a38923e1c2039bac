/*
 * Reads a nested config object holding two flags and two integers from a JSON object, and can
 * write those four values back into another JSON object. The static methods look up an ed for an
 * ad through s.uy and read its values, returning false or 0 when the lookup gives null.
 */
package com.bytedance.sdk.openadsdk.core.oz;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.xz;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class ed {
    private boolean u;
    private boolean f;
    private int z;
    private int it;

    /**
     * If the nested object is absent, the fields keep the Java defaults false and 0, the same as
     * the optBoolean and optInt fallbacks. A null json throws NullPointerException.
     */
    public ed(JSONObject json) {
        JSONObject config = json.optJSONObject(decrypt_string.decrypt(new int[]{50552, 15, 17, 22, 28, 23, 15, 39, 20, 25, 22, 28, 17, 22, 31}));
        if (null == config) {
            return;
        }
        u = config.optBoolean(decrypt_string.decrypt(new int[]{57453, 14, 12, 3, 50, 7, 24, 0, 29, 50, 25, 2, 50, 1, 12, 3, 9, 4, 3, 10}), false);
        f = config.optBoolean(decrypt_string.decrypt(new int[]{22205, 222, 220, 211, 226, 222, 209, 212, 222, 214, 226, 201, 210, 226, 209, 220, 211, 217, 212, 211, 218}), false);
        z = config.optInt(decrypt_string.decrypt(new int[]{24800, 129, 149, 148, 143, 191, 148, 143, 191, 140, 129, 142, 132, 137, 142, 135, 191, 148, 153, 144, 133}), 0);
        it = config.optInt(decrypt_string.decrypt(new int[]{11964, 221, 201, 200, 211, 227, 200, 211, 227, 208, 221, 210, 216, 213, 210, 219, 227, 200, 213, 209, 217}), 0);
    }

    /**
     * Returns a fixed decrypted value for a null ad. Otherwise it returns ad.qx() unchanged, which
     * may be null or empty.
     */
    public static String ci(r ad) {
        if (null == ad) {
            return decrypt_string.decrypt(new int[]{22586});
        }
        return ad.qx();
    }

    /**
     * Every check must pass to get true. For example, ub 2 with fk 7 gives false, ub 0 with ro 15
     * and a non-empty id gives true, and ro 6 gives false whatever else holds.
     */
    public static boolean u(r ad) {
        ed swe = s.uy(ad);
        if (null == swe) {
            return false;
        }
        if (!swe.u) {
            return false;
        }
        if (ad.ub() == 1) {
            return false;
        }
        if (ad.ub() == 2 && ad.fk() == 3) {
            return false;
        }
        if (ad.ub() == 2 && ad.fk() == 7) {
            return false;
        }
        if (ad.ro() != 5 && ad.ro() != 15) {
            return false;
        }
        String id = ci(ad);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        return true;
    }

    public static boolean f(r ad) {
        ed swe = s.uy(ad);
        if (null == swe) {
            return false;
        }
        return swe.f;
    }

    /**
     * A stored 0 cannot be told apart from a failed lookup, since both return 0.
     */
    public static int z(r ad) {
        ed swe = s.uy(ad);
        if (null == swe) {
            return 0;
        }
        return swe.z;
    }

    public static int it(r ad) {
        ed swe = s.uy(ad);
        if (null == swe) {
            return 0;
        }
        return swe.it;
    }

    /**
     * Builds a fresh nested object and puts it into json, replacing any value already under that
     * key. A JSONException is passed with its message to xz.z, and json is left without the new
     * object.
     */
    public void u(JSONObject json) {
        if (null == json) {
            return;
        }
        JSONObject config = new JSONObject();
        try {
            config.put(decrypt_string.decrypt(new int[]{46797, 174, 172, 163, 146, 167, 184, 160, 189, 146, 185, 162, 146, 161, 172, 163, 169, 164, 163, 170}), u);
            config.put(decrypt_string.decrypt(new int[]{20932, 167, 165, 170, 155, 167, 168, 173, 167, 175, 155, 176, 171, 155, 168, 165, 170, 160, 173, 170, 163}), f);
            config.put(decrypt_string.decrypt(new int[]{33907, 18, 6, 7, 28, 44, 7, 28, 44, 31, 18, 29, 23, 26, 29, 20, 44, 7, 10, 3, 22}), z);
            config.put(decrypt_string.decrypt(new int[]{41892, 197, 209, 208, 203, 251, 208, 203, 251, 200, 197, 202, 192, 205, 202, 195, 251, 208, 205, 201, 193}), it);
            json.put(decrypt_string.decrypt(new int[]{13524, 163, 189, 186, 176, 187, 163, 139, 184, 181, 186, 176, 189, 186, 179}), config);
        } catch (JSONException e) {
            xz.z(decrypt_string.decrypt(new int[]{49876, 164, 181, 166, 167, 177, 244, 190, 167, 187, 186, 238}) + e.getMessage());
        }
    }

}
