// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.storage.model;

public class LoaderContext {

}
