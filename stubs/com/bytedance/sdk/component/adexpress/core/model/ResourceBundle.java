// Stand-in for the Pangle SDK's ResourceBundle.
package com.bytedance.sdk.component.adexpress.core.model;

import java.util.Collection;

public class ResourceBundle {
    private CharSequence version;

    private Collection<ResourceItem> resources;

    private String manifest;

    private java.util.Map<String, com.bytedance.sdk.component.adexpress.core.model.ResourceBundle> channelBundles;

    public java.util.Map<String, com.bytedance.sdk.component.adexpress.core.model.ResourceBundle> getChannelBundles() {
        return channelBundles;
    }

    public String getManifest() {
        return manifest;
    }

    public Collection<ResourceItem> getResources() {
        return resources;
    }

    public CharSequence getVersion() {
        return version;
    }

    public static class ResourceItem {

    }

    public static class ResourceFileList {

    }
}
