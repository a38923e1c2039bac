// Stand-in for the Pangle SDK's it.
package com.bytedance.sdk.component.oe.it;

public interface it {
    com.bytedance.sdk.component.oe.it.ln f();

    com.bytedance.sdk.component.oe.it.ci z();
}
