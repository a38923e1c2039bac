/*
 * Holds fixed logging settings: names for the server, publisher and console outputs, a UI-thread
 * flag key, log level 3, and debug disabled.
 */
package com.valnezo

object LogConstants {
    const val SERVER: String = "server"
    const val PUBLISHER: String = "publisher"
    const val CONSOLE: String = "console"
    const val SHOULD_SEND_PUBLISHER_LOGS_ON_UI_THREAD: String = "shouldSendPublisherLogsOnUIThread"
    const val LOG_LEVEL: Int = 3
    const val DEBUG_ENABLED: Boolean = false
}
