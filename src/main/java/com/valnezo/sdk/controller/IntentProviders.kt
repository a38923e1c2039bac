/*
 * Supplies intents through the IntentProvider and ContextIntentProvider interfaces. One provider
 * builds an action-only intent from a decoded string, and the other builds an explicit intent for
 * OpenUrlActivity from the caller's context. Each call returns a new Intent.
 */
package com.valnezo.sdk.controller

import android.content.Context
import android.content.Intent
import com.common.decrypt_string
import com.valnezo.ContextIntentProvider
import com.valnezo.IntentProvider

interface IntentProviders {
    class DefaultIntentProvider : IntentProvider {
        override fun createIntent(): Intent {
            // The action string is decoded on every call; no component or data is set, so the
            // system picks the target by matching the action.
            return Intent(decrypt_string.decrypt(intArrayOf(44976, 209, 222, 212, 194, 223, 217, 212, 158, 217, 222, 196, 213, 222, 196, 158, 209, 211, 196, 217, 223, 222, 158, 230, 249, 245, 231)))
        }
    }

    class OpenUrlIntentProvider : ContextIntentProvider {
        override fun createIntent(context: Context): Intent {
            return Intent(context, OpenUrlActivity::class.java)
        }
    }
}
