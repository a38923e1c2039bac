// Stand-in for the mediation SDK's core EventFormatter (maps an analytics code to the event id sent).
package com.valnezo

open class EventFormatter {
    class Default : AdRecordMapper<Int, Int> {
        override fun convert(input: Int): Int = input
    }
}
