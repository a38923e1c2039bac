// Stand-in for the Pangle dynamic layout's widget data: the logo union type and prefix of a widget.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class DynamicWidgetData {
    private String logoUnionType;
    private String logoUnionPrefix;

    public String getLogoUnionType() {
        return logoUnionType;
    }

    public void setLogoUnionType(String logoUnionType) {
        this.logoUnionType = logoUnionType;
    }

    public String getLogoUnionPrefix() {
        return logoUnionPrefix;
    }

    public void setLogoUnionPrefix(String logoUnionPrefix) {
        this.logoUnionPrefix = logoUnionPrefix;
    }
}
