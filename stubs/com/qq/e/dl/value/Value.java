// Stand-in for the GDT dynamic-layout numeric value: a number in px, or a percentage of the parent width.
package com.qq.e.dl.value;

public class Value {

    private final float number;
    private final boolean relative;
    private final Object source;

    public Value(float number) {
        this(number, false, number);
    }

    private Value(float number, boolean relative, Object source) {
        this.number = number;
        this.relative = relative;
        this.source = source;
    }

    /** Numbers and numeric text are absolute; text ending in '%' is relative; anything else is 0. */
    public static Value parse(Object value) {
        if (value instanceof Number) {
            return new Value(((Number) value).floatValue(), false, value);
        }
        if (value instanceof Boolean) {
            return new Value((Boolean) value ? 1 : 0, false, value);
        }
        String text = value == null ? "" : String.valueOf(value).trim();
        boolean percent = text.endsWith("%");
        if (percent) {
            text = text.substring(0, text.length() - 1);
        }
        try {
            return new Value(Float.parseFloat(text), percent, value);
        } catch (NumberFormatException e) {
            return new Value(0, false, value);
        }
    }

    public float floatValue() {
        return number;
    }

    public int intValue() {
        return (int) number;
    }

    public float getFloat() {
        return number;
    }

    public double numberValue() {
        return number;
    }

    public float rawValue() {
        return number;
    }

    public float getPercent() {
        return relative ? number : 0;
    }

    public boolean isRelative() {
        return relative;
    }

    public boolean isBoolean() {
        return source instanceof Boolean;
    }

    public boolean asBoolean() {
        return Boolean.TRUE.equals(source);
    }

    /** A relative value is a percentage of the width given here. */
    public int resolve(int width, int height) {
        return relative ? Math.round(number * width / 100f) : Math.round(number);
    }

    public int getValue() {
        return (int) number;
    }

    public int toPixels() {
        return Math.round(number);
    }
}
