/*
 * Computes left % right for boxed numbers with Java's primitive remainder rules and returns the
 * boxed result. remainder unboxes the left operand according to its runtime class and passes it to
 * one of four helpers. Each helper unboxes the right operand, and the result type is the wider of
 * the two after numeric promotion. Other Number subclasses throw UnsupportedOperationException.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * @Description: Remainder
 */
public class Remainder {

    /**
     * A zero Integer, Short, Byte or Long divisor throws ArithmeticException. A zero Float or
     * Double divisor returns NaN instead.
     */
    private static Object remainderInt(int left, Number right) {
        if (right instanceof Integer) {
            // The sign follows the dividend: Integer -7 % Integer 3 returns Integer -1, and 7 % -3
            // returns 1. Integer.MIN_VALUE % -1 returns 0 without overflow.
            return left % (int) right;
        } else if (right instanceof Short) {
            return left % (short) right;
        } else if (right instanceof Byte) {
            return left % (byte) right;
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            // With a floating divisor the remainder truncates toward zero. Integer 7 % Float 2.5f
            // gives Float 2.0, since 7 - 2 * 2.5 = 2.
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{45004, 152, 164, 165, 191, 236, 184, 181, 188, 169, 236, 163, 170, 236, 173, 168, 168, 165, 184, 165, 163, 162, 236, 163, 188, 169, 190, 173, 184, 165, 163, 162, 236, 165, 191, 236, 162, 163, 184, 236, 191, 185, 188, 188, 163, 190, 184, 169, 168}));
        }
    }

    /**
     * A long dividend with an int divisor still produces a Long: 10L % Integer 4 returns Long 2.
     */
    private static Object remainderLong(long left, Number right) {
        if (right instanceof Integer) {
            return left % (int) right;
        } else if (right instanceof Short) {
            return left % (short) right;
        } else if (right instanceof Byte) {
            return left % (byte) right;
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{15852, 184, 132, 133, 159, 204, 152, 149, 156, 137, 204, 131, 138, 204, 141, 136, 136, 133, 152, 133, 131, 130, 204, 131, 156, 137, 158, 141, 152, 133, 131, 130, 204, 133, 159, 204, 130, 131, 152, 204, 159, 153, 156, 156, 131, 158, 152, 137, 136}));
        }
    }

    /**
     * A float remainder yields NaN when the dividend is infinite or the divisor is zero. It
     * returns the dividend unchanged when the divisor is infinite and the dividend is finite.
     */
    private static Object remainderFloat(float left, Number right) {
        if (right instanceof Integer) {
            return left % (int) right;
        } else if (right instanceof Short) {
            return left % (short) right;
        } else if (right instanceof Byte) {
            return left % (byte) right;
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            return left % (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{59629, 185, 133, 132, 158, 205, 153, 148, 157, 136, 205, 130, 139, 205, 140, 137, 137, 132, 153, 132, 130, 131, 205, 130, 157, 136, 159, 140, 153, 132, 130, 131, 205, 132, 158, 205, 131, 130, 153, 205, 158, 152, 157, 157, 130, 159, 153, 136, 137}));
        }
    }

    private static Object remainderDouble(double left, Number right) {
        if (right instanceof Integer) {
            return left % (int) right;
        } else if (right instanceof Short) {
            return left % (short) right;
        } else if (right instanceof Byte) {
            return left % (byte) right;
        } else if (right instanceof Long) {
            return left % (long) right;
        } else if (right instanceof Float) {
            return left % (float) right;
        } else if (right instanceof Double) {
            // Double % Double keeps the fractional part: 5.5 % 2.0 returns Double 1.5.
            return left % (double) right;
        } else {
            throw new UnsupportedOperationException(
                right.getClass().getName() + decrypt_string.decrypt(new int[]{42540, 120, 68, 69, 95, 12, 88, 85, 92, 73, 12, 67, 74, 12, 77, 72, 72, 69, 88, 69, 67, 66, 12, 67, 92, 73, 94, 77, 88, 69, 67, 66, 12, 69, 95, 12, 66, 67, 88, 12, 95, 89, 92, 92, 67, 94, 88, 73, 72}));
        }
    }

    /**
     * Short and Byte dividends widen to int, so Short 9 % Short 4 returns Integer 1. A null left
     * fails with NullPointerException at getClass, and a null right fails the same way in the
     * helper.
     */
    public static Object remainder(Number left, Number right) {
        if (left instanceof Integer) {
            return remainderInt((int) left, right);
        } else if (left instanceof Short) {
            return remainderInt((short) left, right);
        } else if (left instanceof Byte) {
            return remainderInt((byte) left, right);
        } else if (left instanceof Long) {
            return remainderLong((long) left, right);
        } else if (left instanceof Float) {
            return remainderFloat((float) left, right);
        } else if (left instanceof Double) {
            return remainderDouble((double) left, right);
        } else {
            throw new UnsupportedOperationException(
                left.getClass().getName() + decrypt_string.decrypt(new int[]{22393, 45, 17, 16, 10, 89, 13, 0, 9, 28, 89, 22, 31, 89, 24, 29, 29, 16, 13, 16, 22, 23, 89, 22, 9, 28, 11, 24, 13, 16, 22, 23, 89, 16, 10, 89, 23, 22, 13, 89, 10, 12, 9, 9, 22, 11, 13, 28, 29}));
        }
    }

}
