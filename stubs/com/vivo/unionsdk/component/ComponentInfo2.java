// Stand-in for the vivo union SDK's named manifest entry, the base of its component records.
package com.vivo.unionsdk.component;

public class ComponentInfo2 {
    private final String name;

    public ComponentInfo2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
