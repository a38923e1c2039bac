/*
 * Declares a generic receiver type that adds nothing to ModeParser.
 */
package com.valnezo

interface TypedReceiver<T> :
        ModeParser<T> {
}
