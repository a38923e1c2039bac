// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.cache.api;

public class LoaderContext {

}
