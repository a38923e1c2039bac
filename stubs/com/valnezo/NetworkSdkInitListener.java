// Stand-in for the mediation SDK's network SDK init listener.
package com.valnezo;

public interface NetworkSdkInitListener {
    void onSuccess();

    void onFail(ErrorInfo error);
}
