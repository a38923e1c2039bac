package app.security;

import android.content.Context;

/**
 * Reads an identifier from a vendor system setting. The vendor part is not in this build, so the value is null.
 */
public class SystemReader {
    private final Context context;

    public SystemReader(Context context) {
        this.context = context;
    }

    /**
     * Always null, so callers must treat null as meaning no identifier was found.
     */
    public String read() {
        return null;
    }
}
