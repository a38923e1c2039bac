/*
 * Stores twelve string properties of an ad event and exposes them through one invoke entry point
 * that callers address by a method-id string. invoke switches on the id's hash and confirms each
 * match against a name rebuilt at run time by decodeString or decodeInts. The match becomes an
 * action code, which runs a private setter, a getter or toJson. Setters store the first argument
 * and make invoke return null; getters and toJson return a value. Each accessor also advances the
 * static counters number and counter, which all instances share, and several throw depending on
 * the parity of the new value, so a call's outcome depends on earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both dispatch steps live in invoke; the decoders and counters are static, while the twelve
 * fields belong to each instance.
 */
public class JsMethodBridge extends BaseCommand2 implements Invocable {

    // Rolling counters, updated on every accessor call; their parity decides the guard throws.
    private static int number = 1;
    /**
     * Each update takes a non-negative sum modulo 128, so both stay in 0..127. number starts at 1
     * and counter at 0, and no update is synchronized.
     */
    private static int counter;

    // === 领域模型 ===
    private String pageUrl;
    /**
     * Each starts null and changes only when invoke runs the matching setter action, which stores
     * args[0] read as a String.
     */
    private String extra;
    private String clickUrl;
    private String adType;
    private String impressionId;
    private String title;
    private String content;
    private String sessionId;
    private String creativeId;
    private String appId;
    private String format;
    private String size;

