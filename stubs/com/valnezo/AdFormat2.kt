// Stand-in for the mediation SDK's core capping time unit.
package com.valnezo

enum class AdFormat2(val unitMillis: Long) {
    DEFAULT(1000L), TIME_CAPPING(1000L), MINUTE(60_000L), HOUR(3_600_000L), DAY(86_400_000L);

    fun withLimit(limit: Int): Long = limit * unitMillis

    companion object {
        @JvmStatic
        fun fromString(value: String?): AdFormat2? = when (value?.lowercase()) {
            "m", "min", "minute" -> MINUTE
            "h", "hour" -> HOUR
            "d", "day" -> DAY
            "s", "sec", "second" -> DEFAULT
            else -> null
        }

        @JvmStatic
        fun toMillis(unit: AdFormat2): Long = unit.unitMillis
    }
}
