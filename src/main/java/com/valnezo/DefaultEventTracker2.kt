/*
 * Binds AnalyticsEventReporter to the shared EventManager instance and the default EventFormatter.
 */
package com.valnezo

internal class DefaultEventTracker2(eventBaseData: ParamsProvider) : AnalyticsEventReporter(eventBaseData, EventManager.getInstance(), EventFormatter.Default())
