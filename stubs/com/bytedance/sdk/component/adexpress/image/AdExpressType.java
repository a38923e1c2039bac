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

    public enum Type {
        HTML("text/html"), CSS("text/css"), JS("application/javascript"), IMAGE("image/*"), OTHER("");

        private final String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    // The kind of a resource, read from the end of its URL path.
    public static Type fromUrl(String url) {
        if (url == null) {
            return Type.OTHER;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = path.toLowerCase(java.util.Locale.ROOT);
        if (path.endsWith(".html") || path.endsWith(".htm")) {
            return Type.HTML;
        }
        if (path.endsWith(".css")) {
            return Type.CSS;
        }
        if (path.endsWith(".js")) {
            return Type.JS;
        }
        if (path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".gif") || path.endsWith(".webp")) {
            return Type.IMAGE;
        }
        return Type.OTHER;
    }
}
