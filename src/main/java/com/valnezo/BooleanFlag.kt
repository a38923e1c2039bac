/*
 * Holds one immutable Boolean, exposed through the enabled property.
 */
package com.valnezo

class BooleanFlag(val enabled: Boolean)
