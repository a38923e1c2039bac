// Stand-in for the Pangle SDK's SuccessListener.
package com.bytedance.sdk.component.net.api;

public class SuccessListener {

}
