/*
 * Empty class with no members, state or behaviour.
 */
package com.valnezo

class Placeholder
