/*
 * Declares getOAID and a binder proxy for it that sends transaction code 1 with only an interface
 * token and returns the reply's string. Both parcels come from Parcel.obtain and are recycled in
 * the finally block, so they go back to the pool whether the call returns or fails.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface OAIDService extends IInterface {
  String getOAID();

  final class OAIDProxy implements OAIDService {
    private IBinder binder;

    public OAIDProxy(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }

    @Override
    public final String getOAID() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{44806, 101, 105, 107, 40, 100, 115, 104, 40, 106, 111, 100, 40, 75, 117, 103, 79, 98, 79, 104, 114, 99, 116, 96, 103, 101, 99});
      try {
        parcel.writeInterfaceToken(s);
        binder.transact(1, parcel, parcel1, 0);
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        // A failed transaction or a remote exception returns null.
        return null;
      } finally {
        parcel.recycle();
        parcel1.recycle();
      }
    }
  }
}
