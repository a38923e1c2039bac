// Stand-in for the Pangle SDK's Call2.
package com.bytedance.sdk.component.net.http;

public class Call2 {

}
