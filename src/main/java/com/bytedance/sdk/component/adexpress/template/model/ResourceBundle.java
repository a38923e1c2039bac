/*
 * Models a resource bundle as a tree: each node holds a name, version and type, a list of resource
 * items, an optional style entry, and child bundles keyed by string. The static fromJsonString and
 * fromJson methods build the tree recursively from org.json objects, and toJsonString and toJson
 * write it back using the same key layout. Both directions rely on isValid, which requires type,
 * version and name to be non-empty. fromJson returns null for an invalid node, and toJsonString
 * returns null for an invalid root. The children map is concurrent and is filled through the live
 * map that getChildren returns.
 */
package com.bytedance.sdk.component.adexpress.template.model;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资源包；每个包含该包名字、包版本、包类型，关联的资源、子资源包
 */
public class ResourceBundle {
    /**
     * Together with name and type, must be non-empty for isValid to pass, so fromJson and
     * toJsonString reject a bundle missing any of them.
     */
    private String version;
    private String name;
    private String type;
    /**
     * Held non-null by setResources and getResources, which replace null with an empty list.
     */
    private List<ResourceItem> resources;
    private ResourceFileList style;
    /**
     * Child bundles by key; as a ConcurrentHashMap it accepts neither null keys nor null values.
     */
    private Map<String, ResourceBundle> children = new ConcurrentHashMap<>();

    /**
     * One resource entry with a name, a url and an integer type read from and written to JSON.
     */
    public static class ResourceItem {
        private String name;// 资源名
        private String url;
        private int type;
        
        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setUrl(String mUrl) {
            this.url = mUrl;
        }

        public void setName(String mName) {
            this.name = mName;
        }

        public void setType(int mType) {
            this.type = mType;
        }

        /**
         * Two items are equal only when both name and url are non-null and match; type is ignored.
         * A non-ResourceItem argument falls back to identity comparison.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ResourceItem) {
                return name != null && name.equals(((ResourceItem) obj).getName()) && (url != null && url.equals(((ResourceItem) obj).getUrl()));
            } else {
                return super.equals(obj);
            }
        }
    }

    /**
     * Style entry holding a value, a label and ordered key/value attribute pairs.
     */
    public static class ResourceFileList {
        private String value;
        private String label;
        private List<Pair<String, String>> attributes;// 属性集合

        /**
         * Static accessor used by toJson, since label has no instance getter.
         */
        public static String valueOf(ResourceFileList fileList) {
            return fileList.value;
        }

        public static String labelOf(ResourceFileList fileList) {
            return fileList.label;
        }

        public String getValue() {
            return value;
        }

        public List<Pair<String, String>> getAttributes() {
            return attributes;
        }

        public void setValue(String mValue) {
            this.value = mValue;
        }

        public void setLabel(String mLabel) {
            this.label = mLabel;
        }

        public void setAttributes(List<Pair<String, String>> attributes) {
            this.attributes = attributes;
        }
    }

