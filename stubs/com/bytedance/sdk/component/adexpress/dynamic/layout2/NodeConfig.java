// Stand-in for the Pangle ad SDK class NodeConfig (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

public class NodeConfig {
    public NodeConfig() {
    }
    public Object p0;
    public String getLabel() { return vLabel; }
    public String getName() { return vName; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 getRenderConfig() { return null; }
    public com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 getSizeConfig() { return vSizeConfig; }
    public String getType() { return vType; }
    public int getTypeCode() { return 0; }
    public String getValue() { return vValue; }
    public void setLabel(String p0) { this.vLabel = p0; }
    public void setName(String p0) { this.vName = p0; }
    public void setRenderConfig(Object p0) { this.vRenderConfig = p0; }
    public void setSizeConfig(com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 p0) { this.vSizeConfig = p0; }
    public void setType(String p0) { this.vType = p0; }
    public void setValue(String p0) { this.vValue = p0; }
    private String vLabel;
    private String vName;
    private Object vRenderConfig;
    private com.bytedance.sdk.component.adexpress.dynamic.layout2.TemplateConfig2 vSizeConfig;
    private String vType;
    private String vValue;
}
