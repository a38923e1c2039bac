// Stand-in for the Pangle SDK's WebAdContext.
package com.bytedance.sdk.component.adexpress.webpool;

public class WebAdContext {

}
