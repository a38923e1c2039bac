package app.security;

import android.os.IBinder;

/**
 * Adds no behaviour to IdProxy; it only gives the primary binder a type of its own.
 */
public class PrimaryIdProxy extends IdProxy {
    public PrimaryIdProxy(IBinder binder) {
        super(binder);
    }
}
