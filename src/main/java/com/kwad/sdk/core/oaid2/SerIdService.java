/*
 * Sends three caller-supplied strings to a remote service through a binder and returns the string
 * it replies with. The proxy writes the interface token first and then the arguments in parameter
 * order, pkg, appId, serId, which the receiving side has to read in that same order.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface SerIdService extends IInterface {
  String getSerID(String str, String str2, String str3);

  final class SerIdProxy implements SerIdService {
    private IBinder binder;

    public SerIdProxy(IBinder binder) {
      this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }

    @Override
    public final String getSerID(String pkg, String appId, String serId) {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{33033, 106, 102, 100, 39, 97, 108, 112, 125, 104, 121, 39, 102, 121, 108, 103, 96, 109, 39, 64, 70, 121, 108, 103, 64, 77});
      try {
        parcel.writeInterfaceToken(s);
        parcel.writeString(pkg);
        parcel.writeString(appId);
        parcel.writeString(serId);
        binder.transact(1, parcel, parcel1, 0);
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        // A null result can mean either a failed call or a null string sent back by the service.
        return null;
      } finally {
        parcel.recycle();
        parcel1.recycle();
      }
    }
  }
}
