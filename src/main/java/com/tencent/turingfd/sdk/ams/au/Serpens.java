/*
 * Reads signing certificates either from an installed package through PackageManager or from an
 * archive file's fixed entry, encoding each certificate's bytes with Lacerta.encode.
 * getPackageSignature returns a default string and getJarCertificates an empty list when a later
 * step fails. getJarCertificates hands the entry to getEntryCertificates, which drains its stream
 * before asking for certificates.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class Serpens {

    public static String getPackageSignature(Context context, String packageName) {
        // Returned unchanged whenever any step below throws, since the catch is empty.
        String result = decrypt_string.decrypt(new int[]{10669});
        InputStream is = null;
        try {
            PackageManager manager =
                    context.getPackageManager();
            ApplicationInfo ai = manager.
                    getApplicationInfo(packageName, 0);
            // The name is turned into its UID and the first package on that UID is queried, so
            // under a shared UID the certificate may belong to another package.
            String[] packages = manager.
                    getPackagesForUid(ai.uid);
            PackageInfo packageInfo =
                    manager.getPackageInfo(packages[0],
                            PackageManager.GET_SIGNATURES);
            // Only the first signature is used; its bytes are parsed by a CertificateFactory whose
            // type name comes from decrypt_string.
            Signature sig = packageInfo.signatures[0];
            is = new ByteArrayInputStream(sig.toByteArray());
            String algorithm =
                    decrypt_string.decrypt(new int[]{46651, 99, 21, 14,
                            11, 2});
            CertificateFactory cf = CertificateFactory.getInstance(algorithm);
            X509Certificate cert = (X509Certificate) cf.generateCertificate(is);
            // result changes only if parsing succeeded; getEncoded gives the certificate's
            // standard encoded form.
            result = Lacerta.encode(cert.getEncoded());
        } catch (Throwable e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable e) {
            }
        }

        return result;
    }

    public static List<String> getJarCertificates(File packageFile) throws IOException {
        ArrayList<String> encodedCertificates = new ArrayList<String>();
        // Opening the file is outside the try, so an unreadable archive throws IOException to the
        // caller, while later failures give an empty or partial list.
        JarFile jarFile = new JarFile(packageFile);
        final String entryName = decrypt_string
                .decrypt(new int[]{51161, 152, 183, 189, 171, 182, 176,
                        189, 148, 184, 183, 176, 191, 188, 170, 173, 247, 161, 180,
                        181});
        try {
            final JarEntry entry = jarFile.getJarEntry(entryName);
            final byte[] readBuffer = new byte[8192];
            final Certificate[] documentCerts =
                    getEntryCertificates(jarFile, entry, readBuffer);
            // Null when the entry carries no certificates or reading failed, leaving the list
            // empty.
            if (documentCerts != null) {
                for (Certificate aDocument : documentCerts) {
                    encodedCertificates.add(Lacerta.encode(aDocument.getEncoded()));
                }
            }
        } catch (Exception e) {
        } finally {
            jarFile.close();
        }
        return encodedCertificates;
    }

    // The entry must be read fully before its certificates are available
    public static Certificate[] getEntryCertificates(
            JarFile jarFile, JarEntry entry, byte[] readBuffer) {
        InputStream initialStream = null;
        try {
            initialStream = jarFile.getInputStream(entry);
            while (true) {
                // The bytes read are discarded; the buffer is reused only to advance the stream to
                // its end.
                int read = initialStream.read(readBuffer, 0, readBuffer.length);
                if (read == -1) {
                    break;
                }
            }
            if (entry == null) {
                return null;
            }
            // The same JarEntry instance that was read must be queried, as its certificates are
            // filled in by that read.
            return entry.getCertificates();
        } catch (IOException e) {
            return null;
        } finally {
            // Closing is done even after an early return, and a failure to close is ignored.
            if (initialStream != null) {
                try {
                    initialStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
