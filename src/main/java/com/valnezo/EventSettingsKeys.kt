/*
 * Holds the string keys for event tracking settings plus two numeric constants. All are const val,
 * so each use is inlined as a literal when compiled.
 */
package com.valnezo

/**
 * Keys of the event tracking settings.
 */
object EventSettingsKeys {
    const val sendEventsToggleKey = "sendEventsToggle"
    const val maxNumberOfEventsKey = "maxNumberOfEvents"
    const val maxEventsPerBatchKey = "maxEventsPerBatch"
    const val backupThresholdKey = "backupThreshold"
    
    const val sendUltraEventsKey = "sendUltraEvents"
    const val triggerEventsKey = "triggerEvents"
    
    // Compression
    const val eventsCompressionKey = "eventsCompression"
    const val eventsCompressionLevelKey = "eventsCompressionLevel"
    
    // Endpoint settings
    const val serverEventsUrlKey = "serverEventsURL"
    /**
     * The key above ends in upper-case URL while its constant name uses Url; lookups need the
     * exact string.
     */
    const val serverEventsTypeKey = "serverEventsType"
    
    const val optOutKey = "optOut"
    const val optInKey = "optIn"
    
    const val nonConnectivityEventsKey = "nonConnectivityEvents"
    
    // Special values
    const val noLimit = -1
    const val defaultBatchSize = 5000
}
