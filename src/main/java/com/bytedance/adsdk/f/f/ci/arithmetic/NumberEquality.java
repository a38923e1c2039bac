/*
 * Tests two boxed numbers for equality by numeric value rather than by boxed type, and returns a
 * primitive boolean. equals dispatches on the left operand's runtime class to one of four helpers
 * that unbox it as int, long, float or double. Each helper unboxes the right operand and applies
 * == after Java's numeric promotion. Any Number subclass other than the six boxed primitives
 * causes UnsupportedOperationException.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

public class NumberEquality {

    /**
     * Because == runs on promoted primitives, Integer 1 and Double 1.0 compare equal here, whereas
     * Integer.equals on a Double returns false.
     */
    private static boolean equalsInt(int left, Number right) {
        if (right instanceof Integer) {
            return left == (int) right;
        } else if (right instanceof Short) {
            return left == (short) right;
        } else if (right instanceof Byte) {
            return left == (byte) right;
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            // An int compared with a float is converted to float. So 16777217 equals Float
            // 16777216f, because the int rounds to the nearest float.
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{39412, 160, 156, 157, 135, 212, 128, 141, 132, 145, 212, 155, 146, 212, 149, 144, 144, 157, 128, 157, 155, 154, 212, 155, 132, 145, 134, 149, 128, 157, 155, 154, 212, 157, 135, 212, 154, 155, 128, 212, 135, 129, 132, 132, 155, 134, 128, 145, 144}));
        }
    }

    private static boolean equalsLong(long left, Number right) {
        if (right instanceof Integer) {
            return left == (int) right;
        } else if (right instanceof Short) {
            return left == (short) right;
        } else if (right instanceof Byte) {
            return left == (byte) right;
        } else if (right instanceof Long) {
            // Long against Long compares the exact 64-bit values, so no rounding occurs in this
            // case.
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{42396, 200, 244, 245, 239, 188, 232, 229, 236, 249, 188, 243, 250, 188, 253, 248, 248, 245, 232, 245, 243, 242, 188, 243, 236, 249, 238, 253, 232, 245, 243, 242, 188, 245, 239, 188, 242, 243, 232, 188, 239, 233, 236, 236, 243, 238, 232, 249, 248}));
        }
    }

    /**
     * A float left with a Double right is widened to double. So Float 0.1f and Double 0.1 are
     * unequal, since 0.1f becomes 0.10000000149011612.
     */
    private static boolean equalsFloat(float left, Number right) {
        if (right instanceof Integer) {
            return left == (int) right;
        } else if (right instanceof Short) {
            return left == (short) right;
        } else if (right instanceof Byte) {
            return left == (byte) right;
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{51744, 116, 72, 73, 83, 0, 84, 89, 80, 69, 0, 79, 70, 0, 65, 68, 68, 73, 84, 73, 79, 78, 0, 79, 80, 69, 82, 65, 84, 73, 79, 78, 0, 73, 83, 0, 78, 79, 84, 0, 83, 85, 80, 80, 79, 82, 84, 69, 68}));
        }
    }

    /**
     * Floating comparisons follow IEEE rules: NaN is unequal to everything, including NaN, and 0.0
     * equals -0.0.
     */
    private static boolean equalsDouble(double left, Number right) {
        if (right instanceof Integer) {
            return left == (int) right;
        } else if (right instanceof Short) {
            return left == (short) right;
        } else if (right instanceof Byte) {
            return left == (byte) right;
        } else if (right instanceof Long) {
            return left == (long) right;
        } else if (right instanceof Float) {
            return left == (float) right;
        } else if (right instanceof Double) {
            return left == (double) right;
        } else {
            throw new UnsupportedOperationException(right.getClass().getName()
                    + decrypt_string.decrypt(new int[]{28898, 182, 138, 139, 145, 194, 150, 155, 146, 135, 194, 141, 132, 194, 131, 134, 134, 139, 150, 139, 141, 140, 194, 141, 146, 135, 144, 131, 150, 139, 141, 140, 194, 139, 145, 194, 140, 141, 150, 194, 145, 151, 146, 146, 141, 144, 150, 135, 134}));
        }
    }

    /**
     * Short and Byte operands are cast and widened to int, so Byte 5 equals Long 5L. A null left
     * fails with NullPointerException at getClass in the last branch. A null right fails the same
     * way inside the helper.
     */
    public static boolean equals(Number left, Number right) {
        if (left instanceof Integer) {
            return equalsInt((int) left, right);
        } else if (left instanceof Short) {
            return equalsInt((short) left, right);
        } else if (left instanceof Byte) {
            return equalsInt((byte) left, right);
        } else if (left instanceof Long) {
            return equalsLong((long) left, right);
        } else if (left instanceof Float) {
            return equalsFloat((float) left, right);
        } else if (left instanceof Double) {
            return equalsDouble((double) left, right);
        } else {
            // The message is the left operand's class name followed by a string from
            // decrypt_string.decrypt.
            throw new UnsupportedOperationException(
                    left.getClass().getName() + decrypt_string.decrypt(new int[]{14793, 157, 161, 160, 186, 233, 189, 176, 185, 172, 233, 166, 175, 233, 168, 173, 173, 160, 189, 160, 166, 167, 233, 166, 185, 172, 187, 168, 189, 160, 166, 167, 233, 160, 186, 233, 167, 166, 189, 233, 186, 188, 185, 185, 166, 187, 189, 172, 173}));
        }
    }
}
