/*
 * Builds a merged JSON template for one component type. mergeByType picks the first list item
 * whose id equals the type and passes that item's data object, with the caller's target template,
 * to mergeTemplate. mergeTemplate copies the template node, lays the value node's entries over the
 * copy, and rebuilds the top level with that copy under the value-node key and without the
 * template-node key. It then sets one fixed entry and lays the target template's value-node
 * entries over the merged node, skipping one fixed key, so later sources win over earlier ones.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateInfo;
import com.common.decrypt_string;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTemplateMerger {

    public JsonTemplateMerger() {
    }
    
    /**
     * Returns null for a null or empty list, when no item has the id, or when the matching item's
     * data is null. Null items are skipped, and the first match wins.
     */
    public JSONObject mergeByType(List<TemplateInfo.Item> templateInfoItemList, int targetType, JSONObject targetTemplate) {
        if (templateInfoItemList != null && templateInfoItemList.size() > 0 ) {
            TemplateInfo.Item tempalteInfoItem = null;
            for (TemplateInfo.Item item : templateInfoItemList) {
                if (item != null && item.id == targetType) {
                    tempalteInfoItem = item;
                    break;
                }
            }
            if (tempalteInfoItem == null) {
                return null;
            } else {
                JSONObject componentTemplate = tempalteInfoItem.data;
                if (componentTemplate == null) {
                    return null;
                }
                return mergeTemplate(componentTemplate, targetTemplate);
            }
        } else {
            return null;
        }
    }
    
    private static JSONObject mergeTemplate(JSONObject componentTemplate, JSONObject targetTemplate) {
        String key_templateNode = decrypt_string.decrypt(new int[]{34164, 23, 1, 7, 0, 27, 25, 55, 27, 25, 4, 27, 26, 17, 26, 0, 48, 17, 18, 21, 1, 24, 0, 34, 21, 24, 1, 17, 7});
        String key_valueNode = decrypt_string.decrypt(new int[]{7485, 75, 92, 81, 72, 88, 78});
        
        JSONObject result = new JSONObject();
    
        // Fold the value node into the template node and copy the rest, dropping the template node key
        try {
            // Both nodes must be present as objects; a missing one throws a JSONException, caught
            // below.
            JSONObject sourceNode = new JSONObject(componentTemplate.getJSONObject(key_templateNode).toString());
            JSONObject valueNode = componentTemplate.getJSONObject(key_valueNode);

            // Same-named entries are replaced: template {a:1, b:2} with value {b:3} gives {a:1,
            // b:3}.
            Iterator<String> valueNodeIterator = valueNode.keys();
            while (valueNodeIterator.hasNext()) {
                String key = valueNodeIterator.next();
                Object value = valueNode.opt(key);
                // This writes into a copy of the template node, so the caller's template is left
                // unchanged.
                sourceNode.put(key, value);
            }
            // The result is a new top-level object, but its entries other than the merged node are
            // the same objects that componentTemplate holds.
            Iterator<String> componentTemplateKeyIterator = componentTemplate.keys();
            while (componentTemplateKeyIterator.hasNext()) {
                String key = componentTemplateKeyIterator.next();
                if (TextUtils.equals(key, key_templateNode)) {
                    continue;
                } else if (TextUtils.equals(key, key_valueNode)) {
                    result.put(key, sourceNode);
                } else {
                    result.put(key, componentTemplate.opt(key));
                }
            }
        } catch (JSONException jsonException) {
            // Returns whatever was built so far: empty when either node lookup fails, and partly
            // filled if a put fails partway through the loop.
            return result;
        }
        
        String childNodeKey = decrypt_string.decrypt(new int[]{2563, 119, 122, 115, 102});
        String childNodeValue = decrypt_string.decrypt(new int[]{15715, 21, 6, 16, 16, 6, 15});
        try {
            // Overwrites any entry under the same key that was copied from componentTemplate
            // above.
            result.put(childNodeKey, childNodeValue);
            // targetTemplate must be non-null, since only JSONException is caught here.
            JSONObject targetValueNode = targetTemplate.optJSONObject(key_valueNode);
            // This is the same object as sourceNode, a copy, so the writes below stay out of
            // componentTemplate.
            JSONObject newValueNode = result.optJSONObject(key_valueNode);
            // When either value node is absent the overlay is skipped and the merged result is
            // returned as it stands.
            if (targetValueNode != null && newValueNode != null) {
                    Iterator<String> targetValueIterator = targetValueNode.keys();
                    while (targetValueIterator.hasNext()) {
                        try {
                            String key = targetValueIterator.next();
                            // Every target key except one fixed name overwrites the merged entry,
                            // so target values win over both the value node and the template node.
                            if (!decrypt_string.decrypt(new int[]{1943, 244, 251, 254, 244, 252, 214, 229, 242, 246}).equals(key)) {
                                Object value = targetValueNode.opt(key);
                                newValueNode.put(key, value);
                            }
                        } catch (JSONException jSONException) {
                            // Stops at the first key that fails; the entries copied before it stay
                            // in place.
                            break;
                        }
                    }

            }
            } catch (JSONException jSONException) {
        }
        return result;
    }
}
