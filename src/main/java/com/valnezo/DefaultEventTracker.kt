/*
 * Builds the reporter from the given params, the shared EventManager and standard config.
 */
package com.valnezo

class DefaultEventTracker(
    eventBaseData: ParamsProvider
) : AnalyticsEventReporter(
    eventBaseData,
    EventManager.getInstance(),
    EventConfig.Standard()
)
