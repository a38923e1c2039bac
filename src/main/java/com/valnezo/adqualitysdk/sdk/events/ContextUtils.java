/*
 * Turns encoded method and class names into plain strings at runtime and uses reflection to
 * register or unregister a broadcast receiver on a given object, and to create an instance through
 * a static method of a loaded class. Each public method first decodes its name with decodeName,
 * then looks the method up with MethodUtils and invokes it. decodeName shares a static counter in
 * CipherUtils, so all decoding runs under CipherUtils.lock. Reflection failures are caught and
 * dropped, so callers get either a result or, for createInstance, null.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Utility class for context-related operations.
 * This class handles broadcast receiver registration and unregistration through reflection.
 */
public final class ContextUtils {

    /**
     * Looks up a method on the sender whose parameters fit the receiver and filter, then invokes
     * it with both; an IllegalAccessException or InvocationTargetException is swallowed, so the
     * caller cannot tell whether registration took effect.
     */
    public static void registerReceiver(Object sender, BroadcastReceiver receiver, IntentFilter filter) {
        String regMethod = decodeName(decrypt_string.decrypt(new int[]{48203, 110914, 96147, 77289, 77258, 78821, 81291, 82869, 73833, 98824, 96321, 113140, 120723, 108533, 104776, 82869, 73833}), 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        try {
            MethodUtils.findMethod(sender, regMethod, Arrays.asList(receiver, filter)).invoke(sender, receiver, filter);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * Counterpart of registerReceiver that matches a method taking only the receiver; failures are
     * swallowed the same way.
     */
    public static void unregisterReceiver(Object sender, BroadcastReceiver receiver) {
        float length = PointF.length(0x0, 0x0);
        // PointF.length(0, 0) is zero, so the sign expression adds 0 and decodeName keeps 18
        // characters.
        String unregMethod = decodeName(decrypt_string.decrypt(new int[]{60857, 83052, 98308, 123056, 75361, 97307, 97336, 90647, 93305, 70215, 94619, 119802, 76211, 124934, 99937, 128519, 116922, 70215, 94619}), (length > 0x0 ? 1 : length == 0x0 ? 0 : -1) + 18).intern();
        try {
            MethodUtils.findMethod(sender, unregMethod, Arrays.asList(receiver)).invoke(sender, receiver);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
    }

    /**
     * The method found on the loaded class is invoked with a null target, so it must be static;
     * the context is its only argument, and null is returned when access or invocation fails.
     */
    public static Object createInstance(Context context) {
        try {
            Class clazz = loadReceiverClass();
            String instMethod = decodeName(decrypt_string.decrypt(new int[]{17281, 66612, 101038, 75039, 120118, 89994, 66039, 106777, 113266, 66042, 116555, 90416, 102454}), 11 - (ViewConfiguration.getScrollBarSize() >> 0x8)).intern();
            return MethodUtils.findMethod(clazz, instMethod, Arrays.asList(context)).invoke(null, context);
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return null;
    }

    public static Class loadReceiverClass() {
        // Color.green(1) is 0, so the comparison 64 < 72 holds and absent is false when passed to
        // MethodUtils.loadClass.
        boolean absent = !((Color.green(0x1) + 0x40) < 0x48);
        String receiverClass = decodeName(decrypt_string.decrypt(new int[]{43098, 114247, 127353, 118631, 118364, 113696, 95700, 108342, 126394, 98043, 106290, 87157, 84160, 79228, 76054
                , 110183, 113982, 99342, 97427, 102205, 104558, 74453, 77896, 101844, 71038, 114247, 127353, 124025, 95156
                , 87972, 78968, 101263, 105294, 82024, 70238, 98810, 117517, 104437, 101069, 95971
                , 102411, 87157, 84160, 79228, 76054, 75202, 113096, 99342, 97427, 102205, 104558, 74453, 77896
                , 95142, 98709, 114247, 127353, 124025, 95156, 87972, 78968})
                , Color.green(0x0) + 0x3c).intern();
        return MethodUtils.loadClass(receiverClass, absent);
    }

    /**
     * Round keys for decodeName: keyOne and keyFour mix into the right half, keyThree and keyTwo
     * into the left half.
     */
    private static char keyOne = 0x6f44;
    private static char keyTwo = 0x6161;
    private static char keyThree = 0x6879;
    private static char keyFour = 0x2b6e;

    /**
     * Decodes a name by running 16 cipher rounds over each pair of characters.
     */
    private static String decodeName(String name, int length) {
        char[] inputChars = name != null ? name.toCharArray() : null;
        // CipherUtils.counter is a static index shared with other code using this lock; without
        // the lock, concurrent decodes would move each other's position.
        synchronized (CipherUtils.lock) {
            char[] array = new char[inputChars.length];
            CipherUtils.counter = 0;
            char[] block = new char[0x2];
            // Input is consumed two characters at a time, so its length must be even.
            while (CipherUtils.counter < inputChars.length) {
                block[0] = inputChars[CipherUtils.counter];
                block[1] = inputChars[CipherUtils.counter + 1];
                // delta starts at 58224 and drops by 0x9e37 in each of the 16 rounds; results are
                // narrowed to char, so each half wraps modulo 65536.
                int delta = 58224;
                for (int i = 0x0; i < 0x10; i++) {
                    char tempRight = block[1];
                    char tempLeft = block[0];
                    block[1] = (char) (tempRight - ((tempLeft + delta) ^ ((tempLeft << 0x4) + keyOne)
                            ^ ((tempLeft >>> 0x5) + keyFour)));
                    // The left half is undone using the right half that was just updated, so the
                    // two assignments must stay in this order.
                    block[0] = (char) (tempLeft - ((block[1] + delta) ^ ((block[1] << 0x4) + keyThree) ^ ((block[1] >>> 0x5) + keyTwo)));
                    delta -= 0x9e37;
                }
                array[CipherUtils.counter] = block[0];
                array[CipherUtils.counter + 1] = block[1];
                CipherUtils.counter += 0x2;
            }
            // Only the first length decoded characters are returned, so length must not exceed the
            // input length.
            return new String(array, 0x0, length);
        }
    }


}
