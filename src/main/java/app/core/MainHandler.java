/*
 * Handler bound to the main looper by default, with a static test for whether the current thread's
 * looper is the main looper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    public MainHandler() {
        this(Looper.getMainLooper());
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public static boolean isOnMainThread() {
		return Looper.getMainLooper() == Looper.myLooper();
	}
}
