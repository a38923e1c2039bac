// Stand-in for the Pangle SDK's EventSource.
package com.bytedance.sdk.component.events.core.model.source;

public class EventSource {

}
