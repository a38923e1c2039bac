/*
 * Process-wide static cipher fields plus one final lock object, so every user shares a single copy
 * and can synchronize on cipherLock.
 */
package com.valnezo.adqualitysdk.sdk.unity.state;

public class CipherState {
    public static int cipherSeed = 0;
    public static int cipherOffset = 0;
    public static int cipherCounter = 0;
    public static int cipherKey = 0;
    public static char cipherCharA;
    public static char cipherCharB;
    public static int cipherIndex = 0;

    public static final Object cipherLock = new Object();
}
