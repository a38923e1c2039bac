/*
 * Proxies two calls to a remote service through one binder: getSupplierId returns a string and
 * isSupported returns a flag. Each builds a request parcel holding only an interface token. Each
 * call obtains its own pair of parcels and recycles them in finally, so the two methods share
 * nothing but the binder.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.common.decrypt_string;

public interface OpenIdService extends IInterface {
  final class OpenIdProxy implements OpenIdService {
    private IBinder binder;

    public OpenIdProxy(IBinder binder) {
      this.binder = binder;
    }

    public final String getSupplierId() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      String s = decrypt_string.decrypt(new int[]{10425, 218, 214, 212, 151, 204, 214, 221, 208, 202, 151, 214, 201, 220, 215, 221, 220, 207, 208, 218, 220, 151, 216, 208, 221, 213, 151, 246, 201, 220, 215, 253, 220, 207, 208, 218, 220, 240, 221, 220, 215, 205, 208, 223, 208, 220, 203, 234, 220, 203, 207, 208, 218, 220});
      try {
        parcel.writeInterfaceToken(s);
        // Both methods here send transaction code 1, each with its own token string.
        binder.transact(1, parcel, parcel1, 0);
        parcel1.readException();
        return parcel1.readString();
      } catch (Exception ex) {
        return null;
      } finally {
        parcel.recycle();
        parcel1.recycle();
      }
    }

    public final boolean isSupported() {
      Parcel parcel = Parcel.obtain();
      Parcel parcel1 = Parcel.obtain();
      boolean flag = false;
      String s = decrypt_string.decrypt(new int[]{20816, 51, 63, 61, 126, 37, 63, 52, 57, 35, 126, 63, 32, 53, 62, 52, 53, 38, 57, 51, 53, 126, 49, 57, 52, 60, 126, 31, 32, 53, 62, 20, 53, 38, 57, 51, 53, 25, 52, 53, 62, 36, 57, 54, 57, 53, 34, 3, 53, 34, 38, 57, 51, 53});
      try {
        parcel.writeInterfaceToken(s);
        binder.transact(1, parcel, parcel1, 0);
        parcel1.readException();
        int i = parcel1.readInt();
        // A reply integer of 0 maps to true; any other value, or an exception before this point,
        // leaves the result false.
        if (i == 0) {
          flag = true;
        }
      } catch (Exception ex) {
      } finally {
        parcel.recycle();
        parcel1.recycle();
      }
      return flag;
    }

    @Override
    public final IBinder asBinder() {
      return this.binder;
    }
  }
}
