// Stand-in for the Pangle SDK's Reporter.
package com.bytedance.sdk.component.cache.api;

public interface Reporter {

}
