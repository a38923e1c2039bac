// Stand-in for the Pangle SDK's WebSource.
package com.bytedance.sdk.component.bridge;

public class WebSource {

}
