/*
 * Subclasses get an eventTracker taken from SdkCore's singleton on construction.
 */
package com.valnezo

abstract class BaseTracker {
    val eventTracker = SdkCore.getInstance().getEventTracker()
}
