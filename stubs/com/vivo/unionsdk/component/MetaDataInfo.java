// Stand-in for the vivo union SDK's manifest meta-data entry.
package com.vivo.unionsdk.component;

public class MetaDataInfo extends ComponentInfo2 {
    private final String value;

    public MetaDataInfo(String name, String value) {
        super(name);
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
