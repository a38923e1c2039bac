// Stand-in for the mediation SDK's core SafeRunnable.
package com.valnezo

import android.os.Handler
import com.common.decrypt_string

open class SafeRunnable {
    open fun safeRun(): Unit {}
}
