// Stand-in for the Pangle SDK's EventCipher.
package com.bytedance.sdk.component.events.api;

public interface EventCipher {

}
