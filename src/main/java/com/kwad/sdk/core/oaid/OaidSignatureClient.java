/*
 * Obtains an id from a bound service that is given the caller's package name and a hex digest of
 * its signing certificate. getOAID binds by component and action, waits up to two seconds for the
 * binder the connection callback queues, calls getSerID through SerIdService.SerIdProxy and
 * unbinds; getSignatureHash computes the digest on demand and answers null on any problem.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.SerIdService;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidSignatureClient {
    /**
     * One-element queue carrying the binder from onServiceConnected to the waiting getOAID call.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Waits if the slot is still full; on interrupt this binder is dropped.
                binderQueue.put(iBinder);
            } catch (InterruptedException e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidSignatureClient(Context context) {
        this.mContext = context;
    }

    /**
     * Hex digest of the first signing certificate only, or null when the package info, its
     * signatures or the digest algorithm is unavailable.
     */
    private String getSignatureHash() {
        try {
            // GET_SIGNATURES is required for packageInfo.signatures to be
            // filled.
            PackageInfo packageInfo = this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo == null) {
                return null;
            }
            Signature[] signatureArr = packageInfo.signatures;
            if (signatureArr == null || signatureArr.length <= 0) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{56850, 65, 90, 83, 35}));
            StringBuilder sb = new StringBuilder();
            for (byte b : instance.digest(signatureArr[0].toByteArray())) {
                // OR-ing in 256 forces three hex digits so each byte keeps a leading zero: 0x0A
                // gives 10a, then 0a; -1 masks to 0xFF, gives 1ff, then ff.
                sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public final String getOAID() {
        String oaid = decrypt_string.decrypt(new int[]{9762});
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(decrypt_string.decrypt(new int[]{28762, 57, 53, 55, 116, 50, 63, 35, 46, 59, 42, 116, 53, 42, 63, 52, 51, 62}), decrypt_string.decrypt(new int[]{29500, 95, 83, 81, 18, 84, 89, 69, 72, 93, 76, 18, 83, 76, 89, 82, 85, 88, 18, 117, 88, 89, 82, 72, 85, 90, 69, 111, 89, 78, 74, 85, 95, 89})));
            intent.setAction(decrypt_string.decrypt(new int[]{58793, 200, 202, 221, 192, 198, 199, 135, 202, 198, 196, 135, 193, 204, 208, 221, 200, 217, 135, 198, 217, 204, 199, 192, 205, 135, 230, 249, 236, 231, 246, 224, 237, 246, 250, 236, 251, 255, 224, 234, 236}));
            boolean bindService = this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
            new StringBuilder(decrypt_string.decrypt(new int[]{6607, 168, 170, 187, 128, 142, 134, 139, 239, 166, 188, 141, 166, 161, 242})).append(bindService);
            // When bindService returned false no binding exists, so returning here also skips
            // unbindService.
            if (!bindService) {
                return oaid;
            }
            try {
                // Waits at most 2 s for the main-thread callback to supply the binder, so
                // call this off the main thread.
                IBinder binder = this.binderQueue.poll(2, TimeUnit.SECONDS);
                if (binder == null) {
                    return oaid;
                }
                SerIdService serIdService = new SerIdService.SerIdProxy(binder);
                // A null from getSignatureHash is passed on unchanged; the third argument is a
                // fixed string.
                oaid = serIdService.getSerID(this.mContext.getPackageName(), getSignatureHash(), decrypt_string.decrypt(new int[]{36308, 155, 129, 157, 144}));
                new StringBuilder(decrypt_string.decrypt(new int[]{50286, 9, 11, 26, 33, 47, 39, 42, 78, 1, 15, 7, 10})).append(oaid);
            } catch (Exception e) {
            } finally {
                // Also runs on the timeout return, releasing the binding on every exit after a
                // successful bind.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        return oaid;
    }
}
