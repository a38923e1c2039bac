// Stand-in for the vivo ad SDK's mapping of player errors to its error codes.
package com.vivo.mobilead.unified.base.error;

public class ErrorCodeMapper {
    /** Every player error is the SDK's video playback error. */
    public static int mapVideoErrorCode(int errorType) {
        return 40221;
    }
}
