/*
 * Evaluates a call of a named function. The constructor interns the name through KeyCodec and
 * copies the argument list into an array. evaluate runs every argument in order, then logs the
 * first argument when the name matches one string built by resolve. Otherwise it hands the values
 * to an event-bus handler, then a configured handler, then SdkContext.invoke. Equality and hashing
 * use the name and the argument array, and toString renders the call through describe. The static
 * seed and cursor counters are shared by all instances and rewritten modulo 128.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents a call of a named function with argument expressions.
 * Handlers registered in the event bus are tried first, then the dispatcher's
 * configured handlers, then the SDK context.
 */
public class MethodCall extends Expression
{
    private static int seed = 1;
    private static int cursor;
    /**
     * These flags choose which input resolve reads. As initialised both are true, so the byte
     * branch runs, and the other two branches are reached only when useBytes is false.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int charOffset = 292;
    private static char[] charTable = {'\u0190', '\u0193', '\u018b', '\u0177', '\u0176', '\u0170', '\u0153', '\u014c',
            '\u014d'};

    /**
     * Decodes a string by reading the index source backwards and mapping each index through charTable.
     */
    private static String resolve(final String method, final int[] indexes, final int shift, final String mathTime) {
        try {
            byte[] bytes = (byte[]) (mathTime != null ? mathTime.getBytes(decrypt_string.decrypt(new int[]{12936, 193, 219, 199, 165, 176, 176, 189, 177, 165, 185})) : mathTime);
            char[] chars = (char[]) (method != null ? method.toCharArray() : method);
            String decoded;
            // CharString.sequence and flag are static and serve as length and loop index, so every
            // branch runs while this lock is held.
            synchronized (CharString.lock) {
                final char[] table = charTable;
                final int offset = charOffset;

                // Reads the bytes from last to first, so output[0] comes from the final byte. Each
                // byte becomes charTable[byte + shift] - charOffset, and any index outside the
                // nine-entry table throws and leaves through rethrow.
                if (useBytes) {
                    final char[] output = new char[CharString.sequence = bytes.length];
                    CharString.flag = 0;
                    while (CharString.flag < CharString.sequence) {
                        final int index = CharString.flag;
                        output[index] = (char) (table[bytes[CharString.sequence - 1 - index] + shift] - offset);
                        CharString.flag = index + 1;
                    }
                    return new String(output);
                }
                // The char and index branches also read backwards but subtract shift instead of
                // adding it.
                if (useChars) {
                    final char[] output = new char[CharString.sequence = chars.length];
                    CharString.flag = 0;
                    while (CharString.flag < CharString.sequence) {
                        final int index = CharString.flag;
                        output[index] = (char) (table[chars[CharString.sequence - 1 - index] - shift] - offset);
                        CharString.flag = index + 1;
                    }
                    return new String(output);
                }
                final char[] output = new char[CharString.sequence = indexes.length];
                CharString.flag = 0;
                while (CharString.flag < CharString.sequence) {
                    final int index = CharString.flag;
                    output[index] = (char) (table[indexes[CharString.sequence - 1 - index] - shift] - offset);
                    CharString.flag = index + 1;
                }
                decoded = new String(output);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The name of the function to call.
     */
    private String name;

    /**
     * The arguments to pass (can be any expressions).
     * Stored as an array for iteration during evaluation.
     */
    private Expression[] args;

    /**
     * Creates a new MethodCall.
     *
     * @param name     the function name, passed through KeyCodec
     * @param argsList the arguments as an expression list
     * @param location source location
     */
    public MethodCall(final String name, final List<Expression> argsList, final CodedToken location) {
        super(location);
        this.name = KeyCodec.intern(name);
        // The list is copied into a new array, so later changes to argsList don't reach this call;
        // a null list throws here.
        this.args = new Expression[argsList.size()];
        argsList.toArray(this.args);
    }

    @Override
    public boolean equals(final Object o1) {
        if (this == o1) {
            return true;
        }

        if (o1 != null) {
            int step = cursor + 115;
            seed = step % 128;
            if (step % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{5064, 172, 161, 190, 161, 172, 173, 232,
                        170, 177, 232, 178, 173, 186, 167}));
            }
            // The getClass comparison means a subclass instance never equals a plain MethodCall;
            // this class is not final.
            if (this.getClass() == o1.getClass()) {
                MethodCall other = (MethodCall) o1;
                if (!this.name.equals(other.name)) {
                    return false;
                }
                // Arrays.equals compares the arguments pairwise with their own equals, so both
                // arrays must also have the same length.
                boolean equals = Arrays.equals(this.args, other.args);
                int next = cursor + 87;
                seed = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int step = seed;
        cursor = (step + 85) % 128;
        final int nameHash;
        if (this.name != null) {
            step += 27;
            cursor = step % 128;
            nameHash = name.hashCode();
        } else {
            nameHash = 0;
        }

        final int argsHash = Arrays.hashCode(this.args);
        int next = cursor + 111;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        // Combines as 31 * nameHash + Arrays.hashCode(args); a null name contributes 0.
        return nameHash * 31 + argsHash;
    }

    @Override
    public String toString() {
        int step = cursor + 101;
        seed = step % 128;
        if (step % 2 == 0) {
            describe(this.args);
            throw null;
        }
        String text = describe(this.args);
        int next = cursor + 19;
        seed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Evaluates all the argument expressions in order and returns their values.
     */
    public final List<Object> evaluateArgs(final EventBus ev, final AdEventDispatcher evd) {
        final List<Object> values = new ArrayList<>();
        final Expression[] arr = this.args;

        // Arguments run in array order, so values one argument records in the event bus are
        // visible to later ones. Null values stay in the list.
        for (Expression a : arr) {
            cursor = (seed + 79) % 128;
            values.add(a.execute(ev, evd).getValue());
        }

        int step = cursor + 1;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return values;
    }

    public final Expression[] getArgs() {
        int step = seed = (cursor + 35) % 128;
        // Returns the internal array itself, so writes to it change this call's arguments.
        final Expression[] result = this.args;
        cursor = (step + 103) % 128;
        return result;
    }

    public final String getName() {
        int step = cursor;
        int check = step + 15;
        seed = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        final String result = this.name;
        step += 65;
        seed = step % 128;
        return result;
    }

    @Override
    public Result2 evaluate(final EventBus eventBus, final AdEventDispatcher eventDispatcher) {
        cursor = (seed + 61) % 128;
        // Arguments are evaluated before the name check, so their side effects happen on every
        // path, including the logging one.
        final List<Object> values = this.evaluateArgs(eventBus, eventDispatcher);

        if (getName().equals(resolve(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, decrypt_string.decrypt(new int[]{65524, 119, 118, 117})).intern())) {
            // The tag is a prefix built by resolve followed by the dispatcher's session id, and
            // the message is the first argument as text, so this name needs at least one argument.
            // The call yields a null result.
            Logger.log(new StringBuilder().append(resolve(null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, decrypt_string.decrypt(new int[]{48306, 53, 52, 55, 54})).intern()).append(eventDispatcher.buildSessionId()).toString(), new StringBuilder().append(values.get(0)).toString());
            Result2 result = new Result2(null);
            int step = cursor + 5;
            seed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }

        try {
            // Any Exception from the lookup, from the cast to EventHandler or from the handler's
            // own execution sends control to the fallback. A handler that fails partway can
            // therefore be followed by another implementation of the same name.
            return new Result2(((EventHandler) eventBus.getHandler(getName())).execute(eventBus, eventDispatcher, values).getValue());
        } catch (Exception e) {
            // Configured handlers come second. Their result goes back with the terminal flag cleared.
            if (eventDispatcher.getConfigHolder().findField(getName()) != null) {
                return eventDispatcher.getConfigHolder().findField(getName()).execute(eventBus, eventDispatcher, values).setTerminal(false);
            }
            // As the last resort, SdkContext receives the dispatcher, the name, the evaluated
            // values and the event bus, and its return value is wrapped in a new Result2.
            SdkContext sdkContext = eventDispatcher.getSdkContext();
            String methodName = getName();
            eventDispatcher.getSessionTracker();
            Result2 result = new Result2(sdkContext.invoke(eventDispatcher, methodName, values, eventBus));
            int step = cursor + 5;
            seed = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        }
    }

    /**
     * Builds a readable form of the call: the name, an opening separator, the joined
     * arguments and a closing separator.
     */
    public String describe(final Object[] args) {
        // A call named f with arguments a and b renders as f, the opening separator, the text
        // Expression.join builds from a and b, then the closing separator. Both separators are
        // produced by resolve.
        final String text = new StringBuilder().append(name)
                .append(resolve(null, null, TextUtils.getOffsetBefore(decrypt_string.decrypt(new int[]{20973}), 0) + 127, decrypt_string.decrypt(new int[]{61928, 96})).intern())
                .append(Expression.join(args))
                .append(resolve(null, null, View.MeasureSpec.getSize(0) + 127, decrypt_string.decrypt(new int[]{7336, 33})).intern())
                .toString();
        int step = cursor + 39;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