    @Override
    public final Object invoke(String methodId, List<Object> args, BridgeContext sessionTracker) {
        // The hash only narrows the candidates, and each case still compares methodId with a
        // rebuilt name. A different string with the same hash gets action -1, and invoke then
        // returns null.
        int hashCode = methodId.hashCode();
        // It starts at 20 because one case below leaves it untouched on an even counter sum, and
        // that routes the call to setExtra.
        int action = 20;
        // probe matters only where a length or offset expression below depends on it.
        String probe = decrypt_string.decrypt(new int[]{24976});
        switch (hashCode) {
            case -2118395364:
                {
                    // complexToFloat(0) is 0.0, so the sign term is 0. The 8 ints decode to 16
                    // chars, and the first 15 are kept.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (methodId.equals(decodeInts(new int[]{-873420173, 400624176, -947134727, -226909319,
                            -1959547893, 373659894, 1180682315, 1222322753},
                            15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -2061646392:
                {
                    // argb with every component 0 is 0, so all 12 chars from the 6 ints are kept.
                    int argb = Color.argb(0, 0, 0, 0);
                    if (methodId.equals(decodeInts(new int[]{461325782, 506929187, 1805599014, -262086264,
                            -1166170850, 1809721263}, 12 - argb).intern())) {
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1670022962:
                // The table offset is 127 minus the key code that keyCodeFromString reports for
                // probe.
                if (methodId.equals(decodeString(null, null, 127 - KeyEvent.keyCodeFromString(probe),
                        decrypt_string.decrypt(new int[]{5408, 162, 184, 172, 176, 183, 165, 172, 182, 163, 162, 161}))
                        .intern())) {
                    // A match picks its action by parity. With number = 1, next = 36 is even, so
                    // action keeps its initial 20 and setExtra runs. With number = 2, next = 37 is
                    // odd and getTitle runs.
                    int next = number + 35;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        action = 19;
                    }
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                // combineMeasuredStates(0, 0) is 0, so the offset is 127.
                if (!methodId.equals(decodeString(null, null, View.combineMeasuredStates(0, 0) + 127,
                        decrypt_string.decrypt(new int[]{57955, 230, 229, 238, 228, 239, 234, 232, 233, 234, 235, 224,
                        225, 228})).intern())) {
                    action = -1;
                    break;
                }
                counter = (number + 23) % 128;
                action = 3;
                break;
            case -1585083924:
                {
                    // Any long-press timeout below 65536 shifts to 0, which keeps 15 of the 16
                    // decoded chars.
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    if (methodId.equals(decodeInts(new int[]{-1050643501, -385484475, -2136998993, 361159327,
                            -1591683144, -81113869, 395546882, 1097352602}, (longPressTimeout >> 16) + 15).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1581443134:
                {
                    // resolveOpacity returns 0 when both arguments are equal, so 11 of the 12
                    // decoded chars are kept.
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    if (methodId.equals(decodeInts(new int[]{1274375636, 1190635014, 394805557, -16095904,
                            1425663865, 946071185}, 11 - resolveOpacity).intern())) {
                        number = (counter + 33) % 128;
                        action = 21;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1448564938:
                {
                    // A jump-tap timeout below 65536 shifts to 0, so all 16 chars are kept.
                    int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                    if (!methodId.equals(decodeInts(new int[]{1872960804, -759305950, 878784034, -691517192,
                            1698479678, -1133337273, 1289711346, 1552930602}, (jumpTapTimeout >> 16) + 16).intern())) {
                        action = -1;
                        break;
                    }
                    action = 19;
                    break;
                }
            case -1295434132:
                {
                    // An edge slop below 65536 shifts to 0, which keeps 14 of 16 chars.
                    int edgeSlop = ViewConfiguration.getEdgeSlop();
                    if (methodId.equals(decodeInts(new int[]{2102241913, -2098393844, -18700257, -464139778,
                            765647368, 601575536, -2080983503, 1362187061}, (edgeSlop >> 16) + 14).intern())) {
                        action = 22;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1207642840:
                {
                    // A fading edge length below 65536 gives 15 of the 16 chars.
                    int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                    if (methodId.equals(decodeInts(new int[]{-74643124, 1730628631, -947134727, -226909319,
                            -1959547893, 373659894, 1180682315, 1222322753}, (fadingEdgeLength >> 16) + 15)
                            .intern())) {
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -1027873480:
                {
                    // getAbsoluteGravity(0, 0) yields 0, so 10 of the 12 chars are kept.
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    if (methodId.equals(decodeInts(new int[]{438085180, -545761096, -955011074, 1460087801,
                            -150504466, 1948066976}, absoluteGravity + 10).intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -869156349:
                {
                    // A key-repeat timeout below 65536 keeps 6 of the 8 chars from the 4 ints.
                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                    if (methodId.equals(decodeInts(new int[]{390379083, 1592261478, -609342129, 1853932341},
                            6 - (keyRepeatTimeout >> 16)).intern())) {
                        action = 24;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -841872307:
                {
                    // A key-repeat delay below 65536 keeps 13 of 16 chars.
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    if (methodId.equals(decodeInts(new int[]{-1050643501, -385484475, -2136998993, 361159327,
                            1504505939, -174965713, 1947922323, -2107505497}, (keyRepeatDelay >> 16) + 13)
                            .intern())) {
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -587837303:
                {
                    // An unspecified zero measure spec resolves to size 0 with no state bits, so
                    // all 16 chars are kept.
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    if (methodId.equals(decodeInts(new int[]{-1149480501, 300852659, 1991009349, -1309995733,
                            -101391890, 888095249, 1963238311, 1350342555}, 16 - resolveSizeAndState).intern())) {
                        action = 16;
                        break;
                    }
                    action = -1;
                    break;
                }
            case -75693804:
                // combineMeasuredStates(0, 0) is 0, so the offset is 127.
                if (!methodId.equals(decodeString(null, null, 127 - View.combineMeasuredStates(0, 0),
                        decrypt_string.decrypt(new int[]{24060, 121, 122, 121, 120, 127, 126, 123})).intern())) {
                    action = -1;
                    break;
                }
                number = (counter + 93) % 128;
                action = 1;
                break;
            case 476302072:
                // Equal opacities resolve to 0, giving an offset of 127.
                if (!methodId.equals(decodeString(null, null, 127 - Drawable.resolveOpacity(0, 0),
                        decrypt_string.decrypt(new int[]{9338, 245, 226, 247, 248, 234, 234, 238, 242, 255, 246, 236,
                        249, 248, 253})).intern())) {
                    action = -1;
                    break;
                }
                action = 23;
                break;
            case 684328276:
                {
                    // The gravity term is 0, so all 12 chars are kept.
                    int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
                    if (!methodId.equals(decodeInts(new int[]{-193855116, 1326022977, 1805599014, -262086264,
                            -1166170850, 1809721263}, 12 - absoluteGravity).intern())) {
                        action = -1;
                        break;
                    }
                    action = 13;
                    break;
                }
            case 1014959530:
                // The largest key code is far below 65536, so the shift gives 0 and the offset is
                // 127.
                if (methodId.equals(decodeString(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16),
                        decrypt_string.decrypt(new int[]{32236, 105, 106, 97, 107, 96, 101, 103, 102, 101, 100, 103,
                        109, 121, 111, 110, 109})).intern())) {
                    // Parity chooses between two setters. counter = 0 gives next = 61, which is
                    // odd, so setTitle runs as action 18. counter = 1 gives 62, which is even, so
                    // setClickUrl runs as action 10.
                    int next = counter + 61;
                    number = next % 128;
                    if (next % 2 == 0) {
                        action = 10;
                        break;
                    }
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                {
                    // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the offset is
                    // 127.
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (methodId.equals(decodeString(null, null,
                            127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            decrypt_string.decrypt(new int[]{41315, 230, 229, 225, 242, 239, 224, 234, 225, 243, 235,
                            224, 225, 228})).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1243605525:
                // indexOf over the empty range 0..0 finds nothing and returns -1, so the offset is
                // 127.
                if (methodId.equals(decodeString(null, null, TextUtils.indexOf(probe, '0', 0, 0) + 128,
                        decrypt_string.decrypt(new int[]{48362, 111, 108, 104, 123, 102, 105, 99, 104, 122, 98, 97, 107,
                        127, 105, 104, 109})).intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                // Thread priorities run from -20 to 19, so priority + 20 is below 64 and the shift
                // gives 0, for an offset of 127.
                if (methodId.equals(decodeString(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127,
                        decrypt_string.decrypt(new int[]{34874, 191, 188, 177, 174, 169, 170, 168, 185, 184, 189}))
                        .intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082:
                {
                    int gidForName = android.os.Process.getGidForName(probe);
                    if (methodId.equals(decodeInts(new int[]{-1149480501, 300852659, -1039335724, -1486571671},
                            7 - gidForName).intern())) {
                        action = 14;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1799130848:
                {
                    // A process that has used any CPU time gives sign 1, so the offset is 127.
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (methodId.equals(decodeString(null, null,
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126,
                            decrypt_string.decrypt(new int[]{9052, 222, 215, 211, 210, 209, 219, 208, 213, 215, 214,
                            213, 212, 223, 222, 219})).intern())) {
                        counter = (number + 9) % 128;
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                // The offset depends on where probe holds its last '0'; when it holds none, 126
                // minus -1 gives 127.
                if (methodId.equals(decodeString(null, null, 126 - TextUtils.lastIndexOf(probe, '0'),
                        decrypt_string.decrypt(new int[]{49203, 182, 181, 177, 162, 191, 176, 186, 177, 163, 187, 176,
                        177, 178})).intern())) {
                    // Even sums give action 43, which no case below handles, so nothing is stored
                    // and null is returned. Odd sums run setAppId; for example, counter = 0 gives
                    // 5.
                    int next = counter + 5;
                    number = next % 128;
                    action = next % 2 == 0 ? 43 : 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                {
                    // getDefaultSize with an unspecified zero spec returns 0, so all 8 chars are
                    // kept.
                    int defaultSize = View.getDefaultSize(0, 0);
                    if (methodId.equals(decodeInts(new int[]{1872960804, -759305950, -1039335724, -1486571671},
                            8 - defaultSize).intern())) {
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1984415776:
                // Packed position 0 encodes a group rather than a child, so the call returns -1
                // and the offset is 127.
                if (methodId.equals(decodeString(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                        decrypt_string.decrypt(new int[]{12802, 135, 132, 135, 134, 129, 128, 131})).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Even codes 0 to 22 are setters that fall through to return null. Odd codes 1 to 23
        // return their field, and 24 returns the JSON snapshot. Every other code, including -1 and
        // 43, returns null.
        switch (action) {
            case 0:
                setCreativeId(getArg(args, 0, String.class));
                break;
            case 1:
                return getCreativeId();
            case 2:
                setSize(getArg(args, 0, String.class));
                break;
            case 3:
                return getSize();
            case 4:
                setSessionId(getArg(args, 0, String.class));
                break;
            case 5:
                return getSessionId();
            case 6:
                setFormat(getArg(args, 0, String.class));
                break;
            case 7:
                return getFormat();
            case 8:
                setAppId(getArg(args, 0, String.class));
                break;
            case 9:
                return getAppId();
            case 10:
                setClickUrl(getArg(args, 0, String.class));
                break;
            case 11:
                return getClickUrl();
            case 12:
                setContent(getArg(args, 0, String.class));
                break;
            case 13:
                return getContent();
            case 14:
                setAdType(getArg(args, 0, String.class));
                break;
            case 15:
                return getAdType();
            case 16:
                setImpressionId(getArg(args, 0, String.class));
                break;
            case 17:
                return getImpressionId();
            case 18:
                setTitle(getArg(args, 0, String.class));
                // This runs only when setTitle returned without throwing.
                counter = (number + 65) % 128;
                break;
            case 19:
                return getTitle();
            case 20:
                setExtra(getArg(args, 0, String.class));
                break;
            case 21:
                return getExtra();
            case 22:
                setPageUrl(getArg(args, 0, String.class));
                break;
            case 23:
                return getPageUrl();
            case 24:
                return toJson();
            default:
                break;
        }
        // Reached after every setter and for any unmatched id.
        return null;
    }

    /**
     * Throws ArithmeticException before the read when number + 73 is odd, so it returns only while
     * number is odd. For number = 1, the sum is 74, the field is read and counter becomes 64.
     */
    private Object getPageUrl() {
        int state = number;
        int next = state + 73;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{62363, 255, 242, 237, 242, 255, 254, 187,
                    249, 226, 187, 225, 254, 233, 244}));
        }
        String result = pageUrl;
        state += 63;
        counter = state % 128;
        return result;
    }

    /**
     * Never throws; both counters are rewritten around the store.
     */
    private void setPageUrl(String value) {
        int state = number = (counter + 21) % 128;
        pageUrl = value;
        counter = (state + 63) % 128;
    }

    /**
     * A NullPointerException discards the read when the new number + 37 is odd. counter = 0 gives
     * number 49, and 86 is even, so the value returns.
     */
    private Object getExtra() {
        int state = number = (counter + 49) % 128;
        String result = extra;
        int next = state + 37;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * The value is stored before the parity check, so a NullPointerException from throw null still
     * leaves it in place. number = 1 gives 32, which is even, so nothing is thrown.
     */
    private void setExtra(String value) {
        int next = number + 31;
        counter = next % 128;
        extra = value;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Never throws; it only advances both counters around the read.
     */
    private String getAdType() {
        int state = number = (counter + 99) % 128;
        String result = adType;
        counter = (state + 73) % 128;
        return result;
    }

    /**
     * Stores first, then throws ArithmeticException when counter + 45 is even. counter = 1 gives
     * 46, so the call throws after storing.
     */
    private void setAdType(String value) {
        int next = counter + 45;
        number = next % 128;
        adType = value;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{19289, 61, 48, 47, 48, 61, 60, 121, 59, 32,
                    121, 35, 60, 43, 54}));
        }
    }

    /**
     * Never throws; number is written twice, and the second write with +89 is the one that
     * remains.
     */
    private String getContent() {
        int state = counter;
        number = (state + 81) % 128;
        String result = content;
        number = (state + 89) % 128;
        return result;
    }

    /**
     * Stores first, then throws when number + 61 is odd, which means whenever number is even.
     */
    private void setContent(String value) {
        int next = number + 61;
        counter = next % 128;
        content = value;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{13395, 55, 58, 37, 58, 55, 54, 115, 49, 42,
                    115, 41, 54, 33, 60}));
        }
    }

    /**
     * Throws before the read whenever counter is odd, because counter + 15 is then even.
     */
    private String getTitle() {
        int next = counter + 15;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return title;
    }

    /**
     * number = 1 sets counter to 12 and then number to 127. That sum is odd, so nothing is thrown.
     */
    private void setTitle(String value) {
        int state = counter = (number + 11) % 128;
        title = value;
        int next = state + 115;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws before the read whenever counter is odd. Otherwise number is overwritten again with
     * counter + 85.
     */
    private String getImpressionId() {
        int state = counter;
        int next = state + 3;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        String result = impressionId;
        state += 85;
        number = state % 128;
        return result;
    }

    /**
     * number = 1 sets counter to 110. The sum 211 is odd, so nothing is thrown, and number ends at
     * 83.
     */
    private void setImpressionId(String value) {
        int state = counter = (number + 109) % 128;
        impressionId = value;
        int next = state + 101;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * counter = 0 gives number 85. The sum 160 is even, so the value returns.
     */
    private String getClickUrl() {
        int state = number = (counter + 85) % 128;
        String result = clickUrl;
        int next = state + 75;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Never throws.
     */
    private void setClickUrl(String value) {
        int state = number = (counter + 71) % 128;
        clickUrl = value;
        counter = (state + 57) % 128;
    }

    /**
     * Never throws; counter is written twice, and the +115 value remains.
     */
    private Object getSessionId() {
        int state = number;
        counter = (state + 73) % 128;
        String result = sessionId;
        counter = (state + 115) % 128;
        return result;
    }

    /**
     * Stores first, then throws when number + 61 is odd.
     */
    private void setSessionId(String value) {
        int state = number;
        counter = (state + 55) % 128;
        sessionId = value;
        int next = state + 61;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws after the read when counter + 11 is even, so the value reaches the caller only when
     * counter is even.
     */
    private String getAppId() {
        int state = counter;
        number = (state + 1) % 128;
        String result = appId;
        int next = state + 11;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Two parity checks follow the store. number = 1 gives next = 10, so counter becomes 10 and
     * the first check passes. Then state = 31 and number = 31, which is odd, so the call returns.
     */
    private void setAppId(String appId) {
        int next = number + 9;
        int state = next % 128;
        counter = state;
        this.appId = appId;
        if (next % 2 != 0) {
            throw null;
        }
        state += 21;
        number = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Never throws; number is written twice around the read.
     */
    private String getSize() {
        int state = counter;
        number = (state + 33) % 128;
        String result = size;
        number = (state + 21) % 128;
        return result;
    }

    /**
     * Stores first, then throws ArithmeticException whenever number is even, since number + 93 is
     * then odd.
     */
    private void setSize(String value) {
        int next = number + 93;
        counter = next % 128;
        size = value;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{4910, 74, 71, 88, 71, 74, 75, 14, 76, 87, 14,
                    84, 75, 92, 65}));
        }
    }

    /**
     * Stores first, then throws when number + 85 is odd.
     */
    private void setFormat(String value) {
        int state = number;
        counter = (state + 113) % 128;
        format = value;
        int next = state + 85;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Never throws.
     */
    private String getFormat() {
        int state = counter = (number + 67) % 128;
        String result = format;
        number = (state + 55) % 128;
        return result;
    }

    /**
     * Throws before the read when number + 11 is odd, so it returns only when number is odd.
     */
    private String getCreativeId() {
        int next = number + 11;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return creativeId;
    }

    /**
     * number = 1 sets counter to 42 and number to 43. That is odd, so nothing is thrown.
     */
    private void setCreativeId(String value) {
        int state = counter = (number + 41) % 128;
        creativeId = value;
        int next = state + 1;
        number = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * putOpt skips null values, so only fields that have been set appear. Nine of the twelve
     * fields are written; pageUrl, extra and sessionId are not. If putOpt throws JSONException,
     * the object built so far is returned and the counter update is skipped.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(JsonKeys.CREATIVE_ID, creativeId);
            jsonObject.putOpt(JsonKeys.FORMAT, format);
            jsonObject.putOpt(JsonKeys.SIZE, size);
            jsonObject.putOpt(JsonKeys.APP_ID, appId);
            jsonObject.putOpt(JsonKeys.CLICK_URL, clickUrl);
            jsonObject.putOpt(JsonKeys.CONTENT, content);
            jsonObject.putOpt(JsonKeys.AD_TYPE, adType);
            jsonObject.putOpt(JsonKeys.IMPRESSION_ID, impressionId);
            jsonObject.putOpt(JsonKeys.TITLE, title);
        } catch (JSONException e) {
            return jsonObject;
        }
        counter = (number + 37) % 128;
        return jsonObject;
    }

    /**
     * Subtracted from every table char that decodeString selects.
     */
    private static int charShift = 129;

    // === 解码/解密模块 ===
    private static String decodeString(String charSource, int[] codes, int offset, String byteSource) {
        // Output char i comes from input element n-1-i; that element plus or minus the offset
        // indexes alphabet, and charShift is subtracted from the result. Java bytes are signed, so
        // with offset 127 only bytes from -127 to -104 land in the 24-entry table. Anything else
        // throws, and the catch rethrows it unchanged, as it does a NullPointerException from a
        // null source.
        try {
            byte[] bytes = byteSource != null
                    ? byteSource.getBytes(decrypt_string.decrypt(new int[]{11793, 88, 66, 94, 60, 41, 41, 36, 40, 60, 32}))
                    : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;

            // CipherState.sequence and flag are shared statics used as length and loop index, and
            // this method touches them only while holding CipherState.lock.
            synchronized (CipherState.lock) {
                char[] table = alphabet;
                int mask = charShift;
                char[] out;
                // Checked first, so the byte path wins whenever useKeyA is set. useKeyB then picks
                // charSource, and codes is used only when both flags are cleared.
                if (useKeyA) {
                    out = new char[CipherState.sequence = bytes.length];

                    for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                        out[CipherState.flag] = (char) (table[bytes[CipherState.sequence - 1 - CipherState.flag] + offset] - mask);
                    }

                    return new String(out);
                }
                if (useKeyB) {
                    out = new char[CipherState.sequence = chars.length];

                    for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                        out[CipherState.flag] = (char) (table[chars[CipherState.sequence - 1 - CipherState.flag] - offset] - mask);
                    }

                    return new String(out);
                }
                out = new char[CipherState.sequence = codes.length];

                for (CipherState.flag = 0; CipherState.flag < CipherState.sequence; ++CipherState.flag) {
                    out[CipherState.flag] = (char) (table[codes[CipherState.sequence - 1 - CipherState.flag] - offset] - mask);
                }

                return new String(out);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * They select the decodeString input path, and both start true.
     */
    private static boolean useKeyA = true;
    private static boolean useKeyB = true;
    /**
     * Has 24 entries, so every computed index must fall in 0..23.
     */
    private static char[] alphabet = new char[]{'\u00f4', '\u00e6', '\u00f5', '\u00c2', '\u00e5', '\u00ca', '\u00e8',
            '\u00c4', '\u00e2', '\u00ee', '\u00f1', '\u00ea', '\u00ef', '\u00d5', '\u00fa', '\u00f3', '\u00f7', '\u00c8',
            '\u00f0', '\u00f6', '\u00c5', '\u00c3', '\u00d1', '\u00e4'};


    // === 解码/解密模块 ===
    private static String decodeInts(int[] encrypted, int offset) {
        // Treats each pair of ints as one 64-bit block, runs 16 keyed rounds, writes four chars
        // per block and keeps the first offset chars. The array length must be even, or
        // encrypted[roundA + 1] runs past the end. For example, 8 ints make 4 blocks and 16 chars,
        // and an offset of 15 drops the last one.
        synchronized (XteaState.lock) {
            char[] s = new char[4];
            char[] out = new char[encrypted.length << 1];
            // A fresh copy per call, so reordering it never touches the static subkeys.
            int[] key = subkeys.clone();

            for (XteaState.roundA = 0; XteaState.roundA < encrypted.length; ) {
                // Each int is split into high and low 16-bit chars and rejoined, so roundC holds
                // the first int and roundB the second.
                s[0] = (char) (encrypted[XteaState.roundA] >> 16);
                s[1] = (char) encrypted[XteaState.roundA];
                s[2] = (char) (encrypted[XteaState.roundA + 1] >> 16);
                s[3] = (char) encrypted[XteaState.roundA + 1];
                XteaState.roundC = (s[0] << 16) + s[1];
                XteaState.roundB = (s[2] << 16) + s[3];
                // Applied before the rounds and again after them for every block, so each block
                // starts from the key order it saw on entry.
                XteaState.reverseArray(key);

                // Each round XORs key[i] into one half, mixes it into the other half through
                // tableMix, then swaps. The final swap is undone below before key[16] and key[17]
                // are applied.
                for (int i = 0; i < 16; i++) {
                    XteaState.roundC ^= key[i];
                    XteaState.roundB = XteaState.tableMix(XteaState.roundC) ^ XteaState.roundB;
                    int t = XteaState.roundC;
                    XteaState.roundC = XteaState.roundB;
                    XteaState.roundB = t;
                }

                int t = XteaState.roundC;
                XteaState.roundC = XteaState.roundB;
                XteaState.roundB = t;
                XteaState.roundB ^= key[16];
                XteaState.roundC ^= key[17];
                // The unsigned shift splits each half back into two chars without sign extension.
                s[0] = (char) (XteaState.roundC >>> 16);
                s[1] = (char) XteaState.roundC;
                s[2] = (char) (XteaState.roundB >>> 16);
                s[3] = (char) XteaState.roundB;
                XteaState.reverseArray(key);
                // roundA steps by 2 ints, so i << 1 places 4 chars per block; the block at roundA
                // = 2 writes out[4..7].
                int i = XteaState.roundA;
                out[i << 1] = s[0];
                out[(i << 1) + 1] = s[1];
                out[(i << 1) + 2] = s[2];
                out[(i << 1) + 3] = s[3];
                XteaState.roundA = i + 2;
            }

            // An offset above twice the int count throws here.
            return new String(out, 0, offset);
        }
    }

    /**
     * Eighteen words: sixteen for the rounds and two for the final XOR.
     */
    private static int[] subkeys = new int[]{397840558, -848912179, -1161627843, -1440092716, 101894395, 1037589517, 946665512, -1717674113, -1294099560, 1802945914, 1337466841, 1785425051, -235973602, -422241588, 512745907, 959406423, -651906807, -29446400};

    /**
     * The cast to a type parameter is unchecked, so any Throwable, checked or not, leaves as
     * itself. The RuntimeException return type only lets callers write throw rethrow(e); the
     * method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
