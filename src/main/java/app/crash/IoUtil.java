/*
 * Closes a resource, does nothing for null, and swallows every Throwable that close throws.
 */
package app.crash;

import java.io.Closeable;

public final class IoUtil {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

}
