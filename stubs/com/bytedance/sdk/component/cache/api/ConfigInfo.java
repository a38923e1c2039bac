// Stand-in for the Pangle SDK's ConfigInfo.
package com.bytedance.sdk.component.cache.api;

public interface ConfigInfo {

}
