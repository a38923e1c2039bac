/*
 * Adds two boxed numbers using the type promotion Java applies to primitives, and returns the
 * boxed sum. add checks the runtime class of the left operand, widens it to int, long, float or
 * double, and passes it to one of four helpers. Each helper checks the right operand and does the
 * primitive addition, so the sum's type is the wider of the two operands. There is no shared state
 * and no required call order. Other Number subclasses, such as BigDecimal, raise
 * UnsupportedOperationException.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * @Description: Addition
 */
public class Addition {
    /**
     * Left is already an int here. The result stays an Integer only when right is Integer, Short
     * or Byte; otherwise it widens to long, float or double, so 2 plus 3L gives Long 5.
     */
    private static Object addInt(int left, Number right) {
        if (right instanceof Integer) {
            // int plus int wraps on overflow instead of widening: Integer.MAX_VALUE plus 1 returns
            // Integer -2147483648.
            return left + (int) right;
        } else if (right instanceof Short) {
            return left + (short) right;
        } else if (right instanceof Byte) {
            return left + (byte) right;
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        } else {
            // Reached for any Number subclass other than the six boxed primitives. A null right
            // also ends up here and fails with NullPointerException from getClass before the
            // exception is built. The message is the right operand's class name followed by a
            // string from decrypt_string.decrypt.
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{6674, 70, 122, 123, 97, 50, 102, 107, 98, 119, 50, 125, 116, 50, 115, 118, 118, 123, 102, 123, 125, 124, 50, 125, 98, 119, 96, 115, 102, 123, 125, 124, 50, 123, 97, 50, 124, 125, 102, 50, 97, 103, 98, 98, 125, 96, 102, 119, 118}));
        }
    }

    private static Object addLong(long left, Number right) {
        if (right instanceof Integer) {
            return left + (int) right;
        } else if (right instanceof Short) {
            return left + (short) right;
        } else if (right instanceof Byte) {
            return left + (byte) right;
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            // A long plus a float gives a float, so large longs lose their low digits: 16777217L
            // plus Float 0f gives Float 16777216.0.
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{59674, 78, 114, 115, 105, 58, 110, 99, 106, 127, 58, 117, 124, 58, 123, 126, 126, 115, 110, 115, 117, 116, 58, 117, 106, 127, 104, 123, 110, 115, 117, 116, 58, 115, 105, 58, 116, 117, 110, 58, 105, 111, 106, 106, 117, 104, 110, 127, 126}));
        }
    }

    private static Object addFloat(float left, Number right) {
        if (right instanceof Integer) {
            return left + (int) right;
        } else if (right instanceof Short) {
            return left + (short) right;
        } else if (right instanceof Byte) {
            return left + (byte) right;
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{8598, 194, 254, 255, 229, 182, 226, 239, 230, 243, 182, 249, 240, 182, 247, 242, 242, 255, 226, 255, 249, 248, 182, 249, 230, 243, 228, 247, 226, 255, 249, 248, 182, 255, 229, 182, 248, 249, 226, 182, 229, 227, 230, 230, 249, 228, 226, 243, 242}));
        }
    }

    private static Object addDouble(double left, Number right) {
        if (right instanceof Integer) {
            return left + (int) right;
        } else if (right instanceof Short) {
            return left + (short) right;
        } else if (right instanceof Byte) {
            return left + (byte) right;
        } else if (right instanceof Long) {
            return left + (long) right;
        } else if (right instanceof Float) {
            return left + (float) right;
        } else if (right instanceof Double) {
            return left + (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{64124, 40, 20, 21, 15, 92, 8, 5, 12, 25, 92, 19, 26, 92, 29, 24, 24, 21, 8, 21, 19, 18, 92, 19, 12, 25, 14, 29, 8, 21, 19, 18, 92, 21, 15, 92, 18, 19, 8, 92, 15, 9, 12, 12, 19, 14, 8, 25, 24}));
        }
    }

    /**
     * Short and Byte are widened to int first, so Short 3 plus Short 4 returns Integer 7, never a
     * Short. A null left matches no branch and fails with NullPointerException at getClass before
     * right is examined.
     */
    public static Object add(Number left, Number right) {
        if (left instanceof Integer) {
            return addInt(left.intValue(), right);
        } else if (left instanceof Short) {
            return addInt(left.intValue(), right);
        } else if (left instanceof Byte) {
            return addInt(left.intValue(), right);
        } else if (left instanceof Long) {
            return addLong(left.longValue(), right);
        } else if (left instanceof Float) {
            return addFloat(left.floatValue(), right);
        } else if (left instanceof Double) {
            return addDouble(left.doubleValue(), right);
        } else {
            throw new UnsupportedOperationException(
                    left.getClass().getName() + decrypt_string.decrypt(new int[]{7513, 13, 49, 48, 42, 121, 45, 32, 41, 60, 121, 54, 63, 121, 56, 61, 61, 48, 45, 48, 54, 55, 121, 54, 41, 60, 43, 56, 45, 48, 54, 55, 121, 48, 42, 121, 55, 54, 45, 121, 42, 44, 41, 41, 54, 43, 45, 60, 61}));
        }
    }

}
