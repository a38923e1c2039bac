/*
 * Runs execute and catches any throwable: it reports the crash, then calls onError, and a
 * throwable from onError is reported rather than escaping.
 */
package com.valnezo

abstract class SafeRunnable2 : Runnable {
    @Throws(Exception::class)
    abstract fun execute()

    open fun onError(t: Throwable) {
        AdFormatKeys.reportThrowable(t)
    }

    override fun run() {
        try {
            execute()
        } catch (t: Throwable) {
            ErrorReporter2.getInstance().reportCrash(t)
            try {
                onError(t)
            } catch (innerThrowable: Throwable) {
                ErrorReporter2.getInstance().reportCrash(innerThrowable)
            }
        }
    }
}
