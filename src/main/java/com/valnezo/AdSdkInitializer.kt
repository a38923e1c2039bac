package com.valnezo

import android.content.Context

import com.unity3d.ironsourceads.InitListener

/**
 * Interface for handling the SDK initialization
 */
interface AdSdkInitializer {
    /**
     * The outcome is reported through initListener; the call itself returns nothing.
     */
    fun init(context: Context, initConfig: AppUserConfig, initListener: InitListener)
}
