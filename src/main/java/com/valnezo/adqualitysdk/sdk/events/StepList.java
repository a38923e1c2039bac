/*
 * Runs a list of expressions in order as one rule. Before each step executes, process asks the
 * EventBus to track the name of the variable the step refers to, when the step is a
 * VariableExpression or a DecodedExpression wrapping one. Step results are ignored, and a
 * completed loop always yields an empty Result2. toString renders the list between decoded
 * delimiters, which decode builds from a small character table.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.List;

public final class StepList extends Rule {
    // Control-flow counters, updated along most paths.
    private static int flowCounter = 1;
    private static int flowCheck;
    /**
     * These flags choose decode's input: byte indices when useBytes is set, char indices when only
     * useChars is set, otherwise the int array.
     */
    private static boolean useBytes = true;
    /**
     * Subtracted from each table char after lookup.
     */
    private static int charBase = 260;
    private static boolean useChars = true;
    /**
     * Six-entry table, so every index after the shift is applied in decode must land in 0 to 5.
     */
    private static char[] encodedChars = {'\u017a', '\u0165', '\u0176', '\u0124', '\u0130', '\u013f'};
    private List<Expression> steps;

    public StepList(List<Expression> steps) {
        this.steps = steps;
    }

    // Decodes an obfuscated string literal by reverse lookup in the character table.
    private static String decode(String chars, int[] indices, int shift, String bytes) {
        try {
            // The bytes string becomes index bytes through a charset named by a decrypted string.
            byte[] byteIndices = bytes != null
                    ? bytes.getBytes(decrypt_string.decrypt(new int[]{58392, 81, 75, 87, 53, 32, 32, 45, 33, 53, 41}))
                    : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (TableDecodeState.lock) {
                char[] table = encodedChars;
                int base = charBase;
                if (useBytes) {
                    char[] decoded = new char[TableDecodeState.length = byteIndices.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int i = TableDecodeState.index;
                        // Output position i reads the index at length - 1 - i, so indices are used
                        // back to front; with three indices the first output char comes from the
                        // third. The byte path adds the shift, and the looked-up char minus
                        // charBase becomes the output.
                        decoded[i] = (char) (table[byteIndices[TableDecodeState.length - 1 - i] + shift] - base);
                        TableDecodeState.index = i + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[TableDecodeState.length = charIndices.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        int i = TableDecodeState.index;
                        // The char and int paths subtract the shift instead of adding it.
                        decoded[i] = (char) (table[charIndices[TableDecodeState.length - 1 - i] - shift] - base);
                        TableDecodeState.index = i + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecodeState.length = indices.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    int i = TableDecodeState.index;
                    decoded[i] = (char) (table[indices[TableDecodeState.length - 1 - i] - shift] - base);
                    TableDecodeState.index = i + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, such as an unknown charset or an index outside the table, is rethrown
            // as is without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Steps run in list order, and tracking happens just before each step executes; a null list or
     * a null step fails here.
     */
    @Override
    public final Result2 process(EventBus context, AdEventDispatcher callback) {
        int i = flowCounter + 101;
        flowCheck = i % 128;
        if (i % 2 != 0) {
            steps.iterator();
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{22720, 164, 169, 182, 169, 164, 165, 224,
                    162, 185, 224, 186, 165, 178, 175}));
        }
        for (Expression step : steps) {
            VariableExpression variable;
            // A DecodedExpression is tracked by its source variable; other step types run without
            // tracking.
            if (step instanceof VariableExpression) {
                variable = (VariableExpression) step;
                flowCounter = (flowCheck + 91) % 128;
            } else if (step instanceof DecodedExpression) {
                variable = ((DecodedExpression) step).getSource();
            } else {
                variable = null;
            }
            if (variable != null) {
                flowCounter = (flowCheck + 43) % 128;
                // track receives a one-element list holding the variable name.
                context.track(Arrays.asList(variable.getName()));
            }
            step.execute(context, callback);
        }
        return new Result2(null);
    }

    /**
     * A null list renders as a single decoded text. Otherwise the text is a decoded opening, each
     * step's string joined by a decoded separator, and a decoded closing, so an empty list gives
     * just the opening and closing.
     */
    @Override
    public final String toString() {
        flowCounter = (flowCheck + 87) % 128;
        if (steps != null) {
            StringBuilder b = new StringBuilder()
                    .append(decode(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    decrypt_string.decrypt(new int[]{2088, 172, 171, 170, 169})).intern())
                    .append(TextUtils.join(decode(null, null, 127 - Color.blue(0),
                    decrypt_string.decrypt(new int[]{7831, 19, 18})).intern(), steps));
            String marker = decrypt_string.decrypt(new int[]{60042});
            return b.append(decode(null, null, TextUtils.indexOf(marker, marker, 0, 0) + 127,
                    decrypt_string.decrypt(new int[]{29514, 204})).intern()).toString();
        }
        String text = decode(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                decrypt_string.decrypt(new int[]{42488, 126, 124, 123, 122, 121})).intern();
        int i = flowCheck + 9;
        flowCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{31049, 45, 32, 63, 32, 45, 44, 105, 43, 48,
                    105, 51, 44, 59, 38}));
        }
        return text;
    }

    /**
     * Throws the given Throwable as is; the generic cast hides checked exceptions from the
     * compiler, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
