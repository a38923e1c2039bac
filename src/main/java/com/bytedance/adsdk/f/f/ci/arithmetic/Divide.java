/*
 * Divides two boxed numbers and returns the quotient boxed in the type that Java's binary numeric
 * promotion gives. The public divide checks the dividend's runtime type and unboxes it into one of
 * four private primitive overloads. Each overload then checks the divisor's type and performs one
 * primitive division. Byte and Short count as int, and any other Number subclass causes an
 * UnsupportedOperationException whose message starts with that class's name.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * 除法
 */
public class Divide {

    /**
     * With an int dividend, the result type follows the divisor: Integer for int-like divisors,
     * Long for Long, Float for Float and Double for Double.
     */
    private static Object divide(int operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            // Integer division truncates toward zero and throws ArithmeticException on a zero
            // divisor, so 7 / 2 gives Integer 3 and -7 / 2 gives -3; Integer.MIN_VALUE / -1 wraps
            // back to Integer.MIN_VALUE.
            return operand1 / operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 / operand2.longValue();
        } else if (operand2 instanceof Float) {
            // Floating division does not throw: 7 / 2.0f gives Float 3.5, and a zero divisor gives
            // Infinity or NaN.
            return operand1 / operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 / operand2.doubleValue();
        } else {
            // Reached by Number types outside the four checked branches, such as BigDecimal; a
            // null divisor also lands here and throws NullPointerException from getClass instead.
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{29721 ,77 ,113 ,112 ,106 ,57 ,109 ,96 ,105 ,124 ,57 ,118 ,127 ,
                            57 ,120 ,125 ,125 ,112 ,109 ,112 ,118 ,119 ,57 ,118 ,105 ,124 ,107 ,
                            120 ,109 ,112 ,118 ,119 ,57 ,112 ,106 ,57 ,119 ,118 ,109 ,57 ,106 ,
                            108 ,105 ,105 ,118 ,107 ,109 ,124 ,125}));
        }
    }

    /**
     * An int-like or Long divisor gives a Long here, so 7L / 2 returns Long 3.
     */
    private static Object divide(long operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 / operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 / operand2.longValue();
        } else if (operand2 instanceof Float) {
            // The long is converted to float before dividing, which can round away its low digits
            // once it exceeds 2^24.
            return operand1 / operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 / operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{34335 ,75 ,119 ,118 ,108 ,63 ,107 ,102 ,111 ,122 ,63 ,112 ,121 ,
                            63 ,126 ,123 ,123 ,118 ,107 ,118 ,112 ,113 ,63 ,112 ,111 ,122 ,109 ,
                            126 ,107 ,118 ,112 ,113 ,63 ,118 ,108 ,63 ,113 ,112 ,107 ,63 ,108 ,
                            106 ,111 ,111 ,112 ,109 ,107 ,122 ,123}));
        }
    }

    /**
     * An int or long divisor is converted to float, and a Double divisor widens the result to
     * Double.
     */
    private static Object divide(float operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 / operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 / operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 / operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 / operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{39845 ,241 ,205 ,204 ,214 ,133 ,209 ,220 ,213 ,192 ,133 ,202 ,
                            195 ,133 ,196 ,193 ,193 ,204 ,209 ,204 ,202 ,203 ,133 ,202 ,213 ,192 ,
                            215 ,196 ,209 ,204 ,202 ,203 ,133 ,204 ,214 ,133 ,203 ,202 ,209 ,133 ,
                            214 ,208 ,213 ,213 ,202 ,215 ,209 ,192 ,193}));
        }
    }

    private static Object divide(double operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 / operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 / operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 / operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 / operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{18019 ,55 ,11 ,10 ,16 ,67 ,23 ,26 ,19 ,6 ,67 ,12 ,5 ,67 ,2 ,
                            7 ,7 ,10 ,23 ,10 ,12 ,13 ,67 ,12 ,19 ,6 ,17 ,2 ,23 ,10 ,12 ,13 ,67 ,
                            10 ,16 ,67 ,13 ,12 ,23 ,67 ,16 ,22 ,19 ,19 ,12 ,17 ,23 ,6 ,7}));
        }
    }

    /**
     * The dividend's runtime type picks the overload, so divide(7, 2L) goes to the int version and
     * returns Long 3.
     */
    public static Object divide(Number operand1, Number operand2) {
        // Short and Byte are unboxed through intValue, so their quotients come back as Integer,
        // not Short or Byte.
        if (operand1 instanceof Integer || operand1 instanceof Short || operand1 instanceof Byte) {
            return divide(operand1.intValue(), operand2);
        } else if (operand1 instanceof Long) {
            return divide(operand1.longValue(), operand2);
        } else if (operand1 instanceof Float) {
            return divide(operand1.floatValue(), operand2);
        } else if (operand1 instanceof Double) {
            return divide(operand1.doubleValue(), operand2);
        } else {
            // A null dividend matches none of the checks and fails with NullPointerException at
            // getClass.
            throw new UnsupportedOperationException(operand1.getClass().getName() + decrypt_string.decrypt(
                    new int[]{41447 ,179 ,143 ,142 ,148 ,199 ,147 ,158 ,151 ,130 ,199 ,136 ,
                            129 ,199 ,134 ,131 ,131 ,142 ,147 ,142 ,136 ,137 ,199 ,136 ,151 ,130 ,
                            149 ,134 ,147 ,142 ,136 ,137 ,199 ,142 ,148 ,199 ,137 ,136 ,147 ,199 ,
                            148 ,146 ,151 ,151 ,136 ,149 ,147 ,130 ,131}));
        }
    }
}
