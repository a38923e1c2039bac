// Stand-in for the Pangle SDK's LoaderContext.
package com.bytedance.sdk.component.report.api;

public class LoaderContext {

}
