/*
 * Holds two final lock objects plus public, mutable static int and char fields, with no methods.
 */
package com.valnezo.adqualitysdk.sdk.events;

public final class CipherState {
    public static final Object lock = new Object();
    public static int sequence;
    public static int flag;
    public static final Object LOCK = new Object();
    public static char current;
    public static int index;
    public static int length;
    public static int position;
}
