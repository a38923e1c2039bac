/*
 * Declares getOaid and a binder proxy for it that writes an interface token, issues transaction
 * code 1 with no arguments and returns the string in the reply. The reply is checked with
 * readException before it is read, so an exception on the remote side is thrown locally and then
 * caught.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface OaidService extends IInterface {
  String getOaid();

  final class OaidProxy implements OaidService {
    private IBinder binder;

    public OaidProxy(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }

    @Override
    public final String getOaid() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{50609, 210, 222, 220, 159, 203, 196, 216, 159, 213, 212, 199, 216, 210, 212, 216, 213, 194, 212, 195, 199, 216, 210, 212, 159, 248, 245, 212, 199, 216, 210, 212, 216, 213, 248, 223, 197, 212, 195, 215, 208, 210, 212});
      try {
        parcel.writeInterfaceToken(s);
        binder.transact(1, parcel, parcel1, 0);
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        // Null stands for any failure, whether thrown locally or reported by the service.
        return null;
      } finally {
        parcel1.recycle();
        parcel.recycle();
      }
    }
  }
}
