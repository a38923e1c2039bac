// Stand-in for the Pangle ad SDK class oe (members from its callers): a named background task.
package com.bytedance.sdk.component.dr;

public abstract class oe implements Runnable {
    private final String name;

    public oe() {
        this("task");
    }
    public oe(String name) {
        this.name = name;
    }
    public String getName() { return name; }
}
