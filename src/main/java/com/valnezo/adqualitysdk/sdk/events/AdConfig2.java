/*
 * Wraps a JSON configuration string: the constructor parses it, reads five string fields under
 * keys produced by two private decoders, and copies every entry of one optional nested object into
 * the EventBus it is given. The slot map, the label style, the handler bus and the value lookup
 * are built from the same JSONObject on first access and then cached in fields, so later calls
 * return the cached result. If parsing throws, json falls back to an empty object and the error
 * goes to ErrorLogger, so the lazy getters still work on a non-null object. The two decoders
 * serialize on static locks and share static scratch state.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// 基于 JSON 的配置：构造时读取若干字符串字段，其余子对象在首次访问时解析并缓存。
public final class AdConfig2 {
    /**
     * keyA and mask1 to mask3 are the per-round constants of decodePairs; key is XORed into every
     * char by decodeText.
     */
    private static char keyA = '\u89bd';
    /**
     * stateCounter and stateIndex are static, so every instance shares them; each accessor
     * rewrites them modulo 128, which keeps both in 0 to 127.
     */
    private static int stateCounter;
    private static int stateIndex = 1;
    private static long key = 4868865621034081255L;
    private static char mask1 = '\u7330';
    private static char mask2 = '\uf143';
    private static char mask3 = '\u44bf';

    // 解析后的子对象缓存，首次调用对应方法时才会填充
    private Map<String, AdSlot> slots;
    /**
     * matched and matchedPrice form a one-entry cache for findValue: the value last picked and the
     * price it was picked for.
     */
    private String matched;
    private String matchedPrice;
    /**
     * rules caches the EventBus that getStyle builds, while style caches the LabelStyle that
     * getRules builds.
     */
    private EventBus rules;
    private LabelStyle style;
    /**
     * After the constructor returns, json is not null: the catch block substitutes an empty object
     * if parsing failed.
     */
    private JSONObject json;
    /**
     * target is the bus passed to the constructor; it receives the entries copied by applyEntries
     * and is also handed to the EventBus that getStyle creates.
     */
    private EventBus target;
    private String name;
    private String url;
    private String token;
    private String code;
    private String title;

    public AdConfig2(String jsonString, EventBus context) {
        // entriesKey is decoded once because it is used twice, first to test for the nested object
        // and then to fetch it.
        String entriesKey = decrypt_string.decrypt(new int[]{6607, 101318, 103352, 85125, 71436, 121184, 107842,
                120639, 121201, 108422, 119192, 104432, 90231});
        String indexProbe = decrypt_string.decrypt(new int[]{27173});
        try {
            this.target = context;
            this.json = new JSONObject(jsonString);
            // optString yields an empty string for an absent key, so each of these five fields
            // holds a string once its line has run.
            this.name = this.json.optString(decodeText(decrypt_string.decrypt(new int[]{6270, 66551, 116581, 101070,
                    85547}), 50332 - TextUtils.lastIndexOf(indexProbe, '0', 0, 0)).intern());
            this.url = this.json.optString(decodePairs(decrypt_string.decrypt(new int[]{47392, 127258, 106112, 101036,
                    78070, 85582, 108836, 126877, 120090, 85806, 74443, 87391, 99916}),
                    Drawable.resolveOpacity(0, 0) + 11).intern());
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            this.token = this.json.optString(decodeText(decrypt_string.decrypt(new int[]{17653, 89956, 116450, 93258,
                    103390, 80175, 106644, 116226}),
                    39318 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern());
            this.code = this.json.optString(decodeText(decrypt_string.decrypt(new int[]{36494, 103684, 84423, 76937,
                    66415, 124433, 121569}), TextUtils.indexOf(indexProbe, '0', 0) + 56520).intern());
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            this.title = this.json.optString(decodePairs(decrypt_string.decrypt(new int[]{28269, 84872, 69955, 95630,
                    95801, 75398, 112499}),
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The has check guards applyEntries, which iterates the object's keys and so needs a
            // non-null object.
            if (this.json.has(decodePairs(entriesKey,
                    12 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                applyEntries(this.json.optJSONObject(decodePairs(entriesKey,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12).intern()));
            }
        } catch (Throwable ex) {
            // json may already hold the parsed object if the failure came later, so it is replaced
            // only when null; fields read before the failure keep their values.
            if (this.json == null) {
                this.json = new JSONObject();
            }
            float minVolume = AudioTrack.getMinVolume();
            // name is passed as the error's context and is still null when parsing failed before
            // it was read.
            ErrorLogger.logError(this.name, decodePairs(decrypt_string.decrypt(new int[]{16469, 95912, 102894, 109839,
                    79165, 92583, 81781, 86361, 127959, 113028, 108506, 67707, 126600, 109314, 74578, 86669, 98183,
                    126932, 124752, 75431, 128289, 119279, 74557, 83265, 127350, 86669, 98183, 126932, 124752, 81228,
                    85066, 105110, 82761}), (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 31).intern(), ex);
        }
    }

    /**
     * Each output char is the input char XORed with seed times its position and with the low 16
     * bits of key; at position 0 only key applies, and at position 3 with seed 10 the extra mask
     * is 30. The work runs under XorState.lock because the seed and cursor live in shared static
     * fields, which LabelStyle's decoder uses too.
     */
    private static String decodeText(String input, int seed) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (XorState.lock) {
            XorState.seed = seed;
            char[] outputChars = new char[inputChars.length];
            XorState.cursor = 0;
            while (XorState.cursor < inputChars.length) {
                int cursor = XorState.cursor;
                outputChars[cursor] = (char) (inputChars[cursor] ^ XorState.seed * cursor ^ key);
                XorState.cursor++;
            }
            return new String(outputChars);
        }
    }

    // 把对象中的每个键值写入 target
    private void applyEntries(JSONObject entries) {
        // Each key of entries is copied into target together with its raw value from opt, nested
        // objects and arrays included, in the object's iteration order.
        stateIndex = (stateCounter + 47) % 128;
        Iterator<String> iterator = entries.keys();
        while (iterator.hasNext()) {
            String entryKey = iterator.next();
            this.target.put(entryKey, entries.opt(entryKey));
            stateIndex = (stateCounter + 53) % 128;
        }
    }

    // 按两个字符一组解码，结果截取前 length 个字符
    private static String decodePairs(String input, int length) {
        // Decodes two chars at a time: each pair goes through 16 rounds, where the second char is
        // updated from the first, then the first from the updated second, with a running sum
        // lowered by a fixed step each round. Because it reads in[counter + 1], the input needs an
        // even length, and length may not exceed the input length. The counter lives in
        // CounterLock, so callers are serialized on its lock.
        char[] in = input != null ? input.toCharArray() : null;
        synchronized (CounterLock.lock) {
            char[] out = new char[in.length];
            CounterLock.counter = 0;
            char[] word = new char[2];
            while (CounterLock.counter < in.length) {
                word[0] = in[CounterLock.counter];
                word[1] = in[CounterLock.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = word[1];
                    char first = word[0];
                    try {
                        word[1] = (char) (second - ((first + sum) ^ ((first << 4) + mask3) ^ ((first >>> 5) + keyA)));
                    } catch (Throwable e) {
                        // Any failure inside a round surfaces as IllegalMonitorStateException
                        // rather than its original type.
                        throw new IllegalMonitorStateException();
                    }
                    char updated = word[1];
                    word[0] = (char) (first - (((updated << 4) + mask1) ^ (updated + sum) ^ ((updated >>> 5) + mask2)));
                    sum -= 40503;
                }
                int cursor = CounterLock.counter;
                out[cursor] = word[0];
                out[cursor + 1] = word[1];
                CounterLock.counter = cursor + 2;
            }
            // Only the first length chars are kept, so the last decoded char of an input with odd
            // usable length can be dropped.
            return new String(out, 0, length);
        }
    }

    /**
     * Static accessor that the converters in getSlots and getStyle use to stamp each AdSlot and
     * EventHandler with the config's name.
     */
    public static String nameOf(AdConfig2 config) {
        int index = stateIndex + 1;
        stateCounter = index % 128;
        String descriptorName = config.name;
        if (index % 2 != 0) {
            throw null;
        }
        stateCounter = (stateIndex + 51) % 128;
        return descriptorName;
    }

    // 广告位缓存：第一次 getSlots() 才会解析，之后直接复用。
    public final Map<String, AdSlot> getSlots() {
        // Turns one nested object into a map from each of its keys to an AdSlot built from the
        // config name, that key and the object stored under it.
        stateCounter = (stateIndex + 67) % 128;
        // The map is built only while slots is null; once it is set, later calls skip the parse
        // and return the same map.
        if (this.slots == null) {
            int length = 9 - View.getDefaultSize(0, 0);
            this.slots = JsonUtils.convertObject(this.json.optJSONObject(decodePairs(decrypt_string.decrypt(new int[]{20854,
                    194, 99618, 92255, 71113, 102852, 103417, 66278, 100767, 108388, 119985}), length).intern()),
                    new JsonUtils.Converter() {
                        @Override
                        public final Object convert(JSONObject object, String slotKey) {
                            return new AdSlot(AdConfig2.nameOf(AdConfig2.this), slotKey, object.optJSONObject(slotKey));
                        }
                    });
            stateIndex = (stateCounter + 69) % 128;
        }
        Map<String, AdSlot> result = this.slots;
        int index = stateIndex + 57;
        stateCounter = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final LabelStyle getRules() {
        // Despite its name this returns the cached LabelStyle; the rules field belongs to
        // getStyle.
        int index = stateCounter + 39;
        stateIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        if (this.style == null) {
            int seed = 37889 - (ViewConfiguration.getTapTimeout() >> 16);
            JSONObject styleJson = this.json.optJSONObject(decodeText(decrypt_string.decrypt(new int[]{23923, 83683,
                    119536, 93940, 129729, 71417, 107252, 81637, 84697, 124655}), seed).intern());
            // LabelStyle accepts null, so when the key is absent the style still exists, with null
            // strings and enabled false.
            this.style = new LabelStyle(styleJson);
            stateIndex = (stateCounter + 41) % 128;
        }
        return this.style;
    }

    public final EventBus getStyle() {
        // Builds the handler bus: each key of a nested object becomes an EventHandler, the
        // resulting map plus target and true form the new EventBus, and the field names come from
        // a JSON array read item by item through ItemReader.
        stateIndex = (stateCounter + 79) % 128;
        if (this.rules == null) {
            int seed = (android.os.Process.myTid() >> 22) + 23857;
            Map map = JsonUtils.convertObject(this.json.optJSONObject(decodeText(decrypt_string.decrypt(new int[]{2080,
                    70564, 85657, 109003, 66599, 92023, 115265}), seed).intern()), new JsonUtils.Converter() {
                        @Override
                        public final Object convert(JSONObject object, String functionName) {
                            return new EventHandler(AdConfig2.nameOf(AdConfig2.this), functionName,
                                    object.optJSONObject(functionName));
                        }
                    });
            // rules is assigned before setFieldNames runs, so the items are attached to the cached
            // instance.
            EventBus ctx = this.rules = new EventBus(map, this.target, true);
            int length = 7 - (KeyEvent.getMaxKeyCode() >> 16);
            // Each array item is read as a string and passed through KeyCodec.intern before it
            // becomes a field name.
            ctx.setFieldNames(JsonUtils.toList(this.json.optJSONArray(decodePairs(decrypt_string.decrypt(new int[]{26138,
                    126648, 121286, 66448, 98282, 79242, 114419, 102408, 123869}), length).intern()),
                    new ItemReader()));
        }
        EventBus result = this.rules;
        stateCounter = (stateIndex + 33) % 128;
        return result;
    }

    /**
     * Returns the title read in the constructor, an empty string if the key was absent.
     */
    public final String getTitle() {
        int index = stateIndex + 95;
        stateCounter = index % 128;
        if (index % 2 != 0) {
            throw null;
        }
        return this.title;
    }

    public final String getUrl() {
        // Returns url read in the constructor; the static counters are updated around the read.
        int counter = stateCounter;
        stateIndex = (counter + 103) % 128;
        String result = this.url;
        int index = counter + 13;
        stateIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns token read in the constructor; it is not re-read from json.
     */
    public final String getToken() {
        int index = stateCounter + 71;
        stateIndex = index % 128;
        String result = this.token;
        if (index % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{31160, 220, 209, 206, 209, 220, 221, 152,
                    218, 193, 152, 194, 221, 202, 215}));
        }
        return result;
    }

    /**
     * Recomputes only when no value is cached or price differs from matchedPrice; TextUtils.equals
     * also treats two null prices as equal. If the lookup object is absent, valueMap is null and
     * both cache fields stay as they were, so the previous result is returned.
     */
    public final String findValue(String price) {
        int counter = stateCounter;
        stateIndex = (counter + 75) % 128;
        if (this.matched == null || !TextUtils.equals(price, this.matchedPrice)) {
            stateIndex = (counter + 1) % 128;
            int seed = (ViewConfiguration.getScrollBarSize() >> 8) + 1987;
            Map<String, String> valueMap = JsonUtils.parseStringMap(this.json.optJSONObject(decodeText(
                    decrypt_string.decrypt(new int[]{28745, 93149, 93193, 91203, 97459, 95437, 85280, 83291, 89502,
                            87512, 77313, 75366, 81578, 79608, 69434, 67437, 73644, 71664, 124974}), seed).intern()));
            if (valueMap != null) {
                // key 按版本顺序排序，取最后一个不大于 price 的 key 所对应的值。
                List keys = new ArrayList<>(valueMap.keySet());
                Collections.sort(keys, new KeyComparator());
                String pick = null;
                for (Object pKey : keys) {
                    // pick is overwritten by every key that price compares at or above, so the
                    // last qualifying key wins: for sorted keys a, b, c where price is at or above
                    // a and b but below c, the result is b's value.
                    stateCounter = (stateIndex + 85) % 128;
                    String candidate = (String) pKey;
                    if (StringUtil.compareVersions(price, candidate) >= 0) {
                        pick = valueMap.get(candidate);
                    }
                }
                // When no key qualifies, matched becomes null, and the null check above forces a
                // recompute on the next call even with the same price.
                this.matched = pick;
                this.matchedPrice = price;
            }
        }
        return this.matched;
    }

    /**
     * Returns code read in the constructor.
     */
    public final String getCode() {
        int index = stateIndex;
        int next = index + 123;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.code;
        stateCounter = (index + 73) % 128;
        return result;
    }

    /**
     * Returns name read in the constructor; the instance accessor mirrors the static nameOf.
     */
    public final String getName() {
        int counter = stateCounter;
        stateIndex = (counter + 109) % 128;
        String result = this.name;
        stateIndex = (counter + 115) % 128;
        return result;
    }
}
