// Stand-in for the Pangle express SDK's node config: type, texts and the size and render styles of a layout node.
package com.bytedance.sdk.component.adexpress.dynamic.layout2;

import com.bytedance.sdk.component.adexpress.dynamic.z.ci;

public class NodeConfig {
    public NodeConfig() {
    }
    public String getLabel() { return vLabel; }
    public String getName() { return vName; }
    public TemplateConfig2 getRenderConfig() { return vRenderConfig; }
    public TemplateConfig2 getSizeConfig() { return vSizeConfig; }
    public String getType() { return vType; }
    /** The SDK's own element lookup: a type joined with its name for one kind, else the type table; -1 when unknown. */
    public int getTypeCode() {
        ci element = new ci();
        element.u(vType);
        element.f(vName);
        return element.u();
    }
    public String getValue() { return vValue; }
    public void setLabel(String label) { this.vLabel = label; }
    public void setName(String name) { this.vName = name; }
    public void setRenderConfig(TemplateConfig2 renderConfig) { this.vRenderConfig = renderConfig; }
    public void setSizeConfig(TemplateConfig2 sizeConfig) { this.vSizeConfig = sizeConfig; }
    public void setType(String type) { this.vType = type; }
    public void setValue(String value) { this.vValue = value; }
    private String vLabel;
    private String vName;
    private TemplateConfig2 vRenderConfig;
    private TemplateConfig2 vSizeConfig;
    private String vType;
    private String vValue;
}
