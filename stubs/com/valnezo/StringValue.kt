// Stand-in for the mediation SDK's core string value type (a provider name as passed around by callers).
package com.valnezo

typealias StringValue = String

fun StringValue.value(): String = this
