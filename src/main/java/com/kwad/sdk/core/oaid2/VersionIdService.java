/*
 * Wraps a binder in a proxy whose getID performs transaction code 1 with just an interface token
 * and returns the reply string, or null on any exception. The request and reply parcels are
 * recycled in finally.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface VersionIdService extends IInterface {
  final class VersionIdProxy implements VersionIdService {
    private IBinder binder;

    public VersionIdProxy(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }

    public final String getID() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{2427, 24, 20, 22, 85, 8, 26, 22, 8, 14, 21, 28, 85, 26, 21, 31, 9, 20, 18, 31, 85, 31, 30, 13, 18, 24, 30, 18, 31, 8, 30, 9, 13, 18, 24, 30, 85, 50, 63, 30, 13, 18, 24, 30, 50, 31, 40, 30, 9, 13, 18, 24, 30});
      try {
        parcel.writeInterfaceToken(s);
        binder.transact(1, parcel, parcel1, 0);
        // readException has to come before readString because the reply begins with an exception
        // header.
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        return null;
      } finally {
        parcel1.recycle();
        parcel.recycle();
      }
    }
  }
}
