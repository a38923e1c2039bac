/*
 * Formats the last recorded error's frames with Arrays.toString, for example "[A.f(A.java:3),
 * B.g(B.java:9)]", and returns a fixed fallback string when no error is recorded.
 */
package app.security;

import com.common.decrypt_string;

import java.util.Arrays;

// Returns the stack trace of the last recorded error.
public final class StackTraceFetcher extends Handlers.NativeHandler {
    @Override
    public Object handleDefault(int command, long dispatchCode, String key, Object argument) throws Throwable {
        Throwable captured = ErrorHolder.current().lastError();
        if (captured != null) {
            return Arrays.toString(captured.getStackTrace());
        }
        return decrypt_string.decrypt(new int[]{60640});
    }
}
