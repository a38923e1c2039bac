// Stand-in for the Pangle SDK's DEFAULT.
package com.bytedance.sdk.component.net;

public class DEFAULT {

}
