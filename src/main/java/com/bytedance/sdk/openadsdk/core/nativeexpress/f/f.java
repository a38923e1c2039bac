/*
 * Turns an ad object of type r into JSON objects for express template rendering, plus a few small
 * lookups on the same ad. The builders f and z make a top-level object: a fixed type tag, a
 * density and orientation block, the creative block from u(boolean, r), and a subtitle and cover
 * image. f draws these from dz() and z draws them from iw(). u(float, float, boolean, r) writes
 * into the object returned by the ad's own sw() and adds base, extra, environment, size and
 * template data. u(JSONObject, JSONObject) trims a data object to the keys that a config lists.
 * All methods are static and the class has no fields, so calls share no state and can run in any
 * order.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.f;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.cache.jq;
import com.bytedance.sdk.openadsdk.core.live.f_2;
import com.bytedance.sdk.openadsdk.core.adconfig.iu;
import com.bytedance.sdk.openadsdk.core.adconfig.oz;
import com.bytedance.sdk.openadsdk.core.adconfig.q;
import com.bytedance.sdk.openadsdk.core.adconfig.r;
import com.bytedance.sdk.openadsdk.core.adconfig.s;
import com.bytedance.sdk.openadsdk.core.adconfig.so;
import com.bytedance.sdk.openadsdk.core.adconfig.t;
import com.bytedance.sdk.openadsdk.core.adconfig.vy;
import com.bytedance.sdk.openadsdk.core.adconfig.w;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class f {
    private static JSONObject ci(r adInfo) {
        JSONObject obj = new JSONObject();
        if (adInfo == null) {
            return obj;
        }
        if (com.bytedance.sdk.openadsdk.core.video.z.u.u(adInfo)) {
            // the first failing field ends the list; fields written before it are kept
            try {
                obj.put(decrypt_string.decrypt(new int[]{48815, 195, 198, 217, 202, 240, 220, 199, 192, 216, 240, 219, 198, 194, 202}), iu.f(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{23182, 226, 231, 248, 235, 209, 239, 251, 250, 230, 225, 252, 209, 224, 231, 237, 229, 224, 239, 227, 235}), iu.z(adInfo));
                if (iu.it(adInfo) > 0) {
                    obj.put(decrypt_string.decrypt(new int[]{42186, 166, 163, 188, 175, 149, 171, 191, 190, 162, 165, 184, 149, 172, 165, 166, 166, 165, 189, 175, 184, 149, 169, 165, 191, 164, 190}), iu.it(adInfo));
                }
                if (iu.ci(adInfo) > 0) {
                    obj.put(decrypt_string.decrypt(new int[]{26697, 37, 32, 63, 44, 22, 62, 40, 61, 42, 33, 22, 42, 38, 60, 39, 61}), iu.ci(adInfo));
                }
                obj.put(decrypt_string.decrypt(new int[]{4864, 108, 105, 118, 101, 95, 100, 101, 115, 99, 114, 105, 112, 116, 105, 111, 110}), iu.ln(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{6143, 147, 150, 137, 154, 160, 153, 154, 154, 155, 160, 138, 141, 147}), iu.x(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{23542, 154, 159, 128, 147, 169, 149, 153, 128, 147, 132, 169, 159, 155, 151, 145, 147, 169, 131, 132, 154}), iu.lb(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{8980, 120, 125, 98, 113, 75, 117, 98, 117, 96, 117, 102, 75, 97, 102, 120}), iu.dr(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{37393, 125, 120, 103, 116, 78, 114, 126, 103, 116, 99, 78, 120, 124, 112, 118, 116, 78, 102, 120, 117, 101, 121}), iu.xz(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{62784, 44, 41, 54, 37, 31, 35, 47, 54, 37, 50, 31, 41, 45, 33, 39, 37, 31, 40, 37, 41, 39, 40, 52}), iu.ns(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{20193, 141, 136, 151, 132, 190, 128, 151, 128, 149, 128, 147, 190, 150, 136, 133, 149, 137}), iu.oe(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{12106, 38, 35, 60, 47, 21, 43, 60, 43, 62, 43, 56, 21, 34, 47, 35, 45, 34, 62}), iu.d(adInfo));
            } catch (Exception e) {
            }
        }
        return obj;
    }

    /**
     * Any exception here, including one from a null adInfo, makes the method return null. If the
     * nested u(false, adInfo) returns null, putting null removes that key, so the creative entry
     * is simply absent.
     */
    public static JSONObject f(float density, float densityDpi, boolean portrait, r adInfo) {
        JSONObject infoObj = new JSONObject();

        try {
            infoObj.put(decrypt_string.decrypt(new int[]{55608, 72, 84, 89, 76, 94, 87, 74, 85}), decrypt_string.decrypt(new int[]{25273, 216, 215, 221, 203, 214, 208, 221}));
            JSONObject sizeObj = new JSONObject();
            sizeObj.put(decrypt_string.decrypt(new int[]{27675, 108, 114, 127, 111, 115}), density);
            sizeObj.put(decrypt_string.decrypt(new int[]{14829, 133, 136, 132, 138, 133, 153}), densityDpi);
            // The orientation flag is written only when true, so a consumer must treat a missing
            // key as not portrait.
            if (portrait) {
                sizeObj.put(decrypt_string.decrypt(new int[]{38659, 106, 112, 79, 98, 109, 103, 112, 96, 98, 115, 102}), true);
            }
            infoObj.put(decrypt_string.decrypt(new int[]{19936, 161, 132, 179, 137, 154, 133}), sizeObj);
            // Passing false makes the creative block take its template value from dz(), which
            // matches the source of subtitle and cover image in this method.
            infoObj.put(decrypt_string.decrypt(new int[]{58235, 24, 9, 30, 26, 15, 18, 13, 30}), u(false, adInfo));
            String subTitle = null;
            String coverImage = null;
            if (adInfo.dz() != null) {
                subTitle = adInfo.dz().ci();
                coverImage = adInfo.dz().ln();
            }
            // The subtitle comes first from dz().ci(). If that is empty, the template registered
            // under dz().f() is looked up and its ci() is used. A failed lookup, or a null dz(),
            // leaves the subtitle null, and putting null leaves the key absent.
            if (TextUtils.isEmpty(subTitle)) {
                if (adInfo.dz() != null) {
                    com.bytedance.sdk.component.adexpress.u.z.f template = com.bytedance.sdk.component.adexpress.u.f.f.u(adInfo.dz().f());
                    if (template != null) {
                        subTitle = template.ci();
                    } else {
                        subTitle = null;
                    }
                }
            }
            infoObj.put(decrypt_string.decrypt(new int[]{35475, 231, 246, 254, 227, 255, 242, 231, 246, 204, 195, 255, 230, 244, 250, 253}), subTitle);
            infoObj.put(decrypt_string.decrypt(new int[]{1567, 123, 118, 121, 121, 64, 107, 122, 114, 111, 115, 126, 107, 122, 64, 79, 115, 106, 120, 118, 113}), coverImage);
            infoObj.put(decrypt_string.decrypt(new int[]{18214, 66, 95, 72, 71, 75, 79, 69, 121, 69, 73, 72, 64, 79, 65, 85}), adInfo.cy());
            return infoObj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each of the four fields is written only when it has a value. The first three need a
     * non-empty string, and the last needs t.d(adInfo) to be true. Only JSONException is caught:
     * it is printed and the partial object is returned, so the result is never null. adInfo must
     * be non-null.
     */
    private static JSONObject it(r adInfo) {
        JSONObject extraObj = new JSONObject();
        try {
            String key1 = adInfo.qa();
            if (!TextUtils.isEmpty(key1)) {
                extraObj.put(decrypt_string.decrypt(new int[]{27443, 80, 90, 87}), key1);
            }
            String jsonBody = adInfo.lz();
            if (!TextUtils.isEmpty(jsonBody)) {
                extraObj.put(decrypt_string.decrypt(new int[]{27363, 143, 140, 132, 188, 134, 155, 151, 145, 130}), jsonBody);
            }
            String modeTwoSign = jq.c(adInfo);
            if (!TextUtils.isEmpty(modeTwoSign)) {
                extraObj.put(decrypt_string.decrypt(new int[]{37958, 34, 41, 49, 40, 42, 41, 39, 34, 25, 51, 52, 42}), modeTwoSign);
            }
            if (t.d(adInfo)) {
                extraObj.put(decrypt_string.decrypt(new int[]{19301, 19, 10, 12, 6, 0, 58, 7, 17, 11, 58, 21, 10, 22, 12, 17, 12, 10, 11}), t.i(adInfo));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extraObj;
    }

    /**
     * sw() is called before the try, so adInfo must be non-null. Once inside the try, every
     * failure, including an unparsable template string, prints the stack trace and returns the
     * object with the fields written so far.
     */
    public static JSONObject u(float density, float densityDpi, boolean portrait, r adInfo) {
        JSONObject infoObj = adInfo.sw();
        try {
            JSONObject baseObj = com.bytedance.sdk.openadsdk.core.jq.u(adInfo, null);
            infoObj.put(decrypt_string.decrypt(new int[]{45175, 15, 36, 18, 3, 3, 30, 25, 16}), baseObj);
            JSONObject extraObj = it(adInfo);
            infoObj.put(decrypt_string.decrypt(new int[]{567, 79, 118, 83, 126, 89, 81, 88}), extraObj);
            JSONObject envObj = new JSONObject();
            // The helper fills the environment object first, and the fixed tag is put afterwards,
            // so the tag wins over any same-named key the helper wrote.
            com.bytedance.sdk.openadsdk.core.jq.z(envObj);
            envObj.put(decrypt_string.decrypt(new int[]{9852, 12, 16, 29, 8, 26, 19, 14, 17}), decrypt_string.decrypt(new int[]{43441, 208, 223, 213, 195, 222, 216, 213}));
            infoObj.put(decrypt_string.decrypt(new int[]{30985, 113, 72, 121, 121, 64, 103, 111, 102}), envObj);
            JSONObject orientationObj = new JSONObject();
            orientationObj.put(decrypt_string.decrypt(new int[]{31982, 153, 135, 138, 154, 134}), density);
            orientationObj.put(decrypt_string.decrypt(new int[]{56472, 240, 253, 241, 255, 240, 236}), densityDpi);
            if (portrait) {
                orientationObj.put(decrypt_string.decrypt(new int[]{5948, 85, 79, 112, 93, 82, 88, 79, 95, 93, 76, 89}), true);
            }
            infoObj.put(decrypt_string.decrypt(new int[]{4685, 53, 30, 36, 55, 40}), orientationObj);
            // Template data is resolved in order. With no meta, the method returns without it.
            // Inline text from meta.it() is used when present. Otherwise the cache keyed by
            // meta.u() and meta.f() is tried. If both are empty, a log line is written and the
            // object is returned without the key.
            vy meta = adInfo.hp();
            if (meta == null) {
                return infoObj;
            }
            String md5 = meta.it();
            if (!TextUtils.isEmpty(md5)) {
                // new JSONObject throws on malformed text, and the outer catch then returns
                // infoObj without template data.
                infoObj.put(decrypt_string.decrypt(new int[]{5985, 25, 53, 4, 12, 17, 13, 0, 21, 4}), new JSONObject(md5));
                return infoObj;
            }
            // no inline data: fall back to the locally cached copy
            String payload = com.bytedance.sdk.openadsdk.core.nativeexpress.u.f.u().u(decrypt_string.decrypt(new int[]{20252, 125, 120}), meta.u(), meta.f());
            if (!TextUtils.isEmpty(payload)) {
                infoObj.put(decrypt_string.decrypt(new int[]{5985, 25, 53, 4, 12, 17, 13, 0, 21, 4}), new JSONObject(payload));
                return infoObj;
            }
            xz.ln(decrypt_string.decrypt(new int[]{50073, 205, 252, 244, 233, 245, 248, 237, 252, 204, 237, 240, 245, 234}), decrypt_string.decrypt(new int[]{35263, 203, 218, 210, 207, 211, 222, 203, 218, 159, 214, 204, 159, 209, 202, 211, 211}));
            return infoObj;
        } catch (Exception e) {
            e.printStackTrace();
            return infoObj;
        }
    }

    /**
     * This mirrors f, but draws from iw() and builds the creative block with useTemplate true.
     * Unlike f, a failure here yields the partial object rather than null.
     */
    public static JSONObject z(float density, float densityDpi, boolean portrait, r adInfo) {
        JSONObject eventObj = new JSONObject();
        try {
            eventObj.put(decrypt_string.decrypt(new int[]{61713, 97, 125, 112, 101, 119, 126, 99, 124}), decrypt_string.decrypt(new int[]{55676, 29, 18, 24, 14, 19, 21, 24}));
            JSONObject sizeObj = new JSONObject();
            sizeObj.put(decrypt_string.decrypt(new int[]{1086, 73, 87, 90, 74, 86}), density);
            sizeObj.put(decrypt_string.decrypt(new int[]{4810, 162, 175, 163, 173, 162, 190}), densityDpi);
            if (portrait) {
                sizeObj.put(decrypt_string.decrypt(new int[]{37982, 55, 45, 18, 63, 48, 58, 45, 61, 63, 46, 59}), true);
            }
            eventObj.put(decrypt_string.decrypt(new int[]{51671, 150, 179, 132, 190, 173, 178}), sizeObj);
            eventObj.put(decrypt_string.decrypt(new int[]{30420, 183, 166, 177, 181, 160, 189, 162, 177}), u(true, adInfo));
            String subTitle = null;
            String coverImage = null;
            String templateTitle = null;
            if (adInfo.iw() != null) {
                templateTitle = adInfo.iw().ci();
                coverImage = adInfo.iw().ln();
            }
            // The iw() title wins when it is non-empty. Otherwise the template found through
            // f.f(iw().f()) supplies its ci(). If iw() is null, or the lookup fails, the subtitle
            // stays null and its key is not written.
            if (!TextUtils.isEmpty(templateTitle)) {
                subTitle = templateTitle;
            } else if (adInfo.iw() != null && com.bytedance.sdk.component.adexpress.u.f.f.f(adInfo.iw().f()) != null) {
                subTitle = com.bytedance.sdk.component.adexpress.u.f.f.f(adInfo.iw().f()).ci();
            }
            eventObj.put(decrypt_string.decrypt(new int[]{42225, 133, 148, 156, 129, 157, 144, 133, 148, 174, 161, 157, 132, 150, 152, 159}), subTitle);
            eventObj.put(decrypt_string.decrypt(new int[]{57867, 111, 98, 109, 109, 84, 127, 110, 102, 123, 103, 106, 127, 110, 84, 91, 103, 126, 108, 98, 101}), coverImage);
        } catch (Exception ex) {
            // fields written before the failure are kept
        }
        return eventObj;
    }

    /**
     * Maps each material's u() to its x(). The method returns null, not an empty map, for a null
     * ad or an empty or null list. Null entries are skipped. With duplicate keys the later entry
     * wins: materials (a, x1) then (a, x2) give {a: x2}.
     */
    public static Map<String, String> z(r adInfo) {
        if (adInfo == null) {
            return null;
        }
        List<q> adMaterials = adInfo.tb();
        if (adMaterials == null || adMaterials.size() <= 0) {
            return null;
        }
        Map<String, String> paramMap = new HashMap<String, String>();
        for (q image : adMaterials) {
            if (image != null) {
                paramMap.put(image.u(), image.x());
            }
        }
        return paramMap;
    }

    /**
     * Returns the template id that f also uses for its subtitle lookup. The result is null when
     * either the ad or dz() is null.
     */
    public static String f(r adInfo) {
        if (adInfo == null) {
            return null;
        } else if (adInfo.dz() == null) {
            return null;
        } else {
            return adInfo.dz().f();
        }
    }

    /**
     * Each case returns something different. A null config returns dataJson unchanged, which may
     * be null. A null dataJson returns a new empty object. A missing or empty key array returns
     * dataJson unchanged. Any exception also returns the unfiltered dataJson.
     */
    public static JSONObject u(JSONObject dataJson, JSONObject configJson) {
        String copiedKey1 = decrypt_string.decrypt(new int[]{53868, 20, 56, 9, 1, 28, 0, 13, 24, 9});
        String copiedKey2 = decrypt_string.decrypt(new int[]{16829, 197, 238, 212, 199, 216});
        String copiedKey3 = decrypt_string.decrypt(new int[]{54217, 177, 136, 185, 185, 128, 167, 175, 166});
        String copiedKey4 = decrypt_string.decrypt(new int[]{19488, 88, 97, 68, 105, 78, 70, 79});
        String copiedKey5 = decrypt_string.decrypt(new int[]{54387, 11, 32, 22, 7, 7, 26, 29, 20});
        if (configJson == null) {
            return dataJson;
        }
        JSONObject result = new JSONObject();
        if (dataJson == null) {
            return result;
        }
        try {
            JSONArray keys = configJson.optJSONArray(decrypt_string.decrypt(new int[]{6299, 240, 254, 226, 232}));
            if (keys == null || keys.length() <= 0) {
                return dataJson;
            }
            // keep only the listed keys, plus a fixed set that is always copied
            for (int i = 0; i < keys.length(); i++) {
                String keyName = keys.optString(i);
                if (dataJson.has(keyName)) {
                    result.put(keyName, dataJson.opt(keyName));
                }
            }
            // opt returns null for a missing key, and putting null removes the mapping, so a fixed
            // key absent from dataJson does not appear in the result.
            result.put(copiedKey5, dataJson.opt(copiedKey5));
            result.put(copiedKey4, dataJson.opt(copiedKey4));
            result.put(copiedKey3, dataJson.opt(copiedKey3));
            result.put(copiedKey2, dataJson.opt(copiedKey2));
            result.put(copiedKey1, dataJson.opt(copiedKey1));
            return result;
        } catch (Exception e) {
            return dataJson;
        }
    }

    /**
     * Builds the creative block used by f and z. Any exception returns null, and that includes a
     * failure while reading ql().u(), which the inner catch turns into null right away.
     */
    public static JSONObject u(boolean useTemplate, r adInfo) {
        JSONObject obj = new JSONObject();

        try {
            obj.put(decrypt_string.decrypt(new int[]{64088, 58, 45, 44, 44, 55, 54, 7, 44, 61, 32, 44}), adInfo.mn());
            if (adInfo.ql() != null) {
                try {
                    obj.put(decrypt_string.decrypt(new int[]{45214, 247, 253, 241, 240}), adInfo.ql().u());
                } catch (Exception e) {
                    return null;
                }
            }
            JSONArray imageArray = new JSONArray();
            // tb() is read again on every pass. Entries are not null-checked here, so a null entry
            // throws and the outer catch makes the method return null.
            if (!(adInfo.tb() == null)) {
                int i = 0;
                while (i < adInfo.tb().size()) {
                    q image = adInfo.tb().get(i);
                    JSONObject imageObj = new JSONObject();
                    imageObj.put(decrypt_string.decrypt(new int[]{53236, 156, 145, 157, 147, 156, 128}), image.z());
                    imageObj.put(decrypt_string.decrypt(new int[]{64635, 12, 18, 31, 15, 19}), image.f());
                    imageObj.put(decrypt_string.decrypt(new int[]{45598, 107, 108, 114}), image.u());
                    imageObj.put(decrypt_string.decrypt(new int[]{35757, 196, 192, 204, 202, 200, 242, 198, 200, 212}), image.x());
                    imageArray.put(imageObj);
                    i++;
                }
            }
            obj.put(decrypt_string.decrypt(new int[]{12359, 46, 42, 38, 32, 34}), imageArray);
            obj.put(decrypt_string.decrypt(new int[]{47770, 243, 247, 251, 253, 255, 197, 247, 245, 254, 255}), adInfo.ro());
            obj.put(decrypt_string.decrypt(new int[]{1465, 208, 215, 205, 220, 203, 216, 218, 205, 208, 214, 215, 230, 205, 192, 201, 220}), adInfo.j());
            // This call goes to u(r), which is true only when oz.xz(adInfo) is 2.
            obj.put(decrypt_string.decrypt(new int[]{29842, 251, 225, 205, 241, 253, 255, 226, 254, 251, 243, 252, 241, 247, 205, 230, 247, 255, 226, 254, 243, 230, 247}), u(adInfo));
            obj.put(decrypt_string.decrypt(new int[]{46880, 84, 73, 84, 76, 69}), adInfo.wj());
            obj.put(decrypt_string.decrypt(new int[]{65278, 154, 155, 141, 157, 140, 151, 142, 138, 151, 145, 144}), adInfo.dm());
            obj.put(decrypt_string.decrypt(new int[]{49354, 185, 165, 191, 184, 169, 175}), adInfo.jt());
            // The four app fields are written only when xk() is non-null; otherwise all four keys
            // are absent.
            if (adInfo.xk() != null) {
                obj.put(decrypt_string.decrypt(new int[]{55028, 151, 155, 153, 153, 145, 154, 128, 171, 154, 129, 153}), adInfo.xk().ln());
                obj.put(decrypt_string.decrypt(new int[]{47601, 130, 146, 158, 131, 148}), adInfo.xk().ci());
                obj.put(decrypt_string.decrypt(new int[]{36652, 77, 92, 92, 115, 95, 69, 86, 73}), adInfo.xk().x());
                obj.put(decrypt_string.decrypt(new int[]{23802, 155, 138, 138}), adInfo.xk().lb());
            }
            // The video block is added only when w.p(adInfo) is non-null. Its object comes from
            // w.ns(adInfo).t() and is then adjusted before it is stored.
            if (w.p(adInfo) != null) {
                JSONObject videoObj = w.ns(adInfo).t();
                // capped at 60 for this mode
                if (adInfo.rq() == 2 && w.ln(adInfo) > 60.0d) {
                    // For example, with rq() equal to 2 and w.ln giving 75.5, the value becomes
                    // 60. A value of 45, or any rq() other than 2, keeps what t() produced.
                    videoObj.put(decrypt_string.decrypt(new int[]{4170, 60, 35, 46, 47, 37, 21, 46, 63, 56, 43, 62, 35, 37, 36}), 60);
                }
                if (com.bytedance.sdk.openadsdk.ci.u.u(adInfo)) {
                    int[] xy = w.ci(adInfo);
                    // Both coordinates are written only when the array has at least two elements
                    // and ci.u.f(adInfo) is false. Only xy[0] and xy[1] are read.
                    if (!(xy == null || xy.length < 2 || com.bytedance.sdk.openadsdk.ci.u.f(adInfo))) {
                        videoObj.put(decrypt_string.decrypt(new int[]{19721, 106, 102, 127, 108, 123, 86, 126, 96, 109, 125, 97}), xy[0]);
                        videoObj.put(decrypt_string.decrypt(new int[]{6038, 245, 249, 224, 243, 228, 201, 254, 243, 255, 241, 254, 226}), xy[1]);
                    }
                }
                obj.put(decrypt_string.decrypt(new int[]{58286, 216, 199, 202, 203, 193}), videoObj);
            }
            // When s.c(adInfo) holds, the value is paired with a constant flag of 1. The field
            // after this block is written in every case.
            if (s.c(adInfo)) {
                obj.put(decrypt_string.decrypt(new int[]{57528, 202, 221, 207, 217, 202, 220, 231, 222, 205, 212, 212, 231, 200, 212, 217, 193, 231, 204, 209, 213, 221}), s.i(adInfo));
                obj.put(decrypt_string.decrypt(new int[]{9998, 124, 107, 121, 111, 124, 106, 81, 104, 123, 98, 98, 81, 122, 103, 99, 107, 81, 122, 119, 126, 107}), 1);
            }
            obj.put(decrypt_string.decrypt(new int[]{52402, 192, 215, 197, 211, 192, 214, 237, 220, 215, 215, 214, 237, 209, 222, 219, 209, 217}), s.mk(adInfo));
            // useTemplate picks iw(), as z uses it, or dz(), as f uses it. When the picked object
            // is null the key is omitted, and the other source is not used as a fallback.
            if (useTemplate) {
                if (adInfo.iw() != null) {
                    obj.put(decrypt_string.decrypt(new int[]{24096, 68, 89, 78, 65, 77, 73, 67, 127, 67, 82, 69, 65, 84, 73, 86, 69}), adInfo.iw().x());
                }
            } else if (adInfo.dz() != null) {
                obj.put(decrypt_string.decrypt(new int[]{24096, 68, 89, 78, 65, 77, 73, 67, 127, 67, 82, 69, 65, 84, 73, 86, 69}), adInfo.dz().x());
            }
            obj.put(decrypt_string.decrypt(new int[]{29382, 170, 175, 176, 163, 153, 167, 162}), ci(adInfo));
            // This helper may write more fields into obj. Any exception it throws reaches this
            // method's catch, and the whole block becomes null.
            u(adInfo, obj);
            // The value is 2 when f_2.u().z(adInfo) holds, otherwise 1, so the key is always
            // present.
            if (f_2.u().z(adInfo)) {
                obj.put(decrypt_string.decrypt(new int[]{48193, 45, 40, 55, 36, 30, 40, 47, 53, 36, 51, 32, 34, 53, 40, 46, 47, 30, 53, 56, 49, 36}), 2);
            } else {
                obj.put(decrypt_string.decrypt(new int[]{48193, 45, 40, 55, 36, 30, 40, 47, 53, 36, 51, 32, 34, 53, 40, 46, 47, 30, 53, 56, 49, 36}), 1);
            }
            obj.put(decrypt_string.decrypt(new int[]{32193, 160, 165, 185, 158, 175, 160, 172, 164}), adInfo.tc());
            obj.put(decrypt_string.decrypt(new int[]{56056, 155, 153, 150, 167, 139, 144, 151, 143, 167, 145, 150, 140, 157, 138, 153, 155, 140, 145, 142, 157}), adInfo.yh());
            return obj;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes into the caller's json only when jq.oe(ad) is 7 and so.u(ad) is true. In that case it
     * hands the object to ad.xi().u(json), and otherwise leaves it untouched.
     */
    private static void u(r ad, JSONObject json) {
        if (jq.oe(ad) != 7) {
            return;
        }
        if (!so.u(ad)) {
            return;
        }
        ad.xi().u(json);
    }

    /**
     * A null ad gives false rather than an exception.
     */
    public static boolean u(r adInfo) {
        if (adInfo == null) {
            return false;
        }
        return oz.xz(adInfo) == 2;
    }

    /**
     * Returns x() of the first material whose u() equals key. With duplicate keys this picks the
     * earlier entry, while z(r) keeps the later one. TextUtils.equals also lets a null key match a
     * material whose u() is null. A null ad, an empty list or no match gives null.
     */
    public static String u(r adInfo, String key) {
        if (adInfo == null) {
            return null;
        }
        List<q> adMaterials = adInfo.tb();
        if (adMaterials == null || adMaterials.size() <= 0) {
            return null;
        }
        for (q image : adMaterials) {
            if (image != null && TextUtils.equals(key, image.u())) {
                return image.x();
            }
        }
        return null;
    }
}
