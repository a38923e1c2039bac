// Stand-in for the Pangle SDK's NamedRunnable.
package com.bytedance.sdk.component.net.exec.response;

public class NamedRunnable {

}
