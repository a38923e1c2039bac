// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.event.model;

public class LoaderContext {

}
