package app.security;

import android.content.Context;

/**
 * Reads an identifier from the vendor id class through reflection. The vendor part is not in this build, so the value is null.
 */
public class ReflectContextReader {
    private final Context context;

    public ReflectContextReader(Context context) {
        this.context = context;
    }

    /**
     * Always null, so callers must treat null as meaning no identifier was found.
     */
    public String read() {
        return null;
    }
}
