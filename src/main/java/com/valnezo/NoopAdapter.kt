/*
 * Implements Tag and adds no members of its own.
 */
package com.valnezo

class NoopAdapter : Tag
