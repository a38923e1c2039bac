/*
 * Binds to an external service, waits for its binder and makes one synchronous IPC call that
 * returns an identifier string. fetch builds an explicit intent carrying this app's package name,
 * calls bindService, then blocks on a one-slot queue until the connection callback deposits the
 * binder. It writes an interface token, transacts code 3, checks the reply for a remote exception
 * and reads a string. If binding is refused or any step throws, a fixed fallback string is
 * returned instead.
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

public final class OaidServiceClient extends OaidReader {
  /**
   * Capacity one: holds a single binder handed from the connection callback thread to the thread
   * waiting inside fetch.
   */
  private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
  private final Context context;
  /**
   * Created in the constructor; the same instance is passed to bindService and unbindService,
   * since unbinding needs the object that was bound.
   */
  private ServiceConnection connection;

  public OaidServiceClient(Context context) {
    this.connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName name1, IBinder service) {
        try {
          // put blocks while the queue still holds a binder that fetch has not taken.
          binderQueue.put(service);
        } catch (InterruptedException e) {
          // interrupted while handing over the binder; ignored
        }
      }

      @Override
      public final void onServiceDisconnected(ComponentName name) {}
    };

    this.context = context;
  }


  @Override
  public final String fetch() {
    String packageName;
    // Setting both a class name and an action makes this an explicit intent, which bindService
    // requires on recent Android versions.
    Intent intent = new Intent();
    intent.setClassName(decrypt_string.decrypt(new int[]{
            0xBC19,
            122,
            118,
            116,
            55,
            116,
            125,
            112,
            125,
            55,
            116,
            106,
            120
    }), decrypt_string.decrypt(new int[]{
            0x94A1,
            194,
            206,
            204,
            143,
            204,
            197,
            200,
            197,
            143,
            204,
            210,
            192,
            143,
            210,
            196,
            211,
            215,
            200,
            194,
            196,
            143,
            236,
            210,
            192,
            232,
            197,
            242,
            196,
            211,
            215,
            200,
            194,
            196
    }));
    intent.setAction(decrypt_string.decrypt(new int[]{
            0xD6C9,
            170,
            166,
            164,
            231,
            171,
            188,
            167,
            231,
            164,
            186,
            168,
            231,
            168,
            170,
            189,
            160,
            166,
            167,
            231,
            171,
            160,
            167,
            173,
            189,
            166,
            231,
            186,
            172,
            187,
            191,
            160,
            170,
            172
    }));
    // The caller's package name goes into the intent as an extra under a fixed key.
    packageName = context.getPackageName();
    intent.putExtra(decrypt_string.decrypt(new int[]{
            0x189C,
            255,
            243,
            241,
            178,
            254,
            233,
            242,
            178,
            241,
            239,
            253,
            178,
            236,
            253,
            238,
            253,
            241,
            178,
            236,
            247,
            251,
            242,
            253,
            241,
            249
    }),
            packageName);


    // BIND_AUTO_CREATE starts the service if it is not running; a false return means nothing could
    // be bound, and the fallback is returned without waiting.
    if (this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      try {
        // take blocks with no timeout until onServiceConnected delivers the binder, and those
        // callbacks arrive on the main thread, so fetch must not run on it.
        IBinder binder = binderQueue.take();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String oaid;
        try {
          // The interface token is written first, ahead of any arguments, as the Binder convention
          // for interface calls.
          data.writeInterfaceToken(decrypt_string.decrypt(new int[]{
                  0x53D4,
                  183,
                  187,
                  185,
                  250,
                  182,
                  161,
                  186,
                  250,
                  184,
                  189,
                  182,
                  250,
                  153,
                  167,
                  181,
                  157,
                  176,
                  157,
                  186,
                  160,
                  177,
                  166,
                  178,
                  181,
                  183,
                  177
          }));

          // Code 3 selects the remote method, and flag 0 makes the call synchronous, so reply is
          // filled when transact returns.
          binder.transact(3, data, reply, 0);
          // Rethrows any exception the service wrote into the reply, sending control to the catch
          // below.
          reply.readException();

          oaid = reply.readString();
        } catch (Throwable t) {
          // the service is unbound when the call fails
          data.recycle();
          reply.recycle();
          // Unbinding happens on this path and after a successful read.
          context.unbindService(connection);
          // This is the same fallback string that the end of fetch returns, given back after
          // cleanup.
          return decrypt_string.decrypt(new int[]{51381});
        }

        // The success path releases the parcels and unbinds in the same order as the failure path,
        // then returns the string read, which may be null.
        data.recycle();
        reply.recycle();
        context.unbindService(connection);
        return oaid;

      } catch (Exception e) {
        // falls through to the default value
      }
    }

    // Reached when bindService returns false or when take is interrupted.
    return decrypt_string.decrypt(new int[]{51381});
  }
}
