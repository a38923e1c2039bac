// Stand-in for the Pangle SDK's AdExpressType.
package com.bytedance.sdk.component.adexpress.image;

public class AdExpressType {
    public static class ResourceType {

    }
}
