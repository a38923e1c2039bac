/*
 * Declares a class with no members, so instances carry no state.
 */
package com.valnezo

class EmptyHolder2
