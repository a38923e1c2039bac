/*
 * Provides the caller side of a binder interface exposing an OAID getter and a support flag.
 * asInterface returns the same-process implementation when available, and otherwise an
 * OaidLegacyProxy bound to the IBinder. Each proxy method marshals an empty request carrying only
 * the interface token, sends it under a fixed transaction code, and unmarshals a single string or
 * int.
 */
package com.vivo.mobilead.oaid.simple;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public interface IOaidLegacyService extends IInterface {
    boolean isSupport() throws RemoteException;

    String getOAID() throws RemoteException;

    public static abstract class OaidLegacyStub extends Binder implements IOaidLegacyService {

        public static IOaidLegacyService getDefaultImpl() {
            return OaidLegacyProxy.defaultImpl;
        }

        public static IOaidLegacyService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A null binder yields null. An object that is not an IOaidLegacyService, or a failed
            // lookup, yields a proxy instead.
            IInterface iin = obj.queryLocalInterface(decrypt_string.decrypt(new int[]{50723, 64, 76, 78, 13, 89, 86, 74, 13, 71, 70, 85, 74, 64, 70, 74, 71, 80, 70, 81, 85, 74, 64, 70, 13, 106, 103, 70, 85, 74, 64, 70, 74, 71, 106, 77, 87, 70, 81, 69, 66, 64, 70}));
            if ((iin == null) || !(iin instanceof IOaidLegacyService)) {
                return new OaidLegacyProxy(obj);
            }
            return ((IOaidLegacyService) iin);
        }

        public static class OaidLegacyProxy implements IOaidLegacyService {
            /**
             * Public and static, so any code can install a fallback that all proxies of this type
             * share.
             */
            public static IOaidLegacyService defaultImpl;
            private IBinder remote;

            public OaidLegacyProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public String getOAID() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result;
                try {
                    // Code 1 here selects getOAID, while isSupport uses code 3, matching this
                    // service's numbering rather than declaration order.
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{27446, 85, 89, 91, 24, 76, 67, 95, 24, 82, 83, 64, 95, 85, 83, 95, 82, 69, 83, 68, 64, 95, 85, 83, 24, 127, 114, 83, 64, 95, 85, 83, 95, 82, 127, 88, 66, 83, 68, 80, 87, 85, 83}));
                    // Falls back to defaultImpl only when transact returns false; the parcels are
                    // still recycled by finally.
                    if (!remote.transact(1, _data, _reply, 0) && OaidLegacyStub.getDefaultImpl() != null) {
                        return OaidLegacyStub.getDefaultImpl().getOAID();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isSupport() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decrypt_string.decrypt(new int[]{2705, 242, 254, 252, 191, 235, 228, 248, 191, 245, 244, 231, 248, 242, 244, 248, 245, 226, 244, 227, 231, 248, 242, 244, 191, 216, 213, 244, 231, 248, 242, 244, 248, 245, 216, 255, 229, 244, 227, 247, 240, 242, 244}));
                    if (!remote.transact(3, _data, _reply, 0) && OaidLegacyStub.getDefaultImpl() != null) {
                        return OaidLegacyStub.getDefaultImpl().isSupport();
                    }
                    _reply.readException();
                    // The int in the reply is turned into a boolean: 0 gives false and anything
                    // else gives true.
                    return _reply.readInt() == 0 ? false : true;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
