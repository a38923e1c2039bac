/*
 * Watches message dispatch on a Looper by installing a tracing Printer as the looper's message
 * logger, with any printer set before it kept as its delegate. A single instance per process is
 * created lazily by getInstance. Later calls ignore their looper argument until release() clears
 * the instance. Listener changes made off the looper's thread are posted to that looper and take
 * effect when it runs them. release() gives the looper back its previous printer and clears the
 * listeners.
 */
package com.qq.e.comm.plugin.diagnostic;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReflectUtil;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * utility: listen to messages dispatched in a {@link Looper}
 */
public class LooperMonitor {
    private static final String TAG = "g";
    /**
     * A copy-on-write set can be iterated while listeners are added or removed, and it stores a
     * repeated listener only once.
     */
    private final Set<LooperListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler;
    private final Looper looper;
    /**
     * Null until installPrinter has run; release() reads it to restore the wrapped printer.
     */
    private TracePrinter printer;
    /**
     * volatile so that the double-checked lock in getInstance sees a fully constructed monitor.
     */
    private static volatile LooperMonitor instance;

    private LooperMonitor(Looper looper) {
        this.looper = looper;
        this.handler = new Handler(looper);
        installPrinter();
    }

    /**
     * Returns the existing instance whatever looper is passed; only the first call after class
     * load or after release() decides which looper is monitored.
     */
    public static LooperMonitor getInstance(Looper looper) {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor(looper);
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the looper's current {@link Printer} in a {@link TracePrinter} and installs it
     * through {@link Looper#setMessageLogging(Printer)}, unless one is already installed.
     */
    private void installPrinter() {
        // Reads one of the looper's fields by reflection and treats its value as the printer
        // currently set, since Looper offers no public getter for its message printer.
        Field painField = ReflectUtil.findFieldWithAccess(looper.getClass(), decrypt_string.decrypt(new int[]{7680, 109, 76, 111, 103, 103, 105, 110, 103}), false);
        Printer origin = null;
        if (painField != null) {
            try {
                painField.setAccessible(true);
                origin = (Printer) painField.get(looper);
                // Returns without reinstalling when this printer, or another instance of the same
                // class, is already the looper's printer, so one tracer is never wrapped inside
                // another.
                if (origin == printer && printer != null) {
                    return;
                }
                if (origin != null && printer != null) {
                    if (origin.getClass().getName().equals(printer.getClass().getName())) {
                        return;
                    }
                }
            } catch (IllegalAccessException | ClassCastException e) {
                // After a reflection failure, origin is still null, so the new printer gets no
                // delegate.
                Logger2.logException(TAG, decrypt_string.decrypt(new int[]{7189, 103, 112, 102, 112, 97, 69, 103, 124, 123, 97, 112, 103, 47, 53, 115, 116, 124, 121, 112, 113}), e);
            }
        }

        if (printer != null) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{7113, 187, 172, 186, 172, 189, 153, 187, 160, 167, 189, 172, 187}));
        }

        // Wraps the previous printer; release() hands it back to the looper through getDelegate().
        printer = new TracePrinter(this, origin);
        looper.setMessageLogging(printer);
    }


    public void release() {
        if (printer != null) {
            looper.setMessageLogging(printer.getDelegate());
        }

        if (Thread.currentThread() != looper.getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listeners.clear();
                }
            });
        } else {
            listeners.clear();
        }
        // Clearing the singleton lets the next getInstance build a new monitor, possibly for a
        // different looper.
        instance = null;
    }

    public void addListener(final LooperListener listener) {
        // Off the looper's thread, the add is posted and takes effect only when the looper
        // processes that message.
        if (Thread.currentThread() != looper.getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listeners.add(listener);
                }
            });
        } else {
            listeners.add(listener);
        }
    }

    /**
     * Returns the live set, not a copy, so callers see later changes.
     */
    public Set<LooperListener> getListeners() {
        return listeners;
    }

    public void removeListener(final LooperListener listener) {
        if (Thread.currentThread() != looper.getThread()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listeners.remove(listener);
                }
            });
        } else {
            listeners.remove(listener);
        }
    }

    public interface LooperListener {
        void onMessageStart();

        void onMessageEnd();
    }
}
