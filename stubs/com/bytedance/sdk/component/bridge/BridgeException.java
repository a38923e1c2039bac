// Stand-in for the Pangle JS bridge's call failure with an error code.
package com.bytedance.sdk.component.bridge;

public class BridgeException extends RuntimeException {
    public final int code;

    public BridgeException(int code, String message) {
        super(message);
        this.code = code;
    }
}
