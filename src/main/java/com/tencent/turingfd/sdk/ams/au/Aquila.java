/*
 * A Binder stub that handles three transaction codes. Code 1 only checks the caller's interface
 * token and replies with no exception; code 2 reads a status int and an optional Bundle and hands
 * one string to the Perseus object waiting on resultRef; 1598968902, Binder's interface-query
 * code, replies with the descriptor. Every other code goes to Binder's default handling. Code 2
 * casts this to Perseus, so only Perseus subclasses can serve it.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.common.decrypt_string;

public abstract class Aquila extends Binder implements IInterface {

    /**
     * Registering this object with its descriptor lets queryLocalInterface in the same process
     * return it directly.
     */
    public Aquila() {
        String descriptor = decrypt_string.decrypt(new int[]{
                33891, 0, 12, 14, 77, 11, 10, 11, 12, 13, 12, 17, 77, 0, 15, 12, 22, 7, 16, 6, 17, 21, 10, 0, 6, 77, 12, 2, 10, 7, 77, 42, 44, 34, 42, 39, 32, 2, 15, 15, 33, 2, 0, 8
        });
        this.attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        boolean isSuccess;
        if (code == 1) {
            String descriptor = decrypt_string.decrypt(new int[]{
                    1779, 144, 156, 158, 221, 155, 154, 155, 156, 157, 156, 129, 221, 144, 159, 156, 134, 151, 128, 150, 129, 133, 154, 144, 150, 221, 156, 146, 154, 151, 221, 186, 188, 178, 186, 183, 176, 146, 159, 159, 177, 146, 144, 152
            });

            // enforceInterface throws if the caller's token is not this descriptor, so a
            // mismatched client never reaches the reply.
            data.enforceInterface(descriptor);
            reply.writeNoException();
            isSuccess = true;
            return isSuccess;
        } else if (code == 2) {
            String descriptor = decrypt_string.decrypt(new int[]{
                    50888, 171, 167, 165, 230, 160, 161, 160, 167, 166, 167, 186, 230, 171, 164, 167, 189, 172, 187, 173, 186, 190, 161, 171, 173, 230, 167, 169, 161, 172, 230, 129, 135, 137, 129, 140, 139, 169, 164, 164, 138, 169, 171, 163
            });

            data.enforceInterface(descriptor);
            int status = data.readInt();
            Bundle bundle = null;
            // A nonzero int flag means a parceled Bundle follows; zero means none was sent and
            // bundle stays null.
            if (data.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(data);
            }

            Perseus persi = (Perseus) this;
            // Once done is set, later results are dropped, so only the first delivery reaches
            // resultRef.
            if (!persi.done) {
                String didProfile;
                // A nonzero status or a missing bundle stores a fixed fallback string instead of
                // reading a bundle key.
                if (status == 0 && bundle != null) {
                    String key = decrypt_string.decrypt(new int[]{
                            51816, 7, 9, 55, 1, 12, 55, 14, 4, 9, 15
                    });

                    didProfile = bundle.getString(key);
                } else {
                    didProfile = decrypt_string.decrypt(new int[]{
                            13193
                    });
                }

                // notifyAll needs the monitor of resultRef, and setting the value inside the same
                // lock means a woken waiter always sees it.
                synchronized (persi.resultRef) {
                    persi.resultRef.set(didProfile);
                    persi.resultRef.notifyAll();
                }
            }

            reply.writeNoException();
            isSuccess = true;
            return isSuccess;
        } else {
            try {
                // A RemoteException from the default handler is reported as an unhandled
                // transaction by returning false.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
            } catch (RemoteException e) {
                return false;
            }

            String descriptor = decrypt_string.decrypt(new int[]{
                    42248, 107, 103, 101, 38, 96, 97, 96, 103, 102, 103, 122, 38, 107, 100, 103, 125, 108, 123, 109, 122, 126, 97, 107, 109, 38, 103, 105, 97, 108, 38, 65, 71, 73, 65, 76, 75, 105, 100, 100, 74, 105, 107, 99
            });

            reply.writeString(descriptor);
            isSuccess = true;
            return isSuccess;
        }
    }
}
