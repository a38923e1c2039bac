/*
 * Wraps a remote binder in a proxy whose getID call sends transaction code 3 carrying only an
 * interface token and returns the string in the reply. The call obtains a request and a reply
 * parcel, checks the reply for a remote exception before reading it, and recycles both parcels
 * whether it returns or fails.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface IdBinderService extends IInterface {
  final class IdBinderProxy implements IdBinderService {
    private final IBinder binder;

    public IdBinderProxy(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }

    public final String getID() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{9600, 227, 239, 237, 174, 225, 243, 245, 243, 174, 237, 243, 225, 174, 211, 245, 240, 240, 236, 229, 237, 229, 238, 244, 225, 242, 249, 196, 201, 196, 174, 201, 196, 233, 228, 193, 233, 228, 236, 201, 238, 244, 229, 242, 230, 225, 227, 229});
      try {
        parcel.writeInterfaceToken(s);
        binder.transact(3, parcel, parcel1, 0);
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        // Any failure, including a remote exception rethrown by readException, yields null instead
        // of propagating.
        return null;
      } finally {
        parcel.recycle();
        parcel1.recycle();
      }
    }
  }
}
