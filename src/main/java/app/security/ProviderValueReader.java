package app.security;

import android.content.Context;

/**
 * Reads an identifier from the vendor id content provider. The vendor part is not in this build, so the value is null.
 */
public class ProviderValueReader {
    private final Context context;

    public ProviderValueReader(Context context) {
        this.context = context;
    }

    /**
     * Always null, so callers must treat null as meaning no identifier was found.
     */
    public String read() {
        return null;
    }
}
