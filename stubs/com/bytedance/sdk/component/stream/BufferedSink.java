// Stand-in for the Pangle SDK's BufferedSink.
package com.bytedance.sdk.component.stream;

public class BufferedSink {

}
