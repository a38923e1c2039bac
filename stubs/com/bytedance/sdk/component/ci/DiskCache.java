// Stand-in for the Pangle SDK's DiskCache.
package com.bytedance.sdk.component.ci;

public interface DiskCache {

}
