// Stand-in for the Pangle express SDK's template builder: the element tree is the template body itself.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import org.json.JSONObject;

public class TemplateBuilder {
    public static JSONObject buildTemplate(JSONObject template, JSONObject extra) {
        return template;
    }
}
