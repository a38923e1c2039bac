/*
 * Reads one ad entry from a JSONObject into six private fields, which only the constructor sets
 * and the getters return. Each JSON key is built at run time: a string from decrypt_string.decrypt
 * goes through the private decodeString, whose shift, length and offset arguments come from
 * Android calls on zero inputs. The key is interned and looked up with optString, optJSONObject or
 * JsonUtils.parseStringList. String values pass through KeyCodec.intern before they are stored.
 * Every getter reads and rewrites the static counters rotation and lastRotation, which all AdEvent
 * instances share, so each result depends on the earlier getter calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEvent {

    private String displayName;
    /**
     * Stays UNKNOWN unless the JSON type value is a non-empty string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private JSONObject payload;
    private List<String> tags;
    private String clickUrl;
    private String trackingUrl;

    public AdEvent(JSONObject json) {
        String str = decrypt_string.decrypt(new int[]{2453});
        int shift = -TextUtils.lastIndexOf(str, '0', 0, 0);
        // makeMeasureSpec(0, 0) is 0, so the name key is decoded to 4 chars, and complexToFloat(0)
        // is 0.0, so the offset passed below is 266.
        int nameLength = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        String nameKey = decrypt_string.decrypt(new int[]{31542, 99523, 50, 63, 54});
        String typeKey = decrypt_string.decrypt(new int[]{35037, 96035, 96038, 96034, 215, 206, 96051});
        // optString gives an empty string for a missing key before the value reaches
        // KeyCodec.intern.
        this.displayName = KeyCodec.intern(json.optString(decodeString(shift, nameLength, (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 266, nameKey, false).intern()));
        String optString = KeyCodec.intern(json.optString(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 2, (android.os.Process.myPid() >> 22) + 6, 255 - TextUtils.lastIndexOf(str, '0', 0, 0), typeKey, true).intern())) ;
        // An empty or missing value keeps UNKNOWN; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException and ends construction.
        if (!TextUtils.isEmpty(optString)) {
            this.adType = ISAdQualityAdType.fromInt(Integer.parseInt(optString)) ;
        }
        // getAbsoluteGravity(0, 0), getPackedPositionGroup(0L) and argb(0, 0, 0, 0) are 0, so this
        // key uses shift 6, length 6 and offset 261, and it is reversed; payload is null when the
        // key is missing or does not hold an object.
        this.payload = json.optJSONObject(decodeString(6 - Gravity.getAbsoluteGravity(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 6, Color.argb(0, 0, 0, 0) + 261, decrypt_string.decrypt(new int[]{64661, 157, 151, 66403, 146, 66403, 144}), true).intern());
        // The new empty ArrayList is passed to JsonUtils.parseStringList as its third argument.
        this.tags = JsonUtils.parseStringList(json, decodeString(3 - TextUtils.getOffsetAfter(str, 0), Gravity.getAbsoluteGravity(0, 0) + 10, TextUtils.getOffsetBefore(str, 0) + 261, decrypt_string.decrypt(new int[]{24931, 106, 106139, 106133, 107, 106137, 106141, 106, 106141, 104, 106141}), true).intern(), new ArrayList()) ;
        // resolveSize(0, 0) is 0, so the click key is rotated by one position.
        int clickShift = View.resolveSize(0, 0) + 1;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String clickKey = decrypt_string.decrypt(new int[]{1183, 150, 146, 159, 129891, 145, 129858, 159, 156, 148, 129891});
        String trackingKey = decrypt_string.decrypt(new int[]{15690, 64, 69, 115383, 115376, 115364, 75, 115383, 69, 65, 115349, 115383, 70, 70, 115383});
        String optString2 = KeyCodec.intern(json.optString(decodeString(clickShift, 11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), Gravity.getAbsoluteGravity(0, 0) + 259, clickKey, false).intern())) ;
        this.clickUrl = optString2 ;
        float pointLength = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0), alpha(0) and getDefaultSize(0, 0) are 0, giving shift 1, length 14
        // and offset 258.
        this.trackingUrl = KeyCodec.intern(json.optString(decodeString(1 - (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1), 14 - Color.alpha(0), 258 - View.getDefaultSize(0, 0), trackingKey, false).intern())) ;
    }

    /**
     * Static counters that the getters step on each call, so their values depend on the order of
     * calls across all instances.
     */
    private static int rotation = 1 ;
    private static int lastRotation = 0 ;
    /**
     * Subtracted from every char in decodeString.
     */
    private static int decodeKey = 154;

    // Shifts each char, optionally rotates by n and reverses the result to recover a JSON key.
    private static String decodeString(int n, int n1, int n2, String data, boolean isReversed) {
        // Only the first n1 chars of data are read, so data must be non-null and at least n1 chars
        // long.
        char[] data_array = null;
        if (data != null) {
            data_array = data.toCharArray();
        }

        // The loop index and current char live in static AdInfoCache fields, so this lock
        // serializes every decode that uses them.
        synchronized (AdInfoCache.lock) {
            char[] out = new char[n1];
            for (AdInfoCache.index = 0; AdInfoCache.index < n1; ++AdInfoCache.index) {
                AdInfoCache.value = data_array[AdInfoCache.index] ;
                // Each output char is the data char plus n2 minus decodeKey; with n2 = 266 and
                // decodeKey 154 this adds 112, so 'a' (97) becomes 209.
                out[AdInfoCache.index] = (char) (AdInfoCache.value+n2) ;
                out[AdInfoCache.index] = (char) (out[AdInfoCache.index] - decodeKey) ;
            }
            // Rotates left by n: with n1 = 4 and n = 1, "wxyz" becomes "xyzw". If n exceeds n1,
            // arraycopy throws.
            if (n>0) {
                AdInfoCache.rotation = n ;
                char[] temp = new char[n1] ;
                System.arraycopy(out, 0, temp, 0, n1);
                System.arraycopy(temp, 0, out, n1 - AdInfoCache.rotation, AdInfoCache.rotation) ;
                System.arraycopy(temp, AdInfoCache.rotation, out, 0, n1 - AdInfoCache.rotation) ;
            }

            // Reversal runs after the rotation, so "xyzw" comes out as "wzyx".
            if (isReversed) {
                char[] out2 = new char[n1] ;
                for (AdInfoCache.index = 0; AdInfoCache.index < n1; ++AdInfoCache.index) {
                    out2[AdInfoCache.index] = out[n1 - AdInfoCache.index - 1];
                }
                return new String(out2) ;
            } else {
                return new String(out) ;
            }
        }
    }

    /**
     * Throws NullPointerException when (rotation + 91) % 128 is odd. With rotation = 1 this gives
     * 92, so the field is returned and rotation becomes 19.
     */
    public final String getTrackingUrl() {
        int temp = (rotation + 91) % 128;
        lastRotation = temp;
        if ((temp % 2) != 0) {
            throw null;
        }
        String trackingUrl = this.trackingUrl;
        rotation = (temp + 55) % 128;
        return trackingUrl;
    }

    public final com.valnezo.adqualitysdk.sdk.ISAdQualityAdType getAdType() {
        // rotation is overwritten twice from lastRotation. With lastRotation = 0 the second value
        // is 97, which is odd, so adType is returned; an even value throws ArithmeticException.
        int temp = (lastRotation+83) % 128 ;
        rotation = temp ;
        com.valnezo.adqualitysdk.sdk.ISAdQualityAdType adType = this.adType;
        temp = (lastRotation + 97) % 128 ;
        rotation = temp ;
        if (temp % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{61943, 147, 158, 129, 158, 147, 146, 215, 149, 142, 215, 141, 146, 133, 152})) ;
        } else {
            return adType;
        }
    }

    public final String getDisplayName() {
        // Never throws; it only rewrites rotation from lastRotation.
        rotation = (lastRotation+85) % 128 ;
        String displayName = this.displayName;
        rotation = (lastRotation+15) % 128 ;
        return displayName;
    }

    public final String getClickUrl() {
        // With rotation = 1, temp is 32, which is even, so clickUrl is returned; odd values throw.
        int temp = (rotation+31) % 128 ;
        lastRotation = temp ;
        if ((temp % 2) != 0) {
            throw null;
        } else {
            return this.clickUrl;
        }
    }

    public final List<String> getTags() {
        // With rotation = 1, temp2 is 54, so the list is returned and lastRotation becomes 52. The
        // list is the stored reference, not a copy.
        int temp = rotation ;
        int temp2 = (temp+53) % 128 ;
        lastRotation = temp2 ;
        if (temp2 % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{13348, 64, 77, 82, 77, 64, 65, 4, 70, 93, 4, 94, 65, 86, 75})) ;
        } else {
            List<String> list = this.tags ;
            lastRotation = (temp+51) % 128 ;
            return list ;
        }
    }

    public final JSONObject getPayload() {
        // With rotation = 1, temp is 30, which is even, so the stored payload, possibly null, is
        // returned.
        int temp = (rotation+29) % 128 ;
        lastRotation = temp ;
        if ((temp % 2) != 0){
            throw null ;
        }else {
            return this.payload ;
        }
    }
}
