// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.events.core;

public class LoaderContext {

}
