// Stand-in for the Pangle SDK's EventCipher.
package com.bytedance.sdk.component.cache.api;

public interface EventCipher {

}
