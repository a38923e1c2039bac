// Stand-in for the Tapjoy SDK's TJAdUnit class (the project only names it and its listeners).
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}
