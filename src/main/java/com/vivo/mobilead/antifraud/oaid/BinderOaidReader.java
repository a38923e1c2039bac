/*
 * Reads an identifier string by binding to a system service and making one raw Binder transaction
 * on it. fetch() starts the bind, and the connection callback hands the service's IBinder to
 * fetch() through a one-slot blocking queue. fetch() then takes the binder, writes an interface
 * token, calls transaction 3 and reads a string reply before unbinding. A failed bind, wait or
 * transaction returns the default value decoded at the start of fetch().
 */
package com.vivo.mobilead.antifraud.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import com.common.decrypt_string;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderOaidReader extends OaidReader {

    private Context context;
    /**
     * Capacity 1 holds the single binder handed over by onServiceConnected; a second put() would
     * block until the first is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public BinderOaidReader(Context context) {
        this.context = context;

    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder binder) {
            try {
                // This put wakes fetch(), which is blocked in take(); an interrupted put is
                // swallowed and no binder arrives.
                getBinderQueue(BinderOaidReader.this).put(binder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };

    /**
     * Static accessor the anonymous connection uses to reach the queue of its outer reader.
     */
    public static LinkedBlockingQueue getBinderQueue(BinderOaidReader reader) {
        return reader.binderQueue;
    }

    @Override
    public final String fetch() {
        Intent intent = new Intent();
        intent.setAction(decrypt_string.decrypt(new int[]{27203, 32, 44, 46, 109, 34, 48, 54, 48, 109, 46, 48, 34, 109, 34, 32, 55, 42, 44, 45, 109, 2, 0, 0, 6, 16, 16, 28, 7, 10, 7}));
        intent.setComponent(new ComponentName(decrypt_string.decrypt(new int[]{64658, 241, 253, 255, 188, 243, 225, 231, 225, 188, 255, 225, 243, 188, 193, 231, 226, 226, 254, 247, 255, 247, 252, 230, 243, 224, 235, 214, 219, 214}), decrypt_string.decrypt(new int[]{64575, 92, 80, 82, 17, 94, 76, 74, 76, 17, 82, 76, 94, 17, 108, 74, 79, 79, 83, 90, 82, 90, 81, 75, 94, 77, 70, 123, 118, 123, 17, 108, 74, 79, 79, 83, 90, 82, 90, 81, 75, 94, 77, 70, 123, 118, 123, 108, 90, 77, 73, 86, 92, 90})));
        // If binding fails, nothing is ever put on the queue, so take() below is reached only on
        // success.
        boolean bindService = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        // Default returned whenever the bind, the wait or the transaction does not produce a
        // reply.
        String result = decrypt_string.decrypt(new int[]{65441});
        if (bindService) {
            IBinder binder;
            Parcel data;
            Parcel reply;
            try {
                // Blocks until onServiceConnected delivers the binder; Android delivers that
                // callback on the main thread, so fetch() must run elsewhere, as fetchWithTimeout
                // does with its worker thread.
                binder = this.binderQueue.take();
                data = Parcel.obtain();
                reply = Parcel.obtain();
            } catch (Exception ignored) {
                return result;
            }
            // The remote side checks this token against its own descriptor before handling the
            // transaction.
            String interfaceToken = decrypt_string.decrypt(new int[]{27, 120, 116, 118, 53, 122, 104, 110, 104, 53, 118, 104, 122, 53, 72, 110, 107, 107, 119, 126, 118, 126, 117, 111, 122, 105, 98, 95, 82, 95, 53, 82, 95, 114, 127, 90, 114, 127, 119, 82, 117, 111, 126, 105, 125, 122, 120, 126});
            try {
                data.writeInterfaceToken(interfaceToken);
                // transaction code 3 answers with the identifier as a string
                binder.transact(3, data, reply, 0);
                // Rethrows any exception the service wrote into the reply; the catch below
                // swallows it and result keeps the default.
                reply.readException();
                result = reply.readString();
                this.context.unbindService(this.connection);
            } catch (Throwable ignored) {
            }
            try {
                // Parcels come from a shared pool and are returned here whether or not the
                // transaction succeeded.
                data.recycle();
                reply.recycle();
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
