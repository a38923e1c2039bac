/*
 * Declares one callback, execute(), which takes no arguments and returns nothing.
 */
package com.valnezo;

public interface SdkEnvironment {

    void execute();
}
