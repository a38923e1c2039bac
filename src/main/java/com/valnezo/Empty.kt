/*
 * Declares a class with no members, state or behaviour of its own.
 */
package com.valnezo

/**
 * Has no constructor parameters, fields or methods.
 */
class Empty
