// Stand-in for the Pangle ad SDK class VolumeChangeListener (members from its callers).
package com.bytedance.sdk.component.utils;

public interface VolumeChangeListener {
}
