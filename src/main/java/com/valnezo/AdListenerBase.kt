/*
 * Declares a listener type that adds no members of its own and inherits everything from
 * ErrorReporter.
 */
package com.valnezo

interface AdListenerBase : ErrorReporter
