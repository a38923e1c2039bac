/*
 * Models why an ad refresh happens as a closed set of two cases: a first load tied to one of three
 * fixed causes, or a recurring reload that carries its interval and a visibility state. Both cases
 * expose retryDelay, interval and describe through exhaustive when branches. Adding a subclass
 * therefore forces each of those branches to be updated. Of the visibility states, only
 * NotVisibleState carries data, and its duration becomes the retry delay.
 */
package com.valnezo

import com.common.decrypt_string

/**
 * Reasons that can trigger an ad refresh.
 */
sealed class RefreshReason : Describable {
    /**
     * Wraps one StaticReason; its retry delay and interval are both 0 and its description is that
     * of the wrapped reason.
     */
    data class FirstLoadReason(val firstReason: StaticReason) : RefreshReason() {
        override fun toString() = decrypt_string.decrypt(intArrayOf(13766, 128, 175, 180, 181, 178, 238, 160, 175, 180, 181, 178, 148, 163, 167, 181, 169, 168, 251)) + firstReason + ')'
    }
    /**
     * Keeps the reload interval next to the visibility state, so NotVisibleState(5000) with
     * reloadDuration 30000 gives retryDelay 5000 and interval 30000.
     */
    data class RecurringReason(val reloadDuration: Long, val recurringReason: VisibilityState) : RefreshReason() {
        override fun toString() = decrypt_string.decrypt(intArrayOf(19832, 42, 29, 27, 13, 10, 10, 17, 22, 31, 80, 10, 29, 20, 23, 25, 28, 60, 13, 10, 25, 12, 17, 23, 22, 69)) + reloadDuration + decrypt_string.decrypt(intArrayOf(36168, 100, 104, 58, 45, 43, 61, 58, 58, 33, 38, 47, 26, 45, 41, 59, 39, 38, 117)) + recurringReason + ')'
    }

    /**
     * A first load never waits; a recurring reason takes the delay of its visibility state, which
     * is non-zero only for NotVisibleState.
     */
    val retryDelay: Long
        get() = when (this) {
            is FirstLoadReason -> 0
            is RecurringReason -> recurringReason.retryDelay
        }
    val interval: Long
        get() = when (this) {
            is FirstLoadReason -> 0
            is RecurringReason -> reloadDuration
        }
    /**
     * The text comes from the inner reason or state, never from the outer case, so a first load
     * and a recurring reload describe only their cause.
     */
    override fun describe(): String = when (this) {
        is FirstLoadReason -> firstReason.describe()
        is RecurringReason -> recurringReason.describe()
    }

    /**
     * Three stateless singletons name the fixed causes of a first load, and describe maps each one
     * to its own decoded text.
     */
    sealed class StaticReason : Describable {
        object ImmediateReason : StaticReason()
        object ViewReason : StaticReason()
        object ScheduledReason : StaticReason()
        override fun describe(): String = when (this) {
            is ImmediateReason -> decrypt_string.decrypt(intArrayOf(7794, 34, 7, 16, 30, 27, 1, 26, 23, 0, 62, 29, 19, 22, 52, 19, 27, 30))
            is ScheduledReason -> decrypt_string.decrypt(intArrayOf(36795, 235, 206, 217, 215, 210, 200, 211, 222, 201, 247, 212, 218, 223, 232, 206, 216, 216, 222, 200, 200))
            is ViewReason -> decrypt_string.decrypt(intArrayOf(25108, 70, 113, 103, 97, 121, 113, 85, 97, 96, 123, 70, 113, 114, 102, 113, 103, 124))
        }
    }

    /**
     * The singletons cover states with no data; only NotVisibleState is a data class, so two
     * instances with the same duration are equal.
     */
    sealed class VisibilityState : Describable {
        object ShownState : VisibilityState()
        object HiddenState : VisibilityState()
        object FocusedState : VisibilityState()
        object PausedState : VisibilityState()
        object ResumedState : VisibilityState()
        object IdleState : VisibilityState()
        object DestroyedState : VisibilityState()
        data class NotVisibleState(val notVisibleDuration: Long) : VisibilityState() {
            /**
             * Prints a decoded prefix, the duration and a closing parenthesis.
             */
            override fun toString() = decrypt_string.decrypt(intArrayOf(11687, 245, 194, 212, 210, 202, 194, 241, 206, 212, 206, 197, 206, 203, 206, 211, 222, 143, 201, 200, 211, 241, 206, 212, 206, 197, 203, 194, 227, 210, 213, 198, 211, 206, 200, 201, 154)) + notVisibleDuration + ')'
        }

        /**
         * Every state except NotVisibleState yields 0: HiddenState gives 0, while
         * NotVisibleState(2000) gives 2000.
         */
        val retryDelay: Long
            get() = when (this) {
                is NotVisibleState -> notVisibleDuration
                else -> 0
            }

        /**
         * Each of the eight states maps to its own decoded text; NotVisibleState's text leaves out
         * its duration, which only toString shows.
         */
        override fun describe(): String = when (this) {
            is ShownState -> decrypt_string.decrypt(intArrayOf(28112, 128, 165, 178, 188, 185, 163, 184, 181, 162, 156, 191, 177, 180, 150, 177, 185, 188))
            is HiddenState -> decrypt_string.decrypt(intArrayOf(23346, 98, 71, 80, 94, 91, 65, 90, 87, 64, 126, 93, 83, 86, 97, 71, 81, 81, 87, 65, 65))
            is FocusedState -> decrypt_string.decrypt(intArrayOf(15214, 60, 11, 2, 1, 15, 10, 40, 15, 7, 2, 47, 8, 26, 11, 28, 58, 7, 3, 11, 28))
            is PausedState -> decrypt_string.decrypt(intArrayOf(60665, 171, 156, 149, 150, 152, 157, 170, 140, 154, 154, 156, 138, 138, 184, 159, 141, 156, 139, 173, 144, 148, 156, 139))
            is ResumedState -> decrypt_string.decrypt(intArrayOf(45311, 173, 154, 140, 138, 146, 154, 190, 138, 139, 144, 173, 154, 153, 141, 154, 140, 151))
            is IdleState -> decrypt_string.decrypt(intArrayOf(12788, 160, 157, 153, 145, 134, 181, 146, 128, 145, 134, 166, 145, 152, 155, 149, 144, 178, 149, 157, 152))
            is NotVisibleState -> decrypt_string.decrypt(intArrayOf(62568, 58, 13, 27, 29, 5, 13, 62, 1, 27, 1, 10, 1, 4, 1, 28, 17))
            is DestroyedState -> decrypt_string.decrypt(intArrayOf(63713, 181, 136, 140, 132, 147, 160, 135, 149, 132, 147, 179, 132, 141, 142, 128, 133, 178, 148, 130, 130, 132, 146, 146))
        }
    }
}
