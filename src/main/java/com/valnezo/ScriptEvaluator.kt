/*
 * Contract for running a script given as a string; no result is returned.
 */
package com.valnezo

interface ScriptEvaluator {
    fun evaluate(script: String)
}
