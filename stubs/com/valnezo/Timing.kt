// Stand-in for the mediation SDK's core reload timing descriptions.
package com.valnezo

open class Timing {
    enum class StaticReason { ImmediateReason, ScheduledReason, ViewReason }

    enum class TimingType { FocusedState, PausedState, DestroyedState, IdleState }

    class FirstLoadReason(val reason: StaticReason) : Timing()

    class TimingMetrics(val duration: Long, val type: TimingType) : Timing()
}
