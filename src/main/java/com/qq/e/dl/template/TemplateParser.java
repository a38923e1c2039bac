/*
 * Turns JSON template text into a tree of ViewNode objects. parse() builds the JSONObject and
 * calls parseNode. parseNode removes the fixed keys it reads, recurses into child nodes, and hands
 * nested arrays to parseLayer, parseItem and parseAction. The two parseCommonFields overloads
 * split a nested object into fixed fields, expression controls and leftover JSON. Each key reader
 * maps keys to small case numbers by switching on hashCode and then confirming with equals. The
 * errorCode field is shared across the whole run and each write replaces the last, while one
 * StringBuilder gathers node text in visit order.
 */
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
    /**
     * Result code of the last parse: 100 for text that is not JSON, 101 for an empty object, 102
     * to 106 for a rejected root, and 107 when a root is built. Text under 9 characters returns
     * null without writing it, so the previous value stays.
     */
    public int errorCode;

    /**
     * Returns value unless it is 0. For example, (0, 3) gives 3 and (5, 3) gives 5. A zero value
     * therefore means "not set" and cannot override an inherited one.
     */
    private int firstNonZero(int value, int fallback) {
        return value != 0 ? value : fallback;
    }

    /**
     * Builds an ActionType from every recognized key of one rule object. Unrecognized and empty
     * keys are skipped, and fields whose key is absent keep the Builder's defaults.
     */
    private ActionType parseAction(JSONObject json) {
        ActionType.Builder builder = new ActionType.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                // 65535 marks no match. c changes only when both the hash case and the equals
                // check match, so a key that shares a hash but differs in text reaches the second
                // switch unmatched and is ignored.
                char c = 65535;
                switch (key.hashCode()) {
                    case 1606:
                        if (key.equals(decrypt_string.decrypt(new int[]{9940, 230, 236}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1607:
                        if (key.equals(decrypt_string.decrypt(new int[]{16764, 78, 69}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1629:
                        if (key.equals(decrypt_string.decrypt(new int[]{29187, 48, 51}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1630:
                        if (key.equals(decrypt_string.decrypt(new int[]{31059, 96, 98}))) {
                            c = 3;
                            break;
                        }
                        break;
                    case 1631:
                        if (key.equals(decrypt_string.decrypt(new int[]{59124, 199, 198}))) {
                            c = 4;
                            break;
                        }
                        break;
                    case 1632:
                        if (key.equals(decrypt_string.decrypt(new int[]{32950, 133, 133}))) {
                            c = 5;
                            break;
                        }
                        break;
                    case 1633:
                        if (key.equals(decrypt_string.decrypt(new int[]{11950, 157, 154}))) {
                            c = 6;
                            break;
                        }
                        break;
                    case 1634:
                        if (key.equals(decrypt_string.decrypt(new int[]{9392, 131, 133}))) {
                            c = 7;
                            break;
                        }
                        break;
                    case 1635:
                        if (key.equals(decrypt_string.decrypt(new int[]{10498, 49, 52}))) {
                            c = 8;
                            break;
                        }
                        break;
                    case 1638:
                        if (key.equals(decrypt_string.decrypt(new int[]{52010, 25, 19}))) {
                            c = 9;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        builder.name = json.optString(key, ActionType.DEFAULT_NAME);
                        break;
                    case 1:
                        // optInt gives 0 for a value that cannot be read as a number, so such a
                        // value looks the same as an explicit 0.
                        builder.id = json.optInt(key);
                        break;
                    case 2:
                        builder.args = json.optJSONArray(key);
                        break;
                    case 3:
                        builder.mode = json.optInt(key);
                        break;
                    case 4:
                        builder.count = json.optInt(key);
                        break;
                    case 5:
                        builder.limit = json.optInt(key);
                        break;
                    case 6:
                        // Unlike the other int fields, a value here that cannot be read as a
                        // number gives 1, not 0.
                        builder.minimum = json.optInt(key, 1);
                        break;
                    case 7:
                        builder.step = json.optInt(key);
                        break;
                    case 8:
                        builder.values = json.optJSONArray(key);
                        break;
                    case 9:
                        builder.index = json.optInt(key);
                        break;
                }
            }
        }
        return builder.build();
    }

    /**
     * Parses one node and its subtree. This removes the consumed keys from json, so the
     * caller's object is changed. Returns null and sets errorCode to 102 to 106 on a rejected
     * node. On success errorCode is 107, even when some children were dropped, because each parent
     * overwrites the code its children left.
     */
    private ViewNode parseNode(JSONObject json, int inheritedType, StringBuilder stringBuilder) {
        // The node name is read first, before any other key is touched. A missing key gives 102,
        // and a value whose string form is empty gives 103.
        Object nameValue = json.remove(decrypt_string.decrypt(new int[]{50912, 209}));
        String nodeName = nameValue == null ? null : nameValue.toString();
        if (TextUtils.isEmpty(nodeName)) {
            this.errorCode = nameValue == null ? 102 : 103;
            return null;
        }
        Object remove2 = json.remove(decrypt_string.decrypt(new int[]{31943, 244, 255}));
        // Three optional numeric gates follow in order. An absent key passes; otherwise the value
        // must be a Number equal to 2, then at most 16, then at least 16, failing with 104, 105
        // and 106. For example the string "2" fails the first gate with 104 because it is not a
        // Number, and the later gate keys stay in json.
        if (remove2 == null || ((remove2 instanceof Number) && ((Number) remove2).intValue() == 2)) {
            Object remove3 = json.remove(decrypt_string.decrypt(new int[]{13932, 88, 95}));
            if (remove3 == null || ((remove3 instanceof Number) && ((Number) remove3).intValue() <= 16)) {
                Object remove4 = json.remove(decrypt_string.decrypt(new int[]{51301, 81, 81}));
                if (remove4 == null || ((remove4 instanceof Number) && ((Number) remove4).intValue() >= 16)) {
                    ViewNode.Builder builder = new ViewNode.Builder();
                    builder.nodeName = nodeName;
                    // Text is removed here and appended to the shared builder, followed by the
                    // separator unless it already ends with it. This happens before the key loop
                    // parses children, so a parent's text comes before its descendants' text. A
                    // non-string value is removed and dropped.
                    Object textValue = json.remove(decrypt_string.decrypt(new int[]{58242, 232, 227, 244, 227, 209, 225, 240, 235, 242, 246}));
                    if (textValue instanceof String) {
                        String text = (String) textValue;
                        stringBuilder.append(text);
                        String separator = decrypt_string.decrypt(new int[]{5311, 132});
                        if (!text.endsWith(separator)) {
                            stringBuilder.append(separator);
                        }
                    }
                    // inheritedType is the value inherited from the parent. It is stored unchanged, while this
                    // node's own depth is read separately below.
                    builder.layoutType = inheritedType;
                    // Only a numeric depth is kept. Anything else leaves the Builder's 0, which
                    // firstNonZero then treats as unset.
                    Object depthValue = json.remove(decrypt_string.decrypt(new int[]{64160, 150, 152}));
                    if (depthValue instanceof Number) {
                        builder.depth = ((Number) depthValue).intValue();
                    }
                    // Keys removed above are gone before this loop, so they can never reach the
                    // default branch and be stored as attributes.
                    Iterator keys = json.keys();
                    // The loop ends only when the keys run out, and that path sets 107 even if
                    // nested calls left a failure code.
                    while (true) {
                        if (keys.hasNext()) {
                            String key = (String) keys.next();
                            if (!TextUtils.isEmpty(key)) {
                                Object value = json.opt(key);
                                if (value != null) {
                                    char c = 65535;
                                    switch (key.hashCode()) {
                                        case 50:
                                            if (key.equals(decrypt_string.decrypt(new int[]{56623, 29}))) {
                                                c = 1;
                                                break;
                                            }
                                            break;
                                        case 1599:
                                            if (key.equals(decrypt_string.decrypt(new int[]{58323, 225, 226}))) {
                                                c = 2;
                                                break;
                                            }
                                            break;
                                        case 1605:
                                            if (key.equals(decrypt_string.decrypt(new int[]{1407, 77, 72}))) {
                                                c = 3;
                                                break;
                                            }
                                            break;
                                        case 1723:
                                            if (key.equals(decrypt_string.decrypt(new int[]{56091, 45, 42}))) {
                                                c = 4;
                                                break;
                                            }
                                            break;
                                        case -198570591:
                                            if (key.equals(decrypt_string.decrypt(new int[]{7258, 62, 63, 56, 47, 61, 19, 52, 60, 53}))) {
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
                                            // The value must be a JSON array; any other type makes
                                            // this cast throw ClassCastException.
                                            JSONArray childArray = (JSONArray) value;
                                            int childCount = childArray.length();
                                            // An empty array leaves children null rather than a
                                            // zero-length array.
                                            if (childCount > 0) {
                                                ViewNode[] children = new ViewNode[childCount];
                                                // Children get this node's own value if set, otherwise the inherited one
                                                int childType = firstNonZero(builder.depth, inheritedType);
                                                int keptCount = 0;
                                                for (int index = 0; index < childCount; index++) {
                                                    // A rejected child returns null and is skipped. Kept
                                                    // children are packed to the front in their original
                                                    // order.
                                                    ViewNode child = parseNode(childArray.optJSONObject(index), childType, stringBuilder);
                                                    if (child != null) {
                                                        children[keptCount] = child;
                                                        keptCount++;
                                                    }
                                                }
                                                // Example: three children with the middle one
                                                // rejected give keptCount 2, so a new array of
                                                // length 2 holds the first and third. If every child
                                                // is rejected the result is a zero-length array, not
                                                // null.
                                                if (keptCount == childCount) {
                                                    builder.children = children;
                                                } else {
                                                    ViewNode[] keptChildren = new ViewNode[keptCount];
                                                    System.arraycopy(children, 0, keptChildren, 0, keptCount);
                                                    builder.children = keptChildren;
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 2:
                                            JSONArray bindingArray = (JSONArray) value;
                                            int bindingCount = bindingArray.length();
                                            if (bindingCount > 0) {
                                                // Bindings are not filtered, so the array keeps one
                                                // slot per JSON element in the same order.
                                                ItemSpec[] bindings = new ItemSpec[bindingCount];
                                                builder.bindings = bindings;
                                                for (int index = 0; index < bindingCount; index++) {
                                                    bindings[index] = parseLayer(bindingArray.optJSONObject(index));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 3:
                                            JSONArray ruleArray = (JSONArray) value;
                                            int ruleCount = ruleArray.length();
                                            if (ruleCount > 0) {
                                                ActionType[] rules = new ActionType[ruleCount];
                                                builder.rules = rules;
                                                for (int index = 0; index < ruleCount; index++) {
                                                    // Each rule object goes to parseAction. As with
                                                    // bindings and items, the array length matches the
                                                    // JSON array.
                                                    rules[index] = parseAction(ruleArray.optJSONObject(index));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        case 4:
                                            JSONArray itemArray = (JSONArray) value;
                                            int itemCount = itemArray.length();
                                            if (itemCount > 0) {
                                                ActionSpec[] items = new ActionSpec[itemCount];
                                                builder.items = items;
                                                for (int index = 0; index < itemCount; index++) {
                                                    items[index] = parseItem(itemArray.optJSONObject(index));
                                                }
                                                break;
                                            } else {
                                                break;
                                            }
                                        default:
                                            // Any other key is parsed as a value. An Expression
                                            // result goes to actionMap, a LiteralExpression goes
                                            // to dynamicAttrs, and any other result is dropped.
                                            // The Expression test comes first, so a result that
                                            // passes it never reaches dynamicAttrs.
                                            ActionValue parsed = ExpressionParser.parse(value);
                                            if (!(parsed instanceof Expression)) {
                                                if (parsed instanceof LiteralExpression) {
                                                    builder.dynamicAttrs.put(key, (LiteralExpression) parsed);
                                                    break;
                                                }
                                            } else {
                                                builder.actionMap.put(key, (Expression) parsed);
                                                break;
                                            }
                                            break;
                                    }
                                }
                            }
                        } else {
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
     * Consumes the fixed keys from json in place. Each is kept only when its JSON type
     * matches, and mismatches are simply dropped. An empty or null object leaves the builder
     * unchanged.
     */
    private void parseCommonFields(JSONObject json, ItemSpec.Builder builder) {
        if (!JsonUtils.isEmpty(json)) {
            Object labelValue = json.remove(decrypt_string.decrypt(new int[]{43738, 169, 187, 189}));
            if (labelValue instanceof String) {
                builder.label = (String) labelValue;
            }
            Object payloadValue = json.remove(decrypt_string.decrypt(new int[]{2413, 15, 31, 9}));
            if (payloadValue instanceof JSONObject) {
                builder.payload = (JSONObject) payloadValue;
            }
            Object extrasValue = json.remove(decrypt_string.decrypt(new int[]{7599, 205, 220, 203}));
            if (extrasValue instanceof JSONObject) {
                builder.extras = (JSONObject) extrasValue;
            }
            Object enabledValue = json.remove(decrypt_string.decrypt(new int[]{26319, 161, 163}));
            // Only an Integer of exactly 1 enables. Any other Integer disables, and a value of
            // another type, such as a Double, leaves the Builder's default.
            if (enabledValue instanceof Integer) {
                builder.enabled = ((Integer) enabledValue).intValue() == 1;
            }
            Object tagValue = json.remove(decrypt_string.decrypt(new int[]{36095, 140, 158, 153}));
            if (tagValue instanceof String) {
                builder.tag = (String) tagValue;
            }
            Object bindKeyValue = json.remove(decrypt_string.decrypt(new int[]{49487, 45, 63, 43}));
            if (bindKeyValue instanceof String) {
                builder.bindKey = (String) bindKeyValue;
            }
            // Remaining keys are tried as expressions. Each one that parses goes into controls and
            // is removed through the iterator, so json ends up holding only what did not parse.
            if (!JsonUtils.isEmpty(json)) {
                // The map is created whenever keys remain, so it stays empty if none of them
                // parse.
                builder.controls = new HashMap();
                Iterator keys = json.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    if (!TextUtils.isEmpty(key)) {
                        Expression control = ExpressionParser.parseExpressionOrNull(json.opt(key));
                        if (control != null) {
                            builder.controls.put(key, control);
                            keys.remove();
                        }
                    }
                }
                // Leftovers are kept as one JSON string in rest. If every key parsed, rest keeps
                // its default.
                if (json.length() > 0) {
                    builder.rest = json.toString();
                }
            }
        }
    }

    /**
     * Follows the same scheme as the ItemSpec overload but with fewer fixed keys. Leftover JSON is
     * written to tag, replacing any earlier tag. An object emptied by the fixed keys returns
     * before controls is created, which leaves it null.
     */
    private void parseCommonFields(JSONObject json, ActionSpec.Builder builder) {
        if (JsonUtils.isEmpty(json)) {
            return;
        }
        Object bindKeyValue = json.remove(decrypt_string.decrypt(new int[]{27513, 10, 24, 30}));
        if (bindKeyValue instanceof String) {
            builder.bindKey = (String) bindKeyValue;
        }
        Object payloadValue = json.remove(decrypt_string.decrypt(new int[]{12920, 26, 10, 28}));
        if (payloadValue instanceof JSONObject) {
            builder.payload = (JSONObject) payloadValue;
        }
        Object extrasValue = json.remove(decrypt_string.decrypt(new int[]{40025, 59, 42, 61}));
        if (extrasValue instanceof JSONObject) {
            builder.extras = (JSONObject) extrasValue;
        }
        if (JsonUtils.isEmpty(json)) {
            return;
        }
        builder.controls = new HashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                Expression control = ExpressionParser.parseExpressionOrNull(json.opt(key));
                if (control != null) {
                    builder.controls.put(key, control);
                    keys.remove();
                }
            }
        }
        if (json.length() > 0) {
            builder.tag = json.toString();
        }
    }

    /**
     * Builds an ItemSpec from up to four recognized keys. The fourth key holds a nested object
     * passed to parseCommonFields, which removes keys from that object in place, so the caller's
     * tree is changed.
     */
    private ItemSpec parseLayer(JSONObject json) {
        ItemSpec.Builder builder = new ItemSpec.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                char c = 65535;
                switch (key.hashCode()) {
                    case 1600:
                        if (key.equals(decrypt_string.decrypt(new int[]{7569, 163, 163}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1601:
                        if (key.equals(decrypt_string.decrypt(new int[]{63037, 15, 14}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1602:
                        if (key.equals(decrypt_string.decrypt(new int[]{46068, 198, 192}))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1603:
                        if (key.equals(decrypt_string.decrypt(new int[]{5585, 227, 228}))) {
                            c = 3;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    builder.kind = json.optInt(key);
                } else if (c == 1) {
                    builder.name = json.optString(key);
                } else if (c == 2) {
                    builder.value = json.optString(key);
                } else if (c == 3) {
                    parseCommonFields(json.optJSONObject(key), builder);
                }
            }
        }
        return builder.build();
    }

    /**
     * Builds an ActionSpec from three recognized keys. The label key replaces the Builder default,
     * and the third key's object is split by the ActionSpec overload of parseCommonFields.
     */
    private ActionSpec parseItem(JSONObject json) {
        ActionSpec.Builder builder = new ActionSpec.Builder();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!TextUtils.isEmpty(key)) {
                char c = 65535;
                switch (key.hashCode()) {
                    case 1724:
                        if (key.equals(decrypt_string.decrypt(new int[]{63632, 166, 162}))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 1725:
                        if (key.equals(decrypt_string.decrypt(new int[]{30628, 146, 151}))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1726:
                        if (key.equals(decrypt_string.decrypt(new int[]{919, 161, 163}))) {
                            c = 2;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    builder.type = json.optInt(key);
                } else if (c == 1) {
                    builder.label = json.optString(key);
                } else if (c == 2) {
                    parseCommonFields(json.optJSONObject(key), builder);
                }
            }
        }
        return builder.build();
    }

    /**
     * Parses the whole template and returns its root, or null on any failure, with errorCode
     * telling which check stopped it.
     */
    public ViewNode parse(String text) {
        JSONObject json;
        // Text under 9 characters is rejected before parsing; for example "{}" has length 2 and
        // returns null.
        if (text == null || text.length() < 9) {
            return null;
        }
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            this.errorCode = 100;
            Logger2.e(decrypt_string.decrypt(new int[]{11782, 118, 103, 116, 117, 99, 38, 114, 99, 107, 118, 106, 103, 114, 99, 38, 99, 116, 116, 105, 116}), e);
            return null;
        }
        // 101 is set ahead of time so that an empty object returns with it. For any non-empty
        // object, parseNode replaces the code.
        this.errorCode = 101;
        if (json.length() == 0) {
            return null;
        }
        StringBuilder sourceText = new StringBuilder();
        // The root inherits 0, so a root with no numeric depth also passes 0 down to its children.
        ViewNode root = parseNode(json, 0, sourceText);
        // sourceText is filled only on the root and only after the whole tree is built, from the
        // text gathered by the nodes that passed their gates, in visit order.
        if (root != null) {
            root.sourceText = sourceText.toString();
        }
        return root;
    }
}
