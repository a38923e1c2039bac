// Stand-in for the mediation SDK's public API LevelPlayInitError.
package com.unity3d.mediation;

import com.valnezo.mediationsdk.logger.IronSourceError;

public class LevelPlayInitError {
    private final int errorCode;
    private final String errorMessage;

    public LevelPlayInitError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public LevelPlayInitError(IronSourceError error) {
        this(error != null ? error.getErrorCode() : 0, error != null ? error.getErrorMessage() : null);
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
