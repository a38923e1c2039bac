// Stand-in for the mediation SDK's core EventConfig.
package com.valnezo


open class EventConfig {
    class Standard : AdRecordMapper<Int, Int> {
        override fun convert(input: Int): Int = input
    }
}
