/*
 * Parses one ad slot JSONObject into an id, a unit, an active flag, a keyword list, a list of
 * AdEvent items, and two maps that hold AdState options and EventHandler events. Each JSON key
 * comes from XOR-decoding a string from decrypt_string.decrypt with an offset built from Android
 * calls on zero inputs. Nested arrays and objects go through JsonUtils.convertArray and
 * JsonUtils.convertObject, with anonymous factories that build each element. ensureList and
 * ensureMap replace a null result with an empty collection. The static counters cursorA and
 * cursorB are shared by all instances and rewritten by those helpers and by every getter.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSlot {

    private String adId ;
    private String adUnit ;
    private boolean active;
    private List<String> keywords ;
    private List<AdEvent> items ;
    private Map<String, AdState> options ;
    private Map<String ,EventHandler> events ;
    private static long mask = 5895669425122557311L ;
    private static int cursorB = 1;
    private static int cursorA = 0;

    /**
     * adId comes from the argument, while the adUnit field is read from the JSON. The adUnit
     * argument is only handed to each EventHandler.
     */
    public AdSlot(String adUnit, String adId, JSONObject jsonObject) {
        this.adId = KeyCodec.intern(adId) ;
        // getPackedPositionGroup(0L) is 0, so the offset is 16097.
        int unitOffset = 16097 - ExpandableListView.getPackedPositionGroup(0L);
        this.adUnit = KeyCodec.intern(jsonObject.optString(decodeString(decrypt_string.decrypt(new int[]{916, 114328, 98431, 115545, 66093, 83229}), unitOffset).intern())) ;
        // getPackedPositionType(0L) is 0, so the offset is 64333.
        int activeOffset = 64333 - ExpandableListView.getPackedPositionType(0L);
        // optBoolean yields false when the key is missing.
        this.active = jsonObject.optBoolean(decodeString(decrypt_string.decrypt(new int[]{52644, 94394, 101364, 99890, 98632, 105885, 104507, 103286, 110516}), activeOffset).intern()) ;
        String probe = decrypt_string.decrypt(new int[]{43654});
        // A string's index within itself is 0, so the offset is 58543.
        int keywordsOffset = 58543 - TextUtils.indexOf(probe, probe);
        this.keywords = ensureList(JsonUtils.convertArray(jsonObject.optJSONArray(decodeString(decrypt_string.decrypt(new int[]{20153, 127915, 71436, 80629, 89513, 90399, 99551, 110511}), keywordsOffset).intern()), new JsonUtils.ItemFactory() {
            @Override
            public final Object create(JSONArray array, int index) {
                // Each element is read with optString, so a missing element becomes an empty
                // string and a non-string element becomes its string form.
                return KeyCodec.intern(array.optString(index));
            }
        })) ;
        int itemsOffset = TextUtils.lastIndexOf(probe, '0') + 47208;
        this.items = ensureList(JsonUtils.convertArray(jsonObject.optJSONArray(decodeString(decrypt_string.decrypt(new int[]{1078, 112954, 65867, 117235, 102409, 88229}), itemsOffset).intern()), new JsonUtils.ItemFactory() {
            @Override
            public final Object create(JSONArray array, int index) {
                // optJSONObject returns null for a non-object element, and that value is passed on
                // to the AdEvent constructor as it is.
                return new AdEvent(array.optJSONObject(index));
            }
        })) ;
        // makeMeasureSpec(0, 0) is 0, so the offset is 23663.
        int optionsOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 23663;
        this.options = ensureMap(JsonUtils.convertObject(jsonObject.optJSONObject(decodeString(decrypt_string.decrypt(new int[]{59418, 87296, 67964, 126430, 81990, 74925, 105277}), optionsOffset).intern()), new JsonUtils.Converter() {
            @Override
            public final Object convert(JSONObject json, String key) {
                // Each key of the options object maps to an AdState built from that key's nested
                // object.
                return new AdState(json.optJSONObject(key));
            }
        }));

        int eventsOffset = TextUtils.lastIndexOf(probe, '0', 0) + 55074;
        this.events = ensureMap(JsonUtils.convertObject(jsonObject.optJSONObject(decodeString(decrypt_string.decrypt(new int[]{23786, 123384, 79569, 85923, 91294, 114046, 119380, 125728}), eventsOffset).intern()), new JsonUtils.Converter() {
            @Override
            public final Object convert(JSONObject json, String key) {
                // Inside the constructor the parameter adUnit shadows the field, so each
                // EventHandler receives the caller's unit, not the one read from JSON.
                return new EventHandler(adUnit, key, json.optJSONObject(key));
            }
        }));
    }

    // XORs each char with its index times the offset and a fixed mask to recover a JSON key.
    private static String decodeString(String str, int offset) {
        // str must be non-null, because the loop reads a1.length.
        char[] a1 = null;
        if (str != null) {
            a1 = str.toCharArray();
        }

        // XorState keeps the shift and index as statics, so decodes through it are serialized on
        // XorState.lock.
        synchronized (XorState.lock) {
            char[] out = new char[a1.length];
            XorState.shift = offset ;

            for (XorState.index = 0; XorState.index < a1.length; ++XorState.index) {
                // The char cast keeps only the low 16 bits of mask. At i = 0 the offset term is 0,
                // so the first char depends only on mask.
                out[XorState.index] = (char) (a1[XorState.index] ^ (XorState.shift * XorState.index) ^ mask);
            }
            return new String(out) ;
        }
    }

    /**
     * Returns the list unchanged, or a new empty ArrayList when it is null, so a missing JSON
     * array becomes an empty list.
     */
    private static <T> List<T> ensureList(List<T> list) {
        if (list != null) {
            cursorB = (cursorA+33) % 128 ;
        } else {
            list = new ArrayList<T>() ;
            cursorA = (cursorB + 7) % 128 ;
            if ((cursorA % 2) != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{54665, 237, 224, 255, 224, 237, 236, 169, 235, 240, 169, 243, 236, 251, 230})) ;
            }
        }
        return list ;
    }

    private static <K, V> Map<K, V> ensureMap(Map<K, V> map) {
        // The counters are stepped before the null check. For example, cursorA = 0 gives cursorB =
        // 31, which is odd, so the map is returned or replaced with an empty HashMap; an even
        // value throws ArithmeticException.
        cursorB = (cursorA+31)%128 ;
        if ((cursorB % 2) == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{20870, 226, 239, 240, 239, 226, 227, 166, 228, 255, 166, 252, 227, 244, 233})) ;
        } else {
            if (map != null) {
                return map ;
            } else {
                map = new HashMap<K, V>() ;
                cursorA = (cursorB+25)%128 ;
            }
            return map ;
        }
    }

    public final List<AdEvent> getItems() {
        // Returns the stored list, not a copy. With cursorA = 0, cursorB becomes 101 and cursorA
        // becomes 68, which is even, so no exception is thrown.
        int temp = (cursorA+101) % 128 ;
        cursorB = temp ;
        List<AdEvent> items = this.items ;
        cursorA = (temp+95)%128 ;
        if ((cursorA % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{51544, 60, 49, 46, 49, 60, 61, 120, 58, 33, 120, 34, 61, 42, 55}));
        } else {
            return items;
        }
    }

    public final Map<String, AdState> getOptions() {
        // Never throws; it only rewrites both counters.
        int temp = (cursorB+125)%128 ;
        cursorA = temp ;
        Map<String, AdState> options = this.options
                ;
        cursorB = (temp+77)%128 ;
        return options;
    }

    public final List<String> getKeywords() {
        // With cursorB = 1 this gives 112, which is even, so keywords is returned.
        cursorA = (cursorB+111)%128 ;
        if ((cursorA % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{63661, 201, 196, 219, 196, 201, 200, 141, 207, 212, 141, 215, 200, 223, 194}));
        } else {
            return this.keywords;
        }
    }

    public final String getAdUnit() {
        // This getter throws on an even value. With cursorA = 0, cursorB becomes 101, which is
        // odd, so adUnit is returned.
        cursorB = (cursorA+101)%128 ;
        if ((cursorB % 2) == 0) {
            throw null;
        } else {
            String adUnit = this.adUnit ;
            cursorA = (cursorB+49)%128 ;
            return adUnit;
        }
    }

    public final String getAdId() {

        // With cursorB = 1, cursorA becomes 94, which is even, and is then reset to 34 before adId
        // is returned.
        int temp = cursorB ;
        cursorA = (temp+93)%128 ;
        if ((cursorA % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{62010, 94, 83, 76, 83, 94, 95, 26, 88, 67, 26, 64, 95, 72, 85}));
        } else {
            String adId = this.adId ;
            cursorA = (temp+33)%128 ;
            return adId;
        }
    }

    public final Map<String, EventHandler> getEvents() {
        // With cursorB = 1, cursorA becomes 118, which is even, so the events map is returned.
        cursorA = (cursorB+117)%128 ;
        if ((cursorA % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{19513, 93, 80, 79, 80, 93, 92, 25, 91, 64, 25, 67, 92, 75, 86}));
        } else {
            Map<String, EventHandler> events = this.events;
            cursorA = (cursorB+33)%128 ;
            return events;
        }
    }

    public final boolean isActive() {
        boolean active ;
        // Starting from cursorA = 0, cursorB becomes 19 and cursorA becomes 2, which is even, so
        // active is returned.
        cursorB = (cursorA+19)%128 ;
        active = this.active;
        cursorA = (cursorB+111)%128 ;
        if ((cursorA % 2) != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{9052, 56, 53, 42, 53, 56, 57, 124, 62, 37, 124, 38, 57, 46, 51}));
        } else {
            return active;
        }
    }
}
