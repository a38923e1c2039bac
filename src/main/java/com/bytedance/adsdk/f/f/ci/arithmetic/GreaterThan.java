/*
 * Tests whether a left value is greater than a number and returns the answer as a boxed Boolean.
 * The public greaterThan accepts the left side as any Object. It unboxes numbers into one of four
 * private primitive overloads and parses a String with Float.parseFloat into the float overload.
 * Each overload compares against the right operand after the usual numeric promotion. Byte and
 * Short count as int, and other types end in an UnsupportedOperationException whose message begins
 * with the offending class name.
 */
package com.bytedance.adsdk.f.f.ci.arithmetic;

import com.common.decrypt_string;

/**
 * 大于比较
 */
public class GreaterThan {

    /**
     * Both sides are promoted to the wider type before comparing, so 3 > 2L compares as longs, and
     * 3 > 2.5f compares as floats and is true.
     */
    private static Object greaterThan(int operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 > operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 > operand2.longValue();
        } else if (operand2 instanceof Float) {
            // Converting an int to float can round: 16777217 > 16777216.0f is false because
            // 16777217 becomes 16777216f. Any comparison against NaN is false.
            return operand1 > operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 > operand2.doubleValue();
        } else {
            // A null right operand, or a Number type not checked above, ends here; with null,
            // getClass throws NullPointerException first.
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{4211 ,39 ,27 ,26 ,0 ,83 ,7 ,10 ,3 ,22 ,83 ,28 ,21 ,83 ,18 ,
                            23 ,23 ,26 ,7 ,26 ,28 ,29 ,83 ,28 ,3 ,22 ,1 ,18 ,7 ,26 ,28 ,29 ,83 ,26 ,
                            0 ,83 ,29 ,28 ,7 ,83 ,0 ,6 ,3 ,3 ,28 ,1 ,7 ,22 ,23}));
        }
    }

    private static Object greaterThan(long operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 > operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 > operand2.longValue();
        } else if (operand2 instanceof Float) {
            // The long is converted to float, so values past 2^24 may compare as equal even where
            // the exact numbers differ.
            return operand1 > operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 > operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{20075 ,63 ,3 ,2 ,24 ,75 ,31 ,18 ,27 ,14 ,75 ,4 ,13 ,75 ,10 ,
                            15 ,15 ,2 ,31 ,2 ,4 ,5 ,75 ,4 ,27 ,14 ,25 ,10 ,31 ,2 ,4 ,5 ,75 ,
                            2 ,24 ,75 ,5 ,4 ,31 ,75 ,24 ,30 ,27 ,27 ,4 ,25 ,31 ,14 ,15}));
        }
    }

    /**
     * Reached directly for Float left operands, and also for Strings parsed in the public method.
     */
    private static Object greaterThan(float operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 > operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 > operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 > operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 > operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{35216 ,196 ,248 ,249 ,227 ,176 ,228 ,233 ,224 ,245 ,176 ,255 ,
                            246 ,176 ,241 ,244 ,244 ,249 ,228 ,249 ,255 ,254 ,176 ,255 ,224 ,245 ,
                            226 ,241 ,228 ,249 ,255 ,254 ,176 ,249 ,227 ,176 ,254 ,255 ,228 ,
                            176 ,227 ,229 ,224 ,224 ,255 ,226 ,228 ,245 ,244}));
        }
    }

    /**
     * Every branch compares in double; float right operands widen exactly, so no extra rounding
     * happens here.
     */
    private static Object greaterThan(double operand1, Number operand2) {
        if (operand2 instanceof Integer || operand2 instanceof Short || operand2 instanceof Byte) {
            return operand1 > operand2.intValue();
        } else if (operand2 instanceof Long) {
            return operand1 > operand2.longValue();
        } else if (operand2 instanceof Float) {
            return operand1 > operand2.floatValue();
        } else if (operand2 instanceof Double) {
            return operand1 > operand2.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand2.getClass().getName() + decrypt_string.decrypt(
                    new int[]{52253 ,73 ,117 ,116 ,110 ,61 ,105 ,100 ,109 ,120 ,61 ,114 ,
                            123 ,61 ,124 ,121 ,121 ,116 ,105 ,116 ,114 ,115 ,61 ,114 ,
                            109 ,120 ,111 ,124 ,105 ,116 ,114 ,115 ,61 ,116 ,110 ,61 ,
                            115 ,114 ,105 ,61 ,110 ,104 ,109 ,109 ,114 ,111 ,105 ,120 ,121}));
        }
    }

    /**
     * The left side is typed Object rather than Number so that numeric text can be compared too.
     */
    public static Object greaterThan(Object operand1, Number operand2) {
        if (operand1 instanceof Integer || operand1 instanceof Short || operand1 instanceof Byte) {
            return greaterThan(((Number) operand1).intValue(), operand2);
        } else if (operand1 instanceof Long) {
            return greaterThan(((Long) operand1).longValue(), operand2);
        } else if (operand1 instanceof Float) {
            return greaterThan(((Float) operand1).floatValue(), operand2);
        } else if (operand1 instanceof Double) {
            return greaterThan(((Double) operand1).doubleValue(), operand2);
        } else if (operand1 instanceof String) {
            try {
                // The text is parsed as float, so "3.5" against 3 gives true, while "16777217"
                // parses to 16777216f and is not greater than 16777216. Surrounding whitespace is
                // trimmed by parseFloat.
                return greaterThan(Float.parseFloat((String) operand1), operand2);
            } catch (NumberFormatException e) {
                // The parse error is replaced by an exception whose message holds the class name
                // java.lang.String, not the rejected text.
                throw new UnsupportedOperationException(operand1.getClass().getName() + decrypt_string.decrypt(
                        new int[]{24522 ,158 ,162 ,163 ,185 ,234 ,190 ,179 ,186 ,175 ,234 ,165 ,
                                172 ,234 ,171 ,174 ,174 ,163 ,190 ,163 ,165 ,164 ,234 ,165 ,
                                186 ,175 ,184 ,171 ,190 ,163 ,165 ,164 ,234 ,163 ,185 ,
                                234 ,164 ,165 ,190 ,234 ,185 ,191 ,
                                186 ,186 ,165 ,184 ,190 ,175 ,174}));
            }
        } else {
            // Left values that are neither numeric nor a String land here, and a null left value
            // throws NullPointerException from getClass.
            throw new UnsupportedOperationException(operand1.getClass().getName() + decrypt_string.decrypt(
                    new int[]{24522 ,158 ,162 ,163 ,185 ,234 ,190 ,179 ,186 ,175 ,234 ,165 ,
                            172 ,234 ,171 ,174 ,174 ,163 ,190 ,163 ,165 ,164 ,234 ,165 ,
                            186 ,175 ,184 ,171 ,190 ,163 ,165 ,164 ,234 ,163 ,185 ,
                            234 ,164 ,165 ,190 ,234 ,185 ,191 ,
                            186 ,186 ,165 ,184 ,190 ,175 ,174}));
        }
    }
}
