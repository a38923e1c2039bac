// Stand-in for the Pangle SDK's BufferedSource.
package com.bytedance.sdk.component.stream;

public class BufferedSource {

}
