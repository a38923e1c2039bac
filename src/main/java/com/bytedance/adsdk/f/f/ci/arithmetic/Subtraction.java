/*
 * Computes left - right for boxed numbers and returns the boxed difference, following Java's
 * numeric promotion. subtract picks a helper from the left operand's runtime class after unboxing
 * it as int, long, float or double. The helper unboxes the right operand and subtracts, so the
 * result type is the wider of the two. Only the six boxed primitive types are accepted; anything
 * else throws UnsupportedOperationException.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * @Description: Subtraction
 */
public class Subtraction {
    /**
     * Operand order matters because the helper computes left minus right: subtract(Integer 2,
     * Integer 5) returns Integer -3.
     */
    private static Object subtractInt(int left, Number right) {
        if (right instanceof Integer) {
            // int subtraction wraps on overflow: Integer.MIN_VALUE minus 1 returns Integer
            // 2147483647.
            return left - (int) right;
        } else if (right instanceof Short) {
            return left - (short) right;
        } else if (right instanceof Byte) {
            return left - (byte) right;
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            // A float right operand promotes the int. Byte 5 minus Float 0.5f returns Float 4.5.
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{43197, 233, 213, 212, 206, 157, 201, 196, 205, 216, 157, 210, 219, 157, 220, 217, 217, 212, 201, 212, 210, 211, 157, 210, 205, 216, 207, 220, 201, 212, 210, 211, 157, 212, 206, 157, 211, 210, 201, 157, 206, 200, 205, 205, 210, 207, 201, 216, 217}));
        }
    }

    /**
     * long minus long also wraps: Long.MIN_VALUE minus 1L returns Long.MAX_VALUE. A Float right
     * operand gives a float result, which may lose the long's low digits.
     */
    private static Object subtractLong(long left, Number right) {
        if (right instanceof Integer) {
            return left - (int) right;
        } else if (right instanceof Short) {
            return left - (short) right;
        } else if (right instanceof Byte) {
            return left - (byte) right;
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{3763, 231, 219, 218, 192, 147, 199, 202, 195, 214, 147, 220, 213, 147, 210, 215, 215, 218, 199, 218, 220, 221, 147, 220, 195, 214, 193, 210, 199, 218, 220, 221, 147, 218, 192, 147, 221, 220, 199, 147, 192, 198, 195, 195, 220, 193, 199, 214, 215}));
        }
    }

    /**
     * A float left with a Double right is computed in double. So Float 0.1f minus Double 0.1
     * returns about 1.49e-9 rather than 0.
     */
    private static Object subtractFloat(float left, Number right) {
        if (right instanceof Integer) {
            return left - (int) right;
        } else if (right instanceof Short) {
            return left - (short) right;
        } else if (right instanceof Byte) {
            return left - (byte) right;
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{55284, 160, 156, 157, 135, 212, 128, 141, 132, 145, 212, 155, 146, 212, 149, 144, 144, 157, 128, 157, 155, 154, 212, 155, 132, 145, 134, 149, 128, 157, 155, 154, 212, 157, 135, 212, 154, 155, 128, 212, 135, 129, 132, 132, 155, 134, 128, 145, 144}));
        }
    }

    /**
     * Floating subtraction never throws: Infinity minus Infinity returns NaN, and NaN on either
     * side yields NaN.
     */
    private static Object subtractDouble(double left, Number right) {
        if (right instanceof Integer) {
            return left - (int) right;
        } else if (right instanceof Short) {
            return left - (short) right;
        } else if (right instanceof Byte) {
            return left - (byte) right;
        } else if (right instanceof Long) {
            return left - (long) right;
        } else if (right instanceof Float) {
            return left - (float) right;
        } else if (right instanceof Double) {
            return left - (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{36420, 16, 44, 45, 55, 100, 48, 61, 52, 33, 100, 43, 34, 100, 37, 32, 32, 45, 48, 45, 43, 42, 100, 43, 52, 33, 54, 37, 48, 45, 43, 42, 100, 45, 55, 100, 42, 43, 48, 100, 55, 49, 52, 52, 43, 54, 48, 33, 32}));
        }
    }

    /**
     * Short and Byte are widened to int, so Short 10 minus Byte 3 returns Integer 7. A null left
     * fails with NullPointerException at getClass in the last branch; a null right fails the same
     * way inside the helper.
     */
    public static Object subtract(Number left, Number right) {
        if (left instanceof Integer) {
            return subtractInt((int) left, right);
        } else if (left instanceof Short) {
            return subtractInt((short) left, right);
        } else if (left instanceof Byte) {
            return subtractInt((byte) left, right);
        } else if (left instanceof Long) {
            return subtractLong((long) left, right);
        } else if (left instanceof Float) {
            return subtractFloat((float) left, right);
        } else if (left instanceof Double) {
            return subtractDouble((double) left, right);
        } else {
            // The message is the left operand's class name followed by a string from
            // decrypt_string.decrypt.
            throw new UnsupportedOperationException(
                left.getClass().getName() + decrypt_string.decrypt(new int[]{9676, 152, 164, 165, 191, 236, 184, 181, 188, 169, 236, 163, 170, 236, 173, 168, 168, 165, 184, 165, 163, 162, 236, 163, 188, 169, 190, 173, 184, 165, 163, 162, 236, 165, 191, 236, 162, 163, 184, 236, 191, 185, 188, 188, 163, 190, 184, 169, 168}));
        }
    }
}
