/*
 * Converts a template description between JSON and a ResourceBundle subclass. fromJsonString2
 * parses text and passes the object to fromJson2, which reads two top-level strings and an array
 * of resource entries under encoded keys. toJsonString writes name, version and resources back out
 * as JSON text. Both directions depend on isValid, which needs a non-empty name and version, and
 * both return null when it fails.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.model;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.template.model.ResourceBundle;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdTemplateInfo extends ResourceBundle {

    public AdTemplateInfo() {
    }

    /**
     * Returns null for a null object or when the result fails isValid. optString turns missing
     * keys into empty strings, so an object lacking either top-level string gives null rather than
     * a partial template.
     */
    public static AdTemplateInfo fromJson2(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdTemplateInfo templateInfo = new AdTemplateInfo();
        templateInfo.setName(json.optString(decrypt_string.decrypt(new int[]{19301, 11, 4, 8, 0})));
        templateInfo.setVersion(json.optString(decrypt_string.decrypt(new int[]{24662, 32, 51, 36, 37, 63, 57, 56})));
        JSONArray resourceArray = json.optJSONArray(decrypt_string.decrypt(new int[]{22278, 116, 99, 117, 105, 115, 116, 101, 99, 117}));
        // The list is always created and set, even when the array is absent or empty, so a
        // returned template is given a non-null resource list.
        List<ResourceBundle.ResourceItem> resourceList = new ArrayList<>();
        if (resourceArray != null && resourceArray.length() > 0) {
            for (int i = 0; i < resourceArray.length(); i++) {
                JSONObject resourceJson = resourceArray.optJSONObject(i);
                // Array elements that are not objects are skipped rather than failing the whole
                // parse; a missing type key reads as 0 through optInt.
                if (resourceJson != null) {
                    ResourceBundle.ResourceItem item = new ResourceBundle.ResourceItem();
                    item.setName(resourceJson.optString(decrypt_string.decrypt(new int[]{25300, 161, 166, 184})));
                    item.setUrl(resourceJson.optString(decrypt_string.decrypt(new int[]{26887, 106, 99, 50})));
                    item.setType(resourceJson.optInt(decrypt_string.decrypt(new int[]{2619, 87, 94, 77, 94, 87})));
                    resourceList.add(item);
                }
            }
        }
        templateInfo.setResources(resourceList);
        if (templateInfo.isValid()) {
            return templateInfo;
        }
        return null;
    }

    /**
     * Null or empty text and malformed JSON both give null, so callers see one failure value; the
     * parse exception is only printed.
     */
    public static AdTemplateInfo fromJsonString2(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            return fromJson2(new JSONObject(jsonString));
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // com.bytedance.sdk.component.adexpress.template.model.ResourceBundle
    public String toJsonString() {
        // An invalid bundle produces null rather than partial JSON.
        if (!isValid()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.putOpt(decrypt_string.decrypt(new int[]{49797, 235, 228, 232, 224}), getName());
            json.putOpt(decrypt_string.decrypt(new int[]{20925, 203, 216, 207, 206, 212, 210, 211}), getVersion());
            JSONArray resourceArray = new JSONArray();
            // A null resource list and null entries are tolerated: the resources array is still
            // written, possibly empty.
            if (getResources() != null) {
                for (ResourceBundle.ResourceItem item : getResources()) {
                    if (item != null) {
                        JSONObject itemJson = new JSONObject();
                        itemJson.putOpt(decrypt_string.decrypt(new int[]{11419, 238, 233, 247}), item.getName());
                        itemJson.putOpt(decrypt_string.decrypt(new int[]{47178, 39, 46, 127}), item.getUrl());
                        itemJson.putOpt(decrypt_string.decrypt(new int[]{62027, 39, 46, 61, 46, 39}), item.getType());
                        resourceArray.put(itemJson);
                    }
                }
            }
            json.putOpt(decrypt_string.decrypt(new int[]{57697, 19, 4, 18, 14, 20, 19, 2, 4, 18}), resourceArray);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies name, version and resources from another bundle; a null argument leaves all three
     * untouched.
     */
    public AdTemplateInfo(ResourceBundle resourceBundle) {
        if (resourceBundle != null) {
            setName(resourceBundle.getName());
            setVersion(resourceBundle.getVersion());
            setResources(resourceBundle.getResources());
        }
    }

    @Override // com.bytedance.sdk.component.adexpress.template.model.ResourceBundle
    public boolean isValid() {
        // Only name and version are checked, so a template with an empty resource list still
        // counts as valid.
        return !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getName());
    }
}
