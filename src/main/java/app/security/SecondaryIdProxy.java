package app.security;

import android.os.IBinder;

/**
 * Adds no behaviour to IdProxy; it only gives the secondary binder a type of its own.
 */
public class SecondaryIdProxy extends IdProxy {
    public SecondaryIdProxy(IBinder binder) {
        super(binder);
    }
}
