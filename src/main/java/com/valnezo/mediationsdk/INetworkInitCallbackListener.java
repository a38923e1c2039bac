/*
 * Reports a network's initialization result: success, or failure with an error message.
 */
package com.valnezo.mediationsdk;

public interface INetworkInitCallbackListener {

    void onNetworkInitCallbackSuccess();

    void onNetworkInitCallbackFailed(String error);

}
