/*
 * Evaluates left < right for boxed numbers and returns the answer as a boxed Boolean. lessThan
 * picks a helper from the left operand's runtime class, unboxing it as int, long, float or double.
 * The helper then unboxes the right operand and uses Java's primitive comparison after numeric
 * promotion. The left operand may also be a String, which is parsed as a float before the
 * comparison. Any other operand type ends in UnsupportedOperationException.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * @Description: Less than
 */
public class LessThan {
    /**
     * The return type is Object rather than boolean, so callers receive a Boolean. Comparing
     * Integer 2 with Double 2.5 promotes 2 to 2.0 and returns true.
     */
    private static Object lessThanInt(int left, Number right) {
        if (right instanceof Integer) {
            return left < (int) right;
        } else if (right instanceof Short) {
            return left < (short) right;
        } else if (right instanceof Byte) {
            return left < (byte) right;
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{5041, 229, 217, 216, 194, 145, 197, 200, 193, 212, 145, 222, 215, 145, 208, 213, 213, 216, 197, 216, 222, 223, 145, 222, 193, 212, 195, 208, 197, 216, 222, 223, 145, 216, 194, 145, 223, 222, 197, 145, 194, 196, 193, 193, 222, 195, 197, 212, 213}));
        }
    }

    private static Object lessThanLong(long left, Number right) {
        if (right instanceof Integer) {
            return left < (int) right;
        } else if (right instanceof Short) {
            return left < (short) right;
        } else if (right instanceof Byte) {
            return left < (byte) right;
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            // long < float converts the long to float first. So 16777217L < Float 16777216f is
            // false, because both sides become 16777216.0.
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{16244, 32, 28, 29, 7, 84, 0, 13, 4, 17, 84, 27, 18, 84, 21, 16, 16, 29, 0, 29, 27, 26, 84, 27, 4, 17, 6, 21, 0, 29, 27, 26, 84, 29, 7, 84, 26, 27, 0, 84, 7, 1, 4, 4, 27, 6, 0, 17, 16}));
        }
    }

    private static Object lessThanFloat(float left, Number right) {
        if (right instanceof Integer) {
            return left < (int) right;
        } else if (right instanceof Short) {
            return left < (short) right;
        } else if (right instanceof Byte) {
            return left < (byte) right;
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{11218, 134, 186, 187, 161, 242, 166, 171, 162, 183, 242, 189, 180, 242, 179, 182, 182, 187, 166, 187, 189, 188, 242, 189, 162, 183, 160, 179, 166, 187, 189, 188, 242, 187, 161, 242, 188, 189, 166, 242, 161, 167, 162, 162, 189, 160, 166, 183, 182}));
        }
    }

    /**
     * With a double on the left, every right type is widened to double. A NaN on either side makes
     * the result false rather than throwing.
     */
    private static Object lessThanDouble(double left, Number right) {
        if (right instanceof Integer) {
            return left < (int) right;
        } else if (right instanceof Short) {
            return left < (short) right;
        } else if (right instanceof Byte) {
            return left < (byte) right;
        } else if (right instanceof Long) {
            return left < (long) right;
        } else if (right instanceof Float) {
            return left < (float) right;
        } else if (right instanceof Double) {
            return left < (double) right;
        } else {
            throw new UnsupportedOperationException(
                    right.getClass().getName() + decrypt_string.decrypt(new int[]{10650, 206, 242, 243, 233, 186, 238, 227, 234, 255, 186, 245, 252, 186, 251, 254, 254, 243, 238, 243, 245, 244, 186, 245, 234, 255, 232, 251, 238, 243, 245, 244, 186, 243, 233, 186, 244, 245, 238, 186, 233, 239, 234, 234, 245, 232, 238, 255, 254}));
        }
    }

    /**
     * left is typed Object so that String values can be accepted. A null left fails every
     * instanceof check and throws NullPointerException from getClass in the final branch.
     */
    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer) {
            return lessThanInt((int) left, right);
        } else if (left instanceof Short) {
            return lessThanInt((short) left, right);
        } else if (left instanceof Byte) {
            return lessThanInt((byte) left, right);
        } else if (left instanceof Long) {
            return lessThanLong((long) left, right);
        } else if (left instanceof Float) {
            return lessThanFloat((float) left, right);
        } else if (left instanceof Double) {
            return lessThanDouble((double) left, right);
        } else if (left instanceof String) {
            try {
                // The String is parsed with Float.parseFloat and compared as a float, so "2.5"
                // against Integer 3 returns true. "1e3" parses to 1000.0, and "NaN" parses to NaN,
                // which compares false. Parsing to float rounds long digit strings to float
                // precision.
                return lessThanFloat(Float.parseFloat((String) left), right);
            } catch (NumberFormatException e) {
                // A string that does not parse gets the same message array as the unsupported-type
                // branch, prefixed with java.lang.String. The NumberFormatException is not
                // attached as the cause.
                throw new UnsupportedOperationException(
                        left.getClass().getName() + decrypt_string.decrypt(new int[]{23582, 74, 118, 119, 109, 62, 106, 103, 110, 123, 62, 113, 120, 62, 127, 122, 122, 119, 106, 119, 113, 112, 62, 113, 110, 123, 108, 127, 106, 119, 113, 112, 62, 119, 109, 62, 112, 113, 106, 62, 109, 107, 110, 110, 113, 108, 106, 123, 122}));
            }
        } else {
            throw new UnsupportedOperationException(
                    left.getClass().getName() + decrypt_string.decrypt(new int[]{23582, 74, 118, 119, 109, 62, 106, 103, 110, 123, 62, 113, 120, 62, 127, 122, 122, 119, 106, 119, 113, 112, 62, 113, 110, 123, 108, 127, 106, 119, 113, 112, 62, 119, 109, 62, 112, 113, 106, 62, 109, 107, 110, 110, 113, 108, 106, 123, 122}));
        }
    }
}
