/*
 * Constant holder with a private constructor that blocks instantiation; it declares nothing else.
 */
package app.core;

public final class ThreadConstants {

    private ThreadConstants() {

    }
}
