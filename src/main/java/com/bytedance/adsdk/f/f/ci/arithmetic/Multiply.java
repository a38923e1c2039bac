/*
 * Multiplies two boxed numbers and returns the product boxed in the type chosen by Java's binary
 * numeric promotion. The public multiply unboxes the first factor by its runtime type into one of
 * four private primitive overloads. Each overload branches on the second factor's type to perform
 * a single primitive multiplication. Byte and Short count as int, and any other Number subclass
 * causes an UnsupportedOperationException whose message starts with its class name.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * 乘法
 */
public class Multiply {

    private static Object multiply(int operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            // An int times an int stays int and wraps silently on overflow: 65536 * 65536 returns
            // Integer 0, since 2^32 does not fit in 32 bits.
            return operand1 * operand2.intValue();
        } else if (operand2 instanceof Long) {
            // Widening to long first avoids that overflow, so 65536 * 65536L returns Long
            // 4294967296.
            return operand1 * operand2.longValue();
        } else if (operand2 instanceof Float) {
            // Float products overflow to Infinity instead of wrapping, and zero times Infinity
            // yields NaN.
            return operand1 * operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 * operand2.doubleValue();
        } else {
            // A null second factor also reaches this branch and throws NullPointerException from
            // getClass before this exception is built.
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{2918 ,50 ,14 ,15 ,21 ,70 ,18 ,31 ,22 ,3 ,70 ,9 ,
                            0 ,70 ,7 ,2 ,2 ,15 ,18 ,15 ,9 ,8 ,70 ,9 ,
                            22 ,3 ,20 ,7 ,18 ,15 ,9 ,8 ,70 ,15 ,
                            21 ,70 ,8 ,9 ,18 ,70 ,21 ,19 ,
                            22 ,22 ,9 ,20 ,18 ,3 ,2}));
        }
    }

    private static Object multiply(long operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            // Long arithmetic wraps on overflow as well; for example, Long.MAX_VALUE * 2 gives -2.
            return operand1 * operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 * operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 * operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 * operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{59771 ,47 ,19 ,18 ,8 ,91 ,15 ,2 ,11 ,30 ,91 ,20 ,
                            29 ,91 ,26 ,31 ,31 ,18 ,15 ,18 ,20 ,21 ,91 ,20 ,
                            11 ,30 ,9 ,26 ,15 ,18 ,20 ,21 ,91 ,18 ,8 ,
                            91 ,21 ,20 ,15 ,91 ,8 ,14 ,11 ,
                            11 ,20 ,9 ,15 ,30 ,31}));
        }
    }

    /**
     * Int-like and Long second factors are converted to float, so the result is a Float unless the
     * second factor is a Double.
     */
    private static Object multiply(float operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            // Integers above 2^24 lose exactness when converted to float before multiplying.
            return operand1 * operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 * operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 * operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 * operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{5821 ,233 ,213 ,212 ,206 ,157 ,201 ,196 ,205 ,216 ,157 ,210 ,219 ,
                            157 ,220 ,217 ,217 ,212 ,201 ,212 ,210 ,211 ,157 ,210 ,205 ,216 ,207 ,
                            220 ,201 ,212 ,210 ,211 ,157 ,212 ,206 ,157 ,211 ,210 ,201 ,157 ,206 ,
                            200 ,205 ,205 ,210 ,207 ,201 ,216 ,217}));
        }
    }

    /**
     * Every branch multiplies in double and returns a Double.
     */
    private static Object multiply(double operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 * operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 * operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 * operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 * operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{21491 ,167 ,155 ,154 ,128 ,211 ,135 ,138 ,131 ,150 ,211 ,156 ,
                            149 ,211 ,146 ,151 ,151 ,154 ,135 ,154 ,156 ,157 ,211 ,156 ,
                            131 ,150 ,129 ,146 ,135 ,154 ,156 ,157 ,211 ,154 ,128 ,
                            211 ,157 ,156 ,135 ,211 ,128 ,134 ,131 ,
                            131 ,156 ,129 ,135 ,150 ,151}));
        }
    }

    /**
     * The first factor's runtime type picks the overload, so multiply(3, 2.5) goes to the int
     * version and returns Double 7.5.
     */
    public static Object multiply(Number operand1, Number operand2) {
        // Short and Byte factors are unboxed through intValue, so their products come back as
        // Integer rather than Short or Byte.
        if (operand1 instanceof Integer || operand1 instanceof Short || operand1 instanceof Byte) {
            return multiply(operand1.intValue(), operand2);
        } else if (operand1 instanceof Long) {
            return multiply(operand1.longValue(), operand2);
        } else if (operand1 instanceof Float) {
            return multiply(operand1.floatValue(), operand2);
        } else if (operand1 instanceof Double) {
            return multiply(operand1.doubleValue(), operand2);
        } else {
            // A null first factor matches no check, reaches this branch and throws
            // NullPointerException from getClass; unchecked Number types throw this exception
            // instead.
            throw new UnsupportedOperationException(operand1.getClass().getName() + decrypt_string.decrypt(
                    new int[]{1504 ,180 ,136 ,137 ,147 ,192 ,148 ,153 ,144 ,133 ,192 ,143 ,
                            134 ,192 ,129 ,132 ,132 ,137 ,148 ,137 ,143 ,142 ,192 ,143 ,
                            144 ,133 ,146 ,129 ,148 ,137 ,143 ,142 ,192 ,137 ,147 ,
                            192 ,142 ,143 ,148 ,192 ,147 ,149 ,
                            144 ,144 ,143 ,146 ,148 ,133 ,132}));
        }
    }
}
