package app.security;

// Holds the last error recorded for the handlers; null while none is recorded.
public final class ErrorHolder {
    private static final ErrorHolder INSTANCE = new ErrorHolder();
    /**
     * Volatile, so a reader on any thread sees the most recent value written.
     */
    private volatile Throwable lastError;

    private ErrorHolder() {
    }

    public static ErrorHolder current() {
        return INSTANCE;
    }

    public Throwable lastError() {
        return lastError;
    }
}
