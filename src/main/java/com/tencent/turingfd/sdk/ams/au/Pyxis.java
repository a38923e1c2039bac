/*
 * Computes a hex digest of the running app's first signing signature and sends it, with the
 * package name and a fixed argument, to a remote binder service, returning the string that service
 * replies with. The context is read from AppContextHolder under that class's lock. Hashing is
 * best-effort: with no signature or any digest failure, a null hash is written in its place.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Parcel;

import com.common.decrypt_string;

import java.security.MessageDigest;

public class Pyxis extends Phoenix {

    public static final String DESCRIPTOR = StringTable.get(StringTable.DESCRIPTOR);

    @Override
    public String query(IBinder iBinder) throws Exception {
        final Context context;
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.context;
        }
        String packageName = context.getPackageName();
        Signature[] rawSignatures = PackageSignatures.getSignatures(context, packageName);
        String pkgHash = null;
        if (rawSignatures != null && rawSignatures.length > 0) {
            String algorithm = decrypt_string.decrypt(new int[]{58483, 32, 59, 50, 66});
            try {
                MessageDigest md = MessageDigest.getInstance(algorithm);
                if (md != null) {
                    byte[] digest = md.digest(rawSignatures[0].toByteArray());
                    StringBuilder sb = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 0x100 forces three hex digits and substring(1, 3) keeps the
                        // low two, so byte 0x0a gives "10a" and then "0a", one zero-padded pair
                        // per byte.
                        sb.append(Integer.toHexString(
                                (b & 0xff) | 0x100).substring(1, 3));
                    }
                    pkgHash = sb.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        String argument = StringTable.get(StringTable.QUERY_ARG);
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String queryResult;
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(packageName);
            data.writeString(pkgHash);
            data.writeString(argument);
            // Code 1 with flags 0 is a blocking call; readException rethrows any exception the
            // remote side wrote before the reply string is read.
            iBinder.transact(1, data, reply, 0);
            reply.readException();
            queryResult = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        return queryResult;
    }
}
