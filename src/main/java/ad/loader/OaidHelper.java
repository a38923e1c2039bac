/*
 * Reads an advertising identifier from another app's service over raw Binder calls. fetchOaid
 * checks that the provider package is installed and binds with an IdServiceConnection. It then
 * blocks until onServiceConnected hands over the binder, asks IdServiceProxy for the id, and
 * unbinds. It must run off the main thread, because service connection callbacks arrive on the
 * main thread and the wait could never end there.
 */
package ad.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

import java.util.concurrent.LinkedBlockingQueue;

public class OaidHelper {
    public static String fetchOaid(Context c) throws Exception {
        // On the main thread it returns a fixed message string at once instead of blocking on the
        // binder.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            //主线程中执行
            return decrypt_string.decrypt(new int[]{21864,43,9,6,6,7,28,72,11,9,4,4,72,1,6,72,28,0,13,72,5,9,1,6,72,28,0,26,13,9,12,68,72,49,7,29,72,5,29,27,28,72,11,9,4,4,72,1,6,72,28,0,13,72,7,28,0,13,26,72,28,0,26,13,9,12});
        }
        PackageManager pm = c.getPackageManager();
        // getPackageInfo throws NameNotFoundException when the package is not installed, which
        // leaves the method before any binding is attempted.
        pm.getPackageInfo(decrypt_string.decrypt(new int[]{17799,228,232,234,169,230,233,227,245,232,238,227,169,241,226,233,227,238,233,224}), 0); // throws PackageManager.NameNotFoundException
        IdServiceConnection conn = new IdServiceConnection();
        Intent i = new Intent(decrypt_string.decrypt(new int[]{35108,71,75,73,10,67,75,75,67,72,65,10,69,74,64,86,75,77,64,10,67,73,87,10,69,64,87,10,77,64,65,74,80,77,66,77,65,86,10,87,65,86,82,77,71,65,10,119,112,101,118,112}));
        i.setPackage(decrypt_string.decrypt(new int[]{13718,245,249,251,184,241,249,249,241,250,243,184,247,248,242,228,249,255,242,184,241,251,229}));
        // When bindService returns false, no connection callback will come, so the method skips
        // the wait and returns the short fallback string below.
        if (c.bindService(i, conn, Context.BIND_AUTO_CREATE)) {
            try {
                // takeBinder blocks until onServiceConnected supplies the binder; an interrupt
                // makes it throw InterruptedException out of fetchOaid.
                IdServiceProxy proxy = new IdServiceProxy(conn.takeBinder());
                return proxy.getOaid();
            } finally {
                // Unbinding in finally releases the connection whether the call returns the id or
                // throws a RemoteException.
                c.unbindService(conn);
            }
        }
        return decrypt_string.decrypt(new int[]{38422});
    }

    /**
     * Hands the service binder from the main-thread connection callback to the thread that waits
     * in fetchOaid. Each instance can be waited on only once.
     */
    public static final class IdServiceConnection implements ServiceConnection {
        public boolean bound;
        private final LinkedBlockingQueue<IBinder> binderQueue;

        private IdServiceConnection() {
            bound = false;
            // A capacity of one holds the single binder that a connection delivers.
            binderQueue = new LinkedBlockingQueue<IBinder>(1);
        }

        /**
         * Setting bound before the take makes a second call throw IllegalStateException instead of
         * waiting for a binder that will not come again.
         */
        public IBinder takeBinder() throws InterruptedException {
            if (bound) throw new IllegalStateException();
            bound = true;
            return binderQueue.take();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If the put is interrupted, the binder is dropped and the waiting thread stays
                // blocked.
                this.binderQueue.put(service);
            } catch (InterruptedException ignored) {
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    public static final class IdServiceProxy
            implements IInterface {

        private IBinder remote;

        public IdServiceProxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return this.remote;
        }

        /**
         * Writes the interface token and sends transaction code 1 with flags 0, a normal call that
         * waits for the reply. readException rethrows an exception that the remote side wrote, and
         * only then is the id read from the reply.
         */
        public String getOaid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String desc = decrypt_string.decrypt(new int[]{48756,23,27,25,90,19,27,27,19,24,17,90,21,26,16,6,27,29,16,90,19,25,7,90,21,16,7,90,29,16,17,26,0,29,18,29,17,6,90,29,26,0,17,6,26,21,24,90,61,53,16,2,17,6,0,29,7,29,26,19,61,16,39,17,6,2,29,23,17});

            try {
                data.writeInterfaceToken(desc);
                // transact to service
                this.remote.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                // Both parcels come from the shared pool and are returned to it even when the
                // transaction throws.
                reply.recycle();
                data.recycle();
            }
        }

        /**
         * Sends transaction code 2 with the flag encoded as 1 or 0, and reads back a nonzero int
         * as true.
         */
        public boolean setAdTrackingLimited(boolean limit) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean result;
            String descriptor = decrypt_string.decrypt(new int[]{33171,240,252,254,189,244,252,252,244,255,246,189,242,253,247,225,252,250,247,189,244,254,224,189,242,247,224,189,250,247,246,253,231,250,245,250,246,225,189,250,253,231,246,225,253,242,255,189,218,210,247,229,246,225,231,250,224,250,253,244,218,247,192,246,225,229,250,240,246});
            try {
                data.writeInterfaceToken(descriptor);
                data.writeInt(limit ? 1 : 0);
                this.remote.transact(2, data, reply, 0);
                reply.readException();
                // readException runs first, so a remote exception is thrown before the int is
                // read, and the parcels are still recycled in finally.
                result = reply.readInt() != 0;
            } finally {
                reply.recycle();
                data.recycle();
            }
            return result;
        }

    }
}
