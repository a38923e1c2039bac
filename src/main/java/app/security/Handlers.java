package app.security;

public final class Handlers {
    private Handlers() {
    }

    // A handler called by command code; the key names what it works on and the argument carries its value.
    public abstract static class NativeHandler {
        /**
         * Declared to throw Throwable, so callers must catch Throwable, not only Exception.
         */
        public abstract Object handleDefault(int command, long dispatchCode, String key, Object argument) throws Throwable;
    }
}
