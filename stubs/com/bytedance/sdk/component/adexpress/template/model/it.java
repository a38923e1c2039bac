// Stand-in for the Pangle ad SDK class it (members from its callers).
package com.bytedance.sdk.component.adexpress.template.model;

public class it {
    public it() {
    }
    public String ci;
    public String f;
    public String it;
    public String ln;
    public String u;
    public String z;
}
