// Stand-in for the Pangle downloader's XClosure1x1.
package com.ss.android.downloadlib.handler;

public class XClosure1x1 {
    public XClosure1x1(XClosure closure) {
    }

    public XClosure1x1() {
    }
}
