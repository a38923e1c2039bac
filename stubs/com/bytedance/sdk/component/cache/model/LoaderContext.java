// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.cache.model;

public class LoaderContext {

}
