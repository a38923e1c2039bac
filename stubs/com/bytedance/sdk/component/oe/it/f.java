// Stand-in for the Pangle SDK's f.
package com.bytedance.sdk.component.oe.it;

public class f {

}
