// Stand-in for the Pangle SDK's TemplateData.
package com.bytedance.sdk.component.adexpress.template.model;

public class TemplateData {
    public String hash;

    public String listener;

    public String name;

    public String type;

    public String url;

    public String version;
}