    /**
     * Returns null on null input, on unparsable JSON, or when fromJson yields an invalid bundle;
     * parse exceptions are swallowed.
     */
    public static ResourceBundle fromJsonString(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(jsonObject);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Each nested child object goes through this method again, so the parsed tree mirrors the JSON
     * nesting.
     */
    public static ResourceBundle fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        ResourceBundle bundle = new ResourceBundle();
        // optString returns an empty string for a missing key, so a missing name, version or type
        // later makes isValid fail and this method return null.
        bundle.setName(jsonObject.optString(decrypt_string.decrypt(new int[]{1559, 121, 118, 122, 114})));
        bundle.setVersion(jsonObject.optString(decrypt_string.decrypt(new int[]{34144, 22, 5, 18, 19, 9, 15, 14})));
        bundle.setType(jsonObject.optString(decrypt_string.decrypt(new int[]{30303, 50, 62, 54, 49})));

        JSONArray resourcesJson = jsonObject.optJSONArray(decrypt_string.decrypt(new int[]{7889, 163, 180, 162, 190, 164, 163, 178, 180, 162}));
        List<ResourceItem> resources = new ArrayList<>();
        String keyName = decrypt_string.decrypt(new int[]{58828, 185, 190, 160});
        String keyUrl = decrypt_string.decrypt(new int[]{45153, 12, 5, 84});
        // A missing or empty array leaves the resource list empty rather than null.
        if (resourcesJson != null && resourcesJson.length() > 0) {
            for (int i = 0; i < resourcesJson.length(); i++) {
                JSONObject resourceJson = resourcesJson.optJSONObject(i);
                ResourceItem item = new ResourceItem();
                item.setName(resourceJson.optString(keyName));
                item.setUrl(resourceJson.optString(keyUrl));
                item.setType(resourceJson.optInt(decrypt_string.decrypt(new int[]{47232, 236, 229, 246, 229, 236})));
                resources.add(item);
            }
        }
        // The item list is kept even when empty, so the bundle can still be valid with no
        // resources.
        bundle.setResources(resources);

        // 处理子攒(此时捆绑包相当于树）
        String keyChildrenBundle = decrypt_string.decrypt(new int[]{47572, 177, 186, 179, 189, 186, 177, 167});
        // A failure while reading children is logged, and the children already added are kept.
        // Parsing then goes on to the style, so the bundle can still be returned.
        try {
            JSONObject childrenBundleJson = jsonObject.optJSONObject(keyChildrenBundle);
            if (childrenBundleJson != null) {
                Iterator<String> keys = childrenBundleJson.keys();
                while (keys.hasNext()) {
                    String childKey = keys.next();
                    // A child that fails its own isValid check comes back as null and is skipped,
                    // dropping that whole subtree.
                    ResourceBundle child = ResourceBundle.fromJson(childrenBundleJson.optJSONObject(childKey));
                    if (child != null) {
                        bundle.getChildren().put(childKey, child);
                    }
                }
            }
        } catch (Exception e) {
			LogUtils.log(decrypt_string.decrypt(new int[]{59611, 190, 181, 188, 178, 181, 190}),decrypt_string.decrypt(new int[]{47870, 142, 159, 140, 141, 155, 222, 155, 134, 157, 155, 142, 138, 151, 145, 144, 196}) + e.getMessage());
        }

        // 处理全局设定
        String keyStyle = decrypt_string.decrypt(new int[]{38930, 96, 119, 97, 125, 103, 96, 113, 119, 97, 77, 115, 96, 113, 122, 123, 100, 119});
        // The style entry is read with the same keys as resource items: its value comes from the
        // key held in keyName, and its label from the key held in keyUrl.
        if (jsonObject.has(keyStyle)) {
            JSONObject configJson = jsonObject.optJSONObject(keyStyle);
            if (configJson != null) {
                ResourceFileList fileObj = new ResourceFileList();
                fileObj.setValue(configJson.optString(keyName));
                fileObj.setLabel(configJson.optString(keyUrl));
                JSONObject attrJson = configJson.optJSONObject(decrypt_string.decrypt(new int[]{3174, 11, 7, 22}));
                if (attrJson != null) {
                    Iterator<String> attrKeys = attrJson.keys();
                    List<Pair<String, String>> attrs = new ArrayList<>();

                    while (attrKeys.hasNext()) {
                        String attrKey = attrKeys.next();
                        // optString converts any attribute value to a string, so a nested number
                        // such as 12 is stored as "12".
                        String attrObj = attrJson.optString(attrKey);
                        attrs.add(new Pair<>(attrKey, attrObj));
                    }
                    fileObj.setAttributes(attrs);
                }
                bundle.setStyle(fileObj);
            }
        }

        // For example, a JSON with a version and type but an empty name gives null here, even if
        // it has resources and children.
        if (bundle.isValid()) {
            return bundle;
        } else {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(getType()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getName());
    }

    /**
     * Returns the live map, not a copy; fromJson fills children through it.
     */
    public Map<String, ResourceBundle> getChildren() {
        return children;
    }

    public String getVersion() {
        return version;
    }

    public ResourceFileList getStyle() {
        return style;
    }

    /**
     * Lazily replaces a null list so callers can iterate without a null check.
     */
    public List<ResourceItem> getResources() {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public String getName() {
        return name;
    }

    /**
     * Checks validity only at the root; children are serialized without their own check.
     */
    public String toJsonString() {
        if (isValid()) {
            JSONObject jsonObject = toJson();
            if (jsonObject != null) {
                return jsonObject.toString();
            }
        }
        return null;
    }

    /**
     * Writes the keys fromJson reads, so a round trip keeps name, version, type, resources,
     * children and style.
     */
    public JSONObject toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            String keyName = decrypt_string.decrypt(new int[]{10707, 189, 178, 190, 182});
            // putOpt leaves the key out when the value is null, so a null name simply produces no
            // name entry.
            jsonObject.putOpt(keyName, getName());
            String keyVersion = decrypt_string.decrypt(new int[]{38358, 160, 179, 164, 165, 191, 185, 184});
            jsonObject.putOpt(keyVersion, getVersion());
            String keyType = decrypt_string.decrypt(new int[]{35121, 92, 80, 88, 95});
            jsonObject.putOpt(keyType, getType());
            JSONArray resourcesJsonArray = new JSONArray();
// 将资源对象一个个添加到数组中

            List<ResourceItem> resources = getResources();
            String keyUrl = decrypt_string.decrypt(new int[]{56236, 193, 200, 153});
            String keyName2 = decrypt_string.decrypt(new int[]{17148, 137, 142, 144});
            // getResources never returns null, so the loop always runs over an existing list.
            if (resources != null) {
                for (ResourceItem resource : getResources()) {
                    JSONObject oneResourceJsonObject = new JSONObject();
                    oneResourceJsonObject.putOpt(keyName2, resource.getName());
                    oneResourceJsonObject.putOpt(keyUrl, resource.getUrl());
                    oneResourceJsonObject.putOpt(decrypt_string.decrypt(new int[]{40899, 175, 166, 181, 166, 175}), resource.getType());
                    resourcesJsonArray.put(oneResourceJsonObject);
                }
            }
            String keyResources = decrypt_string.decrypt(new int[]{45790, 172, 187, 173, 177, 171, 172, 189, 187, 173});
            jsonObject.putOpt(keyResources, resourcesJsonArray);

            // 处理子攒
            if (!children.isEmpty()) {
                JSONObject childrenJsonObject = new JSONObject();
                boolean needPut = false;
                for (String childKey : children.keySet()) {
                    ResourceBundle childBundle = children.get(childKey);
                    if (childBundle != null) {
                        childrenJsonObject.put(childKey, childBundle.toJson());
                        needPut = true;
                    }
                }
                if (needPut) {
                    String keyChildren = decrypt_string.decrypt(new int[]{47631, 106, 97, 104, 102, 97, 106, 124});
                    jsonObject.put(keyChildren, childrenJsonObject);
                }
            }

            ResourceFileList styleObj = getStyle();
            // The style value and label are written under the same two keys used for resource
            // items, matching what fromJson expects.
            if (styleObj != null) {
                // 处理全局style
                JSONObject styleJsonObject = new JSONObject();
                styleJsonObject.put(keyName2, ResourceFileList.valueOf(styleObj));
                styleJsonObject.put(keyUrl, ResourceFileList.labelOf(styleObj));

                // attributes
                JSONObject attrJsonObject = new JSONObject();
                List<Pair<String, String>> attributes = styleObj.getAttributes();
                if (attributes != null) {
                    for (Pair<String, String> attr : attributes) {
                        attrJsonObject.put(attr.first, attr.second);// 第二个参数为 null 时，会忽略
                    }
                }
                // The attribute object is written even when there are no attributes, giving an
                // empty object rather than no key.
                styleJsonObject.put(decrypt_string.decrypt(new int[]{214, 187, 183, 166}), attrJsonObject);
                jsonObject.putOpt(decrypt_string.decrypt(new int[]{65094, 52, 35, 53, 41, 51, 52, 37, 35, 53, 25, 39, 52, 37, 46, 47, 48, 35}), styleJsonObject);
            }
            return jsonObject;
        } catch (Throwable t) {
            // Any failure while building the JSON, including in a child, makes the whole result
            // null.
            return null;
        }
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStyle(ResourceFileList style) {
        this.style = style;
    }

    /**
     * Replaces null with an empty list so getResources and toJson can rely on a non-null list.
     */
    public void setResources(List<ResourceItem> resources) {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        this.resources = resources;
    }
}
