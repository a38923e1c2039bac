/*
 * Deprecated callback interface notified when initialization is complete.
 */
package com.valnezo.mediationsdk.sdk;

@Deprecated
public interface InitializationListener {
    void onInitializationComplete();
}
