package com.qq.e.dl.template;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.JsonUtils;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.Expression;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.LiteralExpression;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParser {
    public int errorCode;

    /**
     * Returns i unless it is 0. For example, (0, 3) gives 3 and (5, 3) gives 5. A zero value
     * therefore means "not set" and cannot override an inherited one.
     */
    private int firstNonZero(int i, int i2) {
        return i != 0 ? i : i2;
    }

    /**
     * Builds one ActionType from a flat object. Unknown or empty keys are ignored, and a key that
     * appears again overwrites the earlier field. A null element from optJSONObject would fail on
     * keys(), so callers must supply objects.
     */
    private ActionType parseAction(JSONObject jSONObject) {
        ActionType.Builder builder = new ActionType.Builder();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            if (!TextUtils.isEmpty(str)) {
                // 65535 is a "no match" marker that none of the case branches below use. The
                // hashCode switch only narrows the candidates, and equals() makes the final match,
                // so two keys sharing a hash cannot be confused.
                char c = 65535;
                switch (str.hashCode()) {
                    case 1606:
                        if (str.equals(decrypt_string.decrypt(new int[]{9940, 230, 236}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1607:
                        if (str.equals(decrypt_string.decrypt(new int[]{16764, 78, 69}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1629:
                        if (str.equals(decrypt_string.decrypt(new int[]{29187, 48, 51}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1630:
                        if (str.equals(decrypt_string.decrypt(new int[]{31059, 96, 98}))) {
                            c = 3;
                            break;
                        }
                        break;
                    case 1631:
                        if (str.equals(decrypt_string.decrypt(new int[]{59124, 199, 198}))) {
                            c = 4;
                            break;
                        }
                        break;
                    case 1632:
                        if (str.equals(decrypt_string.decrypt(new int[]{32950, 133, 133}))) {
                            c = 5;
                            break;
                        }
                        break;
                    case 1633:
                        if (str.equals(decrypt_string.decrypt(new int[]{11950, 157, 154}))) {
                            c = 6;
                            break;
                        }
                        break;
                    case 1634:
                        if (str.equals(decrypt_string.decrypt(new int[]{9392, 131, 133}))) {
                            c = 7;
                            break;
                        }
                        break;
                    case 1635:
                        if (str.equals(decrypt_string.decrypt(new int[]{10498, 49, 52}))) {
                            c = 8;
                            break;
                        }
                        break;
                    case 1638:
                        if (str.equals(decrypt_string.decrypt(new int[]{52010, 25, 19}))) {
                            c = 9;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        builder.name = jSONObject.optString(str, ActionType.DEFAULT_NAME);
                        break;
                    case 1:
                        builder.id = jSONObject.optInt(str);
                        break;
                    case 2:
                        builder.args = jSONObject.optJSONArray(str);
                        break;
                    case 3:
                        builder.mode = jSONObject.optInt(str);
                        break;
                    case 4:
                        builder.count = jSONObject.optInt(str);
                        break;
                    case 5:
                        builder.limit = jSONObject.optInt(str);
                        break;
                    case 6:
                        // Unlike the other numeric fields, this one defaults to 1 when the value
                        // is not numeric.
                        builder.minimum = jSONObject.optInt(str, 1);
                        break;
                    case 7:
                        builder.step = jSONObject.optInt(str);
                        break;
                    case 8:
                        builder.values = jSONObject.optJSONArray(str);
                        break;
                    case 9:
                        builder.index = jSONObject.optInt(str);
                        break;
                }
            }
        }
        return builder.build();
    }

    /**
     * Parses one node and its subtree. This removes the consumed keys from jSONObject, so the
     * caller's object is changed. Returns null and sets errorCode to 102 to 106 on a rejected
     * node. On success errorCode is 107, even when some children were dropped, because each parent
     * overwrites the code its children left.
     */
    private ViewNode parseNode(JSONObject jSONObject, int i, StringBuilder stringBuilder) {
        Object remove = jSONObject.remove(decrypt_string.decrypt(new int[]{50912, 209}));
        String obj = remove == null ? null : remove.toString();
        if (TextUtils.isEmpty(obj)) {
            // 102 means the key is absent and 103 means it is present but empty. Any non-null
            // value is turned into text with toString().
            this.errorCode = remove == null ? 102 : 103;
            return null;
        }
        Object remove2 = jSONObject.remove(decrypt_string.decrypt(new int[]{31943, 244, 255}));
        // Each of the three checks passes only when its key is absent or numeric and within range:
        // equal to 2, at most 16, and at least 16. A present non-number, such as a string "2",
        // fails the check.
        if (remove2 == null || ((remove2 instanceof Number) && ((Number) remove2).intValue() == 2)) {
            Object remove3 = jSONObject.remove(decrypt_string.decrypt(new int[]{13932, 88, 95}));
            if (remove3 == null || ((remove3 instanceof Number) && ((Number) remove3).intValue() <= 16)) {
                Object remove4 = jSONObject.remove(decrypt_string.decrypt(new int[]{51301, 81, 81}));
                if (remove4 == null || ((remove4 instanceof Number) && ((Number) remove4).intValue() >= 16)) {
                    ViewNode.Builder builder = new ViewNode.Builder();
                    builder.nodeName = obj;
                    // Removing these keys before the generic loop below keeps them out of
                    // dynamicAttrs and actionMap.
                    Object remove5 = jSONObject.remove(decrypt_string.decrypt(new int[]{58242, 232, 227, 244, 227, 209, 225, 240, 235, 242, 246}));
                    if (remove5 instanceof String) {
                        String str = (String) remove5;
                        stringBuilder.append(str);
                        String decrypt = decrypt_string.decrypt(new int[]{5311, 132});
                        // Adds the separator only when the text lacks it, so consecutive node
                        // texts stay delimited without being doubled.
                        if (!str.endsWith(decrypt)) {
                            stringBuilder.append(decrypt);
                        }
                    }
                    // i is the value inherited from the parent. It is stored unchanged, while this
                    // node's own depth is read separately below.
                    builder.layoutType = i;
                    Object remove6 = jSONObject.remove(decrypt_string.decrypt(new int[]{64160, 150, 152}));
                    if (remove6 instanceof Number) {
                        builder.depth = ((Number) remove6).intValue();
                    }
                    // The remaining keys are iterated after the removals above. Each key is
                    // dispatched once. A null value or an empty key is skipped.
                    Iterator keys = jSONObject.keys();
                    while (true) {
                        if (keys.hasNext()) {
                            String str2 = (String) keys.next();
                            if (!TextUtils.isEmpty(str2)) {
                                Object opt = jSONObject.opt(str2);
                                if (opt != null) {
                                    char c = 65535;
                                    switch (str2.hashCode()) {
                                        case 50:
                                            if (str2.equals(decrypt_string.decrypt(new int[]{56623, 29}))) {
                                                c = 1;
                                                break;
                                            }
                                            break;
                                        case 1599:
                                            if (str2.equals(decrypt_string.decrypt(new int[]{58323, 225, 226}))) {
                                                c = 2;
                                                break;
                                            }
                                            break;
                                        case 1605:
                                            if (str2.equals(decrypt_string.decrypt(new int[]{1407, 77, 72}))) {
                                                c = 3;
                                                break;
                                            }
                                            break;
                                        case 1723:
                                            if (str2.equals(decrypt_string.decrypt(new int[]{56091, 45, 42}))) {
                                                c = 4;
                                                break;
                                            }
                                            break;
                                        // A negative case label is just a negative
                                        // String.hashCode. The equals() check still decides the
                                        // match.
                                        case -198570591:
                                            if (str2.equals(decrypt_string.decrypt(new int[]{7258, 62, 63, 56, 47, 61, 19, 52, 60, 53}))) {
                                                c = 0;
                                                break;
                                            }
                                            break;
                                    }
                                    switch (c) {
                                        case 0:
                                            // This key is skipped
                                            break;
                                        case 1:
                                            // The cast assumes an array. Any other type throws
                                            // ClassCastException, which propagates out of parse.
                                            JSONArray jSONArray = (JSONArray) opt;
                                            int length = jSONArray.length();
                                            if (length > 0) {
                                                ViewNode[] viewNodeArr = new ViewNode[length];
                                                // Children get this node's own value if set, otherwise the inherited one
                                                int firstNonZero = firstNonZero(builder.depth, i);
                                                int i2 = 0;
                                                // Children that fail are skipped, and survivors are
                                                // packed to the front. For example, if 3 entries
                                                // yield 2 nodes, the array is copied to length 2.
                                                // Children are built before this node, so
                                                // hasChildDynamic can read their flags.
                                                for (int i3 = 0; i3 < length; i3++) {
                                                    ViewNode parseNode = parseNode(jSONArray.optJSONObject(i3), firstNonZero, stringBuilder);
                                                    if (parseNode != null) {
                                                        viewNodeArr[i2] = parseNode;
                                                        i2++;
                                                    }
                                                }
                                                // If every child failed, this leaves an empty array,
                                                // not null.
                                                if (i2 == length) {
                                                    builder.children = viewNodeArr;
                                                } else {
                                                    ViewNode[] viewNodeArr2 = new ViewNode[i2];
                                                    System.arraycopy(viewNodeArr, 0, viewNodeArr2, 0, i2);
                                                    builder.children = viewNodeArr2;
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 2:
                                            JSONArray jSONArray2 = (JSONArray) opt;
                                            int length2 = jSONArray2.length();
                                            if (length2 > 0) {
                                                ItemSpec[] itemSpecArr = new ItemSpec[length2];
                                                // An element that is null or not an object makes
                                                // parseLayer fail on keys(). Unlike children, a
                                                // failed entry is never dropped.
                                                builder.bindings = itemSpecArr;
                                                for (int i4 = 0; i4 < length2; i4++) {
                                                    itemSpecArr[i4] = parseLayer(jSONArray2.optJSONObject(i4));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 3:
                                            JSONArray jSONArray3 = (JSONArray) opt;
                                            int length3 = jSONArray3.length();
                                            if (length3 > 0) {
                                                ActionType[] actionTypeArr = new ActionType[length3];
                                                builder.rules = actionTypeArr;
                                                for (int i5 = 0; i5 < length3; i5++) {
                                                    actionTypeArr[i5] = parseAction(jSONArray3.optJSONObject(i5));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 4:
                                            JSONArray jSONArray4 = (JSONArray) opt;
                                            int length4 = jSONArray4.length();
                                            if (length4 > 0) {
                                                ActionSpec[] actionSpecArr = new ActionSpec[length4];
                                                builder.items = actionSpecArr;
                                                for (int i6 = 0; i6 < length4; i6++) {
                                                    actionSpecArr[i6] = parseItem(jSONArray4.optJSONObject(i6));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        default:
                                            // Any other key becomes an Expression in actionMap or
                                            // a literal in dynamicAttrs. A value that is neither
                                            // is discarded.
                                            ActionValue parse = ExpressionParser.parse(opt);
                                            if (!(parse instanceof Expression)) {
                                                if (parse instanceof LiteralExpression) {
                                                    builder.dynamicAttrs.put(str2, (LiteralExpression) parse);
                                                    break;
                                                }
                                            } else {
                                                builder.actionMap.put(str2, (Expression) parse);
                                                break;
                                            }
                                            break;
                                    }
                                }
                            }
                        } else {
                            // The key loop has ended, so the node is complete. 107 is the success
                            // code left for the caller.
                            this.errorCode = 107;
                            return builder.build();
                        }
                    }
                } else {
                    this.errorCode = 106;
                    return null;
                }
            } else {
                this.errorCode = 105;
                return null;
            }
        } else {
            this.errorCode = 104;
            return null;
        }
    }

    /**
     * Consumes the fixed keys from jSONObject in place. Each is kept only when its JSON type
     * matches, and mismatches are simply dropped. An empty or null object leaves the builder
     * unchanged.
     */
    private void parseCommonFields(JSONObject jSONObject, ItemSpec.Builder builder) {
        if (!JsonUtils.isEmpty(jSONObject)) {
            Object remove = jSONObject.remove(decrypt_string.decrypt(new int[]{43738, 169, 187, 189}));
            if (remove instanceof String) {
                builder.label = (String) remove;
            }
            Object remove2 = jSONObject.remove(decrypt_string.decrypt(new int[]{2413, 15, 31, 9}));
            if (remove2 instanceof JSONObject) {
                builder.payload = (JSONObject) remove2;
            }
            Object remove3 = jSONObject.remove(decrypt_string.decrypt(new int[]{7599, 205, 220, 203}));
            if (remove3 instanceof JSONObject) {
                builder.extras = (JSONObject) remove3;
            }
            Object remove4 = jSONObject.remove(decrypt_string.decrypt(new int[]{26319, 161, 163}));
            // Only an Integer 1 enables. A Long or Double parsed from larger or fractional JSON
            // numbers is ignored, and any other integer means false.
            if (remove4 instanceof Integer) {
                builder.enabled = ((Integer) remove4).intValue() == 1;
            }
            Object remove5 = jSONObject.remove(decrypt_string.decrypt(new int[]{36095, 140, 158, 153}));
            if (remove5 instanceof String) {
                builder.tag = (String) remove5;
            }
            Object remove6 = jSONObject.remove(decrypt_string.decrypt(new int[]{49487, 45, 63, 43}));
            if (remove6 instanceof String) {
                builder.bindKey = (String) remove6;
            }
            // Remaining keys that parse as expressions move into controls and are removed through
            // the iterator, which avoids modifying the object while iterating. Whatever is left is
            // kept verbatim as JSON text in rest.
            if (!JsonUtils.isEmpty(jSONObject)) {
                builder.controls = new HashMap();
                Iterator keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String str = (String) keys.next();
                    if (!TextUtils.isEmpty(str)) {
                        Expression parseExpressionOrNull = ExpressionParser.parseExpressionOrNull(jSONObject.opt(str));
                        if (parseExpressionOrNull != null) {
                            builder.controls.put(str, parseExpressionOrNull);
                            keys.remove();
                        }
                    }
                }
                if (jSONObject.length() > 0) {
                    builder.rest = jSONObject.toString();
                }
            }
        }
    }

    /**
     * Same scheme as the ItemSpec overload, but the unparsed leftover keys are stored as JSON text
     * in tag.
     */
    private void parseCommonFields(JSONObject jSONObject, ActionSpec.Builder builder) {
        if (JsonUtils.isEmpty(jSONObject)) {
            return;
        }
        Object remove = jSONObject.remove(decrypt_string.decrypt(new int[]{27513, 10, 24, 30}));
        if (remove instanceof String) {
            builder.bindKey = (String) remove;
        }
        Object remove2 = jSONObject.remove(decrypt_string.decrypt(new int[]{12920, 26, 10, 28}));
        if (remove2 instanceof JSONObject) {
            builder.payload = (JSONObject) remove2;
        }
        Object remove3 = jSONObject.remove(decrypt_string.decrypt(new int[]{40025, 59, 42, 61}));
        if (remove3 instanceof JSONObject) {
            builder.extras = (JSONObject) remove3;
        }
        if (JsonUtils.isEmpty(jSONObject)) {
            return;
        }
        builder.controls = new HashMap();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            if (!TextUtils.isEmpty(str)) {
                Expression parseExpressionOrNull = ExpressionParser.parseExpressionOrNull(jSONObject.opt(str));
                if (parseExpressionOrNull != null) {
                    builder.controls.put(str, parseExpressionOrNull);
                    keys.remove();
                }
            }
        }
        if (jSONObject.length() > 0) {
            builder.tag = jSONObject.toString();
        }
    }

    /**
     * Builds one ItemSpec. A key that is not recognised is ignored. The nested object for the last
     * case is changed by parseCommonFields.
     */
    private ItemSpec parseLayer(JSONObject jSONObject) {
        ItemSpec.Builder builder = new ItemSpec.Builder();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            if (!TextUtils.isEmpty(str)) {
                char c = 65535;
                switch (str.hashCode()) {
                    case 1600:
                        if (str.equals(decrypt_string.decrypt(new int[]{7569, 163, 163}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1601:
                        if (str.equals(decrypt_string.decrypt(new int[]{63037, 15, 14}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1602:
                        if (str.equals(decrypt_string.decrypt(new int[]{46068, 198, 192}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1603:
                        if (str.equals(decrypt_string.decrypt(new int[]{5585, 227, 228}))) {
                            c = 3;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    builder.kind = jSONObject.optInt(str);
                } else if (c == 1) {
                    builder.name = jSONObject.optString(str);
                } else if (c == 2) {
                    builder.value = jSONObject.optString(str);
                } else if (c == 3) {
                    // A missing or non-object value gives null, which parseCommonFields treats as
                    // empty.
                    parseCommonFields(jSONObject.optJSONObject(str), builder);
                }
            }
        }
        return builder.build();
    }

    /**
     * Builds one ActionSpec. A key that is not recognised is ignored, and the nested object is
     * consumed in place.
     */
    private ActionSpec parseItem(JSONObject jSONObject) {
        ActionSpec.Builder builder = new ActionSpec.Builder();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            if (!TextUtils.isEmpty(str)) {
                char c = 65535;
                switch (str.hashCode()) {
                    case 1724:
                        if (str.equals(decrypt_string.decrypt(new int[]{63632, 166, 162}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1725:
                        if (str.equals(decrypt_string.decrypt(new int[]{30628, 146, 151}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1726:
                        if (str.equals(decrypt_string.decrypt(new int[]{919, 161, 163}))) {
                            c = 2;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    builder.type = jSONObject.optInt(str);
                } else if (c == 1) {
                    builder.label = jSONObject.optString(str);
                } else if (c == 2) {
                    parseCommonFields(jSONObject.optJSONObject(str), builder);
                }
            }
        }
        return builder.build();
    }

    /**
     * Returns the root node, or null on failure. errorCode tells why: 100 for malformed JSON, 101
     * for an empty object, and 102 to 106 from parseNode. A successful parse leaves 107. Input
     * shorter than 9 characters, or null, returns null without touching errorCode, so it keeps the
     * value from any earlier call.
     */
    public ViewNode parse(String str) {
        JSONObject jSONObject;
        if (str == null || str.length() < 9) {
            return null;
        }
        try {
            jSONObject = new JSONObject(str);
        } catch (JSONException e) {
            this.errorCode = 100;
            Logger2.e(decrypt_string.decrypt(new int[]{11782, 118, 103, 116, 117, 99, 38, 114, 99, 107, 118, 106, 103, 114, 99, 38, 99, 116, 116, 105, 116}), e);
            return null;
        }
        // Set before the empty check so an empty object reports 101. parseNode always overwrites
        // it when it runs.
        this.errorCode = 101;
        if (jSONObject.length() == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The root inherits 0, so firstNonZero passes its own depth, if set, down to its children.
        // One StringBuilder is shared by the whole tree, so sourceText joins every node's text in
        // pre-order.
        ViewNode parseNode = parseNode(jSONObject, 0, sb);
        if (parseNode != null) {
            parseNode.sourceText = sb.toString();
        }
        return parseNode;
    }
}
