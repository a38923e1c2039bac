/*
 * Turns a JSON animation description into a tree of AnimationItem nodes. The constructor picks a
 * primary node object and an items map from the input, each through a preferred key with a
 * fallback key, and reads a shared object that yields the label (name) and alias (valueKey) given
 * to every parsed item. parseRoot parses the primary object recursively, and parseItems parses
 * each entry of the items map. A child is either an inline object or a reference whose id is first
 * resolved against the widget JSON through ValueResolver and then looked up in the items map.
 * Items whose type matches the template name get a named template from the templates map merged in
 * as an extra child.
 */
package com.bytedance.adsdk.ugeno.tree;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.binding.ValueResolver;
import com.bytedance.adsdk.ugeno.util.ArrayMerger;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimationParser {

    /**
     * Root node object that parseRoot parses; it stays null when neither key is present.
     */
    private JSONObject primaryJson;

    /**
     * Widget JSON passed to ValueResolver when child ids are resolved.
     */
    private JSONObject templateJson;

    /**
     * Maps a template name to a JSON string; when this is null, mergeTemplate returns at once.
     */
    private JSONObject templates;

    /**
     * Map from id to node object, used by parseItems and for looking up reference children.
     */
    private JSONObject itemsJson;

    /**
     * True only when the input has the node-primary key; it adds a suffix to one item type in
     * parseItem.
     */
    private boolean keyed;

    /**
     * Label copied onto every item that parseItem builds.
     */
    private String name;

    /**
     * Alias copied onto every item; it stays null unless the shared object holds the value key.
     */
    private String valueKey;

    public String getName() {
        return name;
    }

    public boolean isKeyed() {
        return keyed;
    }

    /**
     * Passes no templates, so template merging is skipped.
     */
    public AnimationParser(JSONObject json, JSONObject widgetJson) {
        this(json, widgetJson, null);
    }

    /**
     * With a null json every field keeps its default, so parseRoot and parseItems both return
     * null.
     */
    public AnimationParser(JSONObject json, JSONObject widgetJson, JSONObject templates) {
        if (json != null) {
            String nodePrimaryKey = decrypt_string.decrypt(new int[]{11172, 198, 203, 192, 221});
            if (json.has(nodePrimaryKey)) {
                primaryJson = json.optJSONObject(nodePrimaryKey);
            } else {
                primaryJson = json.optJSONObject(decrypt_string.decrypt(new int[]{55723, 198, 202, 194, 197, 244, 223, 206, 198, 219, 199, 202, 223, 206}));
            }
            itemsJson = json.optJSONObject(decrypt_string.decrypt(new int[]{58359, 132, 130, 149, 168, 131, 146, 154, 135, 155, 150, 131, 146, 132}));
            JSONObject sharedPrimary = null;
            String sharedPrimaryKey = decrypt_string.decrypt(new int[]{13666, 15, 7, 22, 3});
            if (json.has(sharedPrimaryKey)) {
                sharedPrimary = json.optJSONObject(sharedPrimaryKey);
            } else {
                sharedPrimary = json.optJSONObject(decrypt_string.decrypt(new int[]{46154, 62, 47, 39, 58, 38, 43, 62, 47, 21, 35, 36, 44, 37}));
            }
            String defaultName = decrypt_string.decrypt(new int[]{50084, 151, 138, 148});
            // Keyed input takes the name from one shared field and falls back to the default when
            // that is empty. Other input takes it from a different field, which optString turns
            // into "" when the field is missing. Keyed input with no shared object gets the
            // default name, and any other input leaves name null.
            if (sharedPrimary != null) {
                if (json.has(nodePrimaryKey)) {
                    keyed = true;
                    name = sharedPrimary.optString(decrypt_string.decrypt(new int[]{17587, 197, 214, 193, 192, 218, 220, 221}));
                    if (TextUtils.isEmpty(name)) {
                        name = defaultName;
                    }
                } else {
                    name = sharedPrimary.optString(decrypt_string.decrypt(new int[]{6562, 209, 198, 201, 253, 212, 199, 208, 209, 203, 205, 204}));
                }
                String sharedValueKey = decrypt_string.decrypt(new int[]{38630, 135, 130, 178, 159, 150, 131});
                if (sharedPrimary.has(sharedValueKey)) {
                    valueKey = sharedPrimary.optString(sharedValueKey);
                }
            } else if (json.has(nodePrimaryKey)) {
                name = defaultName;
                keyed = true;
            }
            templateJson = widgetJson;
            this.templates = templates;
        }
    }

    /**
     * Returns null when there is no primary object.
     */
    public AnimationItem parseRoot() {
        return parseItem(primaryJson, null);
    }

    /**
     * Returns null, not an empty list, when there is no items map; entries that are not objects
     * are dropped.
     */
    public List<AnimationItem> parseItems() {
        if (itemsJson == null) {
            return null;
        }
        List<AnimationItem> list = new ArrayList<>();
        Iterator<String> keys = itemsJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            AnimationItem item = parseItem(itemsJson.optJSONObject(key), null);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The item's props hold the node's top-level keys except the children array, put into a new
     * JSONObject. Nested values are the same instances as in the input.
     */
    private AnimationItem parseItem(JSONObject json, AnimationItem parent) {
        if (json == null) {
            return null;
        }
        String typeKey = decrypt_string.decrypt(new int[]{27100, 168, 165, 172, 185});
        String typeKeyLabel = decrypt_string.decrypt(new int[]{58741, 27, 20, 24, 16});
        String itemType;
        // The type comes from the first key when present, otherwise from the fallback key.
        if (json.has(typeKey)) {
            itemType = json.optString(typeKey);
        } else {
            itemType = json.optString(typeKeyLabel);
        }
        String itemKeyLabel = decrypt_string.decrypt(new int[]{52920, 209, 220});
        String itemName = json.optString(itemKeyLabel);
        JSONObject ojson = new JSONObject();
        String childrenKey = decrypt_string.decrypt(new int[]{52172, 175, 164, 165, 160, 168, 190, 169, 162});
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // 跳过子节点数组
            if (TextUtils.equals(key, childrenKey)) {
                continue;
            }
            try {
                ojson.put(key, json.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AnimationItem item = new AnimationItem();
        AnimationItem.setKey(item, itemName);
        // When the input is keyed and the type matches this name, a suffix is appended so the item
        // carries a different type.
        if (keyed && TextUtils.equals(decrypt_string.decrypt(new int[]{14970, 44, 19, 30, 31, 21}), itemType)) {
            AnimationItem.setType(item, itemType + decrypt_string.decrypt(new int[]{14001, 231, 130}));
        } else {
            AnimationItem.setType(item, itemType);
        }
        AnimationItem.setParent(item, parent);
        AnimationItem.setProps(item, ojson);
        AnimationItem.setLabel(item, name);
        AnimationItem.setAlias(item, valueKey);
        String templateKey = decrypt_string.decrypt(new int[]{7941, 70, 112, 118, 113, 106, 104, 70, 106, 104, 117, 106, 107, 96, 107, 113});
        // This has to run before the children array is read below. mergeTemplate appends the
        // merged template to this node's children array, so the template is then parsed like any
        // other child. It changes the caller's JSON, so parsing the same input again appends the
        // template again.
        if (TextUtils.equals(itemType, templateKey)) {
            mergeTemplate(json, AnimationItem.getProps(item));
        }
        JSONArray childrenJson = json.optJSONArray(childrenKey);
        if (childrenJson != null && childrenJson.length() > 0) {
            for (int i = 0; i < childrenJson.length(); i++) {
                JSONObject childJson = childrenJson.optJSONObject(i);
                typeKey = decrypt_string.decrypt(new int[]{27100, 168, 165, 172, 185});
                typeKeyLabel = decrypt_string.decrypt(new int[]{58741, 27, 20, 24, 16});
                String childType;
                // The type is read from childJson to decide whether to resolve it by id from
                // itemsJson.
                if (childJson.has(typeKey)) {
                    childType = childJson.optString(typeKey);
                } else {
                    childType = childJson.optString(typeKeyLabel);
                }
                itemKeyLabel = decrypt_string.decrypt(new int[]{52920, 209, 220});
                // The child id is resolved against the widget JSON first. A reference-type child
                // is then looked up in itemsJson and dropped when there is no items map or no
                // entry for that id, because parseItem returns null for null json. Inline children
                // are parsed directly, with this item as parent.
                String childIdKey = ValueResolver.resolve(childJson.optString(itemKeyLabel), templateJson);
                AnimationItem cc;
                String tempType = decrypt_string.decrypt(new int[]{16066, 150, 167, 175, 178, 174, 163, 182, 167});
                if (TextUtils.equals(childType, tempType)) {
                    if (itemsJson != null) {
                        cc = parseItem(itemsJson.optJSONObject(childIdKey), item);
                    } else {
                        cc = null;
                    }
                } else {
                    cc = parseItem(childJson, item);
                }
                if (cc != null) {
                    item.addChild(cc);
                }
            }
        }
        return item;
    }

    /**
     * Looks up the template string named by the config's name field and parses it. Each entry of
     * the config's props object is then laid over it: the array key is merged through ArrayMerger
     * when the template already has it, and is ignored when the value is not an array. Every other
     * key overwrites the template's value. Example: template {a:1} with props {a:2} ends as {a:2}.
     * The template is appended as a child only when a props object exists, and JSON errors are
     * printed and swallowed.
     */
    private void mergeTemplate(JSONObject json, JSONObject templateConfig) {
        String arrayKey = decrypt_string.decrypt(new int[]{36892, 121, 106, 121, 114, 104, 111});
        String childrenKey = decrypt_string.decrypt(new int[]{39926, 149, 158, 159, 154, 146, 132, 147, 152});
        if (templates == null || templateConfig == null) {
            return;
        }
        String name = templateConfig.optString(decrypt_string.decrypt(new int[]{16662, 98, 119, 100, 113, 115, 98, 95, 114}));
        try {
            String templateString = templates.optString(name);
            if (TextUtils.isEmpty(templateString)) {
                return;
            }
            JSONObject templateObject = new JSONObject(templateString);
            JSONObject propsObject = templateConfig.optJSONObject(decrypt_string.decrypt(new int[]{39320, 236, 249, 234, 255, 253, 236, 200, 234, 247, 232, 235}));
            if (propsObject != null) {
                Iterator<String> keys = propsObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = propsObject.opt(key);
                    if (TextUtils.equals(key, arrayKey) && templateObject.has(arrayKey)) {
                        if (value instanceof JSONArray) {
                            ArrayMerger.merge(templateObject.optJSONArray(arrayKey), (JSONArray) value);
                        }
                    } else {
                        templateObject.put(key, value);
                    }
                }
                JSONArray childrenJson = json.optJSONArray(childrenKey);
                if (childrenJson == null) {
                    childrenJson = new JSONArray();
                }
                childrenJson.put(templateObject);
                // An existing array was already appended to in place, so the array is put only
                // when the key was missing.
                if (!json.has(childrenKey)) {
                    json.put(childrenKey, childrenJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Valid means the item exists and has props; every item built by parseItem has a non-null
     * props object.
     */
    public static boolean isValid(AnimationItem item) {
        return item != null && AnimationItem.getProps(item) != null;
    }

    /**
     * One node of the parsed tree. The static setters return the value they assign, and children
     * is created lazily, so getChildren returns null for a leaf.
     */
    public static class AnimationItem {

        private List<AnimationItem> children;

        private JSONObject props;

        private AnimationItem parent;

        private String type;

        private String label;

        private String alias;

        private String key;

        @Override
        public String toString() {
            return decrypt_string.decrypt(new int[]{5830, 147, 129, 136, 169, 162, 163, 189, 175, 162, 251, 225}) + key + '\'' +
                    decrypt_string.decrypt(new int[]{49632, 204, 192, 142, 129, 141, 133, 221, 199}) + type + '\'' +
                    '}';
        }

        public static JSONObject getProps(AnimationItem item) {
            return item.props;
        }

        public static String setType(AnimationItem item, String type) {
            item.type = type;
            return type;
        }

        public static AnimationItem setParent(AnimationItem item, AnimationItem parent) {
            item.parent = parent;
            return parent;
        }

        public static JSONObject setProps(AnimationItem item, JSONObject props) {
            item.props = props;
            return props;
        }

        public static String setLabel(AnimationItem item, String label) {
            item.label = label;
            return label;
        }

        public static String setAlias(AnimationItem item, String label) {
            item.alias = label;
            return label;
        }

        public String getLabel() {
            return label;
        }

        public static String setKey(AnimationItem item, String key) {
            item.key = key;
            return key;
        }

        public String getKey() {
            return key;
        }

        public JSONObject getProps() {
            return props;
        }

        public String getType() {
            return type;
        }

        public void addChild(AnimationItem item) {
            if (children == null) {
                children = new ArrayList<>();
            }
            children.add(item);
        }

        public List<AnimationItem> getChildren() {
            return children;
        }
    }
}
