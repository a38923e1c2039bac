// Stand-in for the Pangle SDK's AdExpressType.
package com.bytedance.sdk.component.adexpress.image;

public class AdExpressType {
    public static class ResourceType {
        public static final ResourceType OTHER = new ResourceType("");

        private final String type;

        public ResourceType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
