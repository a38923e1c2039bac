/*
 * Supplies an Intent on demand through its single factory method.
 */
package com.valnezo

import android.content.Intent

interface IntentProvider {
    fun createIntent(): Intent
}
