// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.net.api;

public class LoaderContext {

}
