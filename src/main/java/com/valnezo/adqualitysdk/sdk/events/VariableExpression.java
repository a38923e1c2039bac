/*
 * Builds a variable leaf whose evaluation turns an unknown name into a logged error and a null
 * result rather than an exception. Equality, hashing and text form rest on the name alone. Log
 * text comes from a decoder over a sixteen-entry table whose index and count live in
 * ByteDecoderState, so the decoder runs under that shared lock.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.view.ViewConfiguration;

import com.common.decrypt_string;

/**
 * This class represents a variable within an expression string. The variable is resolved from the
 * evaluation context, or else from a handler the AdEventDispatcher finds for the variable name.
 */
public final class VariableExpression extends Expression {

    private static int counterA = 1;
    private static int counterB;
    private static boolean useChars = true;
    private static int tableOffset = 286;
    /**
     * Decode mode flags: useBytes is tested first, then useChars, and the int codes are used only
     * when both are false.
     */
    private static boolean useBytes = true;
    private static char[] table = {'\u0163', '\u0190', '\u018d', '\u013e', '\u0183', '\u0194', '\u017f', '\u018a',
            '\u0193', '\u0192', '\u0187', '\u018c', '\u0185', '\u0196', '\u018e', '\u0191'};
    private String name;

    public VariableExpression(final String name, final CodedToken codedToken) {
        super(codedToken);
        this.name = KeyCodec.intern(name);
    }

    /**
     * Each mode walks its input from the end, so output char i comes from input n - 1 - i; it
     * looks up the table at that value plus or minus shift and subtracts tableOffset. For example,
     * with three bytes, output 0 is built from byte 2. The looked-up index must lie in 0..15.
     */
    private static String def(final String charSource, final int[] codes, final int shift, final String byteSource) {
        try {
            final byte[] bytes = (byteSource == null) ? null
                    : byteSource.getBytes(decrypt_string.decrypt(new int[]{55022, 167, 189, 161, 195, 214, 214, 219,
                    215, 195, 223}));
            final char[] chars = (charSource == null) ? null : charSource.toCharArray();
            String result;
            synchronized (ByteDecoderState.lock) {
                final char[] alphabet = table;
                final int offset = tableOffset;
                if (useBytes) {
                    final char[] decoded = new char[ByteDecoderState.char_count = bytes.length];
                    ByteDecoderState.char_idx = 0;
                    while (ByteDecoderState.char_idx < ByteDecoderState.char_count) {
                        final int index = ByteDecoderState.char_idx;
                        decoded[index] = (char) (alphabet[bytes[ByteDecoderState.char_count - 1 - index] + shift] - offset);
                        ByteDecoderState.char_idx = index + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    final char[] decoded = new char[ByteDecoderState.char_count = chars.length];
                    ByteDecoderState.char_idx = 0;
                    while (ByteDecoderState.char_idx < ByteDecoderState.char_count) {
                        final int index = ByteDecoderState.char_idx;
                        decoded[index] = (char) (alphabet[chars[ByteDecoderState.char_count - 1 - index] - shift] - offset);
                        ByteDecoderState.char_idx = index + 1;
                    }
                    return new String(decoded);
                }
                final char[] decoded = new char[ByteDecoderState.char_count = codes.length];
                ByteDecoderState.char_idx = 0;
                while (ByteDecoderState.char_idx < ByteDecoderState.char_count) {
                    final int index = ByteDecoderState.char_idx;
                    decoded[index] = (char) (alphabet[codes[ByteDecoderState.char_count - 1 - index] - shift] - offset);
                    ByteDecoderState.char_idx = index + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object object) {
        final int base = counterB;
        final int step = base + 77;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (this == object) {
            return true;
        }
        if (null == object) {
            return false;
        }
        counterA = (base + 119) % 128;
        // Only the exact VariableExpression class matches, and names are compared with
        // String.equals.
        if (VariableExpression.class != object.getClass()) {
            return false;
        }
        final boolean equal = name.equals(((VariableExpression) object).name);
        counterA = (counterB + 33) % 128;
        return equal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        final int step = counterA + 77;
        counterB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (null != name) {
            final int hash = name.hashCode();
            counterB = (counterA + 57) % 128;
            return hash;
        }
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        counterA = (counterB + 123) % 128;
        // The text form is just the name.
        final String result = getName();
        final int step = counterB + 7;
        counterA = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{59036, 248, 245, 234, 245, 248, 249, 188,
                    254, 229, 188, 230, 249, 238, 243}));
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final Result2 evaluate(final EventBus context, final AdEventDispatcher dispatcher) {
        try {
            // Any exception from resolving the name in the context moves on to the handler lookup
            // instead of propagating.
            return new Result2(context.resolve(getName()));
        } catch (Exception resolutionException) {
            final EventHandler handler = dispatcher.findHandler(getName());
            if (null != handler) {
                // A found handler becomes the result value itself.
                final Result2 result = new Result2(handler);
                final int step = counterA + 29;
                counterB = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                return result;
            }
            // The log message is a decoded prefix, this expression's name via toString, and
            // describe(); the session id and the original resolution exception are passed along
            // with it.
            ErrorLogger.logError(dispatcher.buildSessionId(),
                    new StringBuilder()
                            .append(def(null, null, (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                                    decrypt_string.decrypt(new int[]{38902, 114, 122, 117, 125, 102, 102, 115, 116, 121,
                                            120, 115, 114, 123, 122, 125, 124, 113, 127, 126, 113, 112, 115, 114, 116,
                                            117, 116, 116, 119})).intern())
                            .append(this).append(describe()).toString(), resolutionException);
            // The failure ends in a Result2 holding null instead of an exception.
            return new Result2(null);
        }
    }

    public final String getName() {
        final int base = counterA;
        // Returns the stored name; both counter updates derive from the same starting counterA.
        counterB = (base + 115) % 128;
        final String result = name;
        counterB = (base + 85) % 128;
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
