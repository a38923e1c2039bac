// Stand-in for the Pangle SDK's ResourceBundle.
package com.bytedance.sdk.component.adexpress.resource.model;

public class ResourceBundle {
    private boolean valid;

    public static com.bytedance.sdk.component.adexpress.resource.model.ResourceBundle fromJson(org.json.JSONObject json) {
        return null;
    }

    public boolean isValid() {
        return valid;
    }

    public int toJsonString() {
        return 0;
    }
}
