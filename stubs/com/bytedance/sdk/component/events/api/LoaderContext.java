// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.events.api;

public class LoaderContext {

}
