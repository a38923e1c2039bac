// Stand-in for the Pangle SDK's EventCipher.
package com.bytedance.sdk.component.event.model;

public interface EventCipher {

}
