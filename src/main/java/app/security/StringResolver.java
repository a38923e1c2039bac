package app.security;

/**
 * Resolves the probe strings; for command 16777217 the value is stored as is and returned unchanged.
 */
public final class StringResolver {
    private StringResolver() {
    }

    public static Object resolve(int command, int flags, long dispatchCode, String value, byte[] extra) {
        // Only value is used; command, flags, dispatchCode and extra have no effect on the result.
        return value;
    }
}
