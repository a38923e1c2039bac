/*
 * Builds a text fingerprint of the host app's own installed package and reports it only when it
 * has changed since the last stored run. buildFingerprint gathers the APK size and modification
 * time, the signing certificate, the package name, version, install and update times, and flags.
 * getFingerprintIfChanged hashes that string and compares the hex digest with one kept in a
 * private file under a file lock. When they differ it overwrites the file and returns the
 * fingerprint; otherwise it returns a fixed value. APP_KEY and ALT_KEY are fixed prefixes joined
 * with Bilberry.tag, a fixed piece and the number 1.
 */
package com.tencent.turingfd.sdk.ams.au;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

public class Sagittarius {

    public static final String APP_KEY = Apple.newBuilder(decrypt_string.decrypt(
            new int[]{55, 90, 71, 83, 84, 104})).append(Bilberry.tag).append(decrypt_string.decrypt(
            new int[]{28471, 104})).append(1).toString();

    public static final String ALT_KEY = Apple.newBuilder(decrypt_string.decrypt(
            new int[]{34020, 137, 148, 128, 135, 187, 150, 187}))
            .append(Bilberry.tag).append(decrypt_string.decrypt(
            new int[]{28471, 104})).append(1).toString();

    /**
     * Returns null when the package name is empty, the package info cannot be read, or the
     * application info or its sourceDir is missing. Size and time fields that cannot be read stay
     * -1.
     */
    public static String buildFingerprint(Context context) {
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // Any lookup failure is swallowed and leads to the null result at the end.
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (Throwable e) {
            }
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null) {
                    String sourceDir = applicationInfo.sourceDir;
                    if (sourceDir != null) {
                        File file = new File(sourceDir);
                        int flags = applicationInfo.flags;
                        long length = -1;
                        try {
                            length = file.length();
                        } catch (Throwable e) {
                        }
                        long lastModified = -1;
                        try {
                            // Converted from milliseconds to whole seconds.
                            lastModified = file.lastModified() / 1000;
                        } catch (Throwable e) {
                        }
                        // Stands in for a missing version name, and for a certificate that cannot
                        // be read.
                        String defaultValue = decrypt_string.decrypt(new int[]{31481});
                        String versionName = packageInfo.versionName != null ? packageInfo.versionName :
                                defaultValue;
                        int versionCode = packageInfo.versionCode;
                        long firstInstallTime = packageInfo.firstInstallTime;
                        long lastUpdateTime = packageInfo.lastUpdateTime;
                        System.currentTimeMillis();
                        String certificate = defaultValue;
                        Signature[] signatures = packageInfo.signatures;
                        if (signatures != null && signatures.length > 0) {
                            // Only the first signature is used.
                            Signature signature = signatures[0];
                            ByteArrayInputStream byteArrayInputStream = null;
                            try {
                                byteArrayInputStream = new ByteArrayInputStream(signature.toByteArray());
                                // Parses the signature bytes as an X.509 certificate and encodes
                                // its DER form with Lacerta; any failure falls back to
                                // defaultValue.
                                certificate = Lacerta.encode(((X509Certificate) CertificateFactory.getInstance(
                                        decrypt_string.decrypt(new int[]{54517, 173, 219, 192, 197, 204}))
                                        .generateCertificate(byteArrayInputStream))
                                        .getEncoded());
                            } catch (Throwable e) {
                                e.printStackTrace();
                                certificate = defaultValue;
                            } finally {
                                Ara.closeQuietly(byteArrayInputStream);
                            }
                        }
                        // When certificate is still empty, the first certificate read from the APK
                        // at sourceDir is used, with null mapped to defaultValue. Failures keep
                        // the current value.
                        if (TextUtils.isEmpty(certificate)) {
                            try {
                                List<String> certificates = Serpens.getJarCertificates(new File(sourceDir));
                                if (certificates.size() > 0) {
                                    String first = certificates.get(0);
                                    certificate = first == null ? defaultValue : first;
                                }
                            } catch (Throwable e) {
                            }
                        }
                        // Fields are joined with one separator in a fixed order. The order has to
                        // stay stable, because the digest of this string is compared across runs.
                        return length + decrypt_string.decrypt(new int[]{7582, 164}) +
                                certificate + decrypt_string.decrypt(new int[]{7582, 164}) +
                                packageName + decrypt_string.decrypt(new int[]{7582, 164}) +
                                versionName + decrypt_string.decrypt(new int[]{7582, 164}) +
                                versionCode + decrypt_string.decrypt(new int[]{7582, 164}) +
                                firstInstallTime + decrypt_string.decrypt(new int[]{7582, 164}) +
                                lastUpdateTime + decrypt_string.decrypt(new int[]{7582, 164}) +
                                flags + decrypt_string.decrypt(new int[]{7582, 164}) +
                                lastModified;
                    }
                }
            }
        }
        return null;
    }

    // Returns the fingerprint only when its digest differs from the one stored in the given file,
    // storing the new digest; otherwise returns the default value.
    public static String getFingerprintIfChanged(Context context, String fileName) {
        // The class lock stops two calls in this process from interleaving the read, compare and
        // write; the file locks below guard the same file across processes.
        synchronized (Sagittarius.class) {
            String fingerprint = buildFingerprint(context);
            if (fingerprint == null) {
                // A missing fingerprint returns the same fixed value as the unchanged case.
                return decrypt_string.decrypt(new int[]{23329});
            }
            MessageDigest messageDigest;
            byte[] digestBytes = null;
            byte[] bytes = fingerprint.getBytes();
            try {
                messageDigest = MessageDigest.getInstance(decrypt_string.decrypt(
                        new int[]{35094, 91, 82, 35}));
                messageDigest.update(bytes);
                digestBytes = messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
            }
            String digest = Chestnut.toHex(digestBytes);
            String storedDigest = null;
            File dir = context.getDir(decrypt_string.decrypt(
                    new int[]{62677, 161, 160, 167, 188, 187, 178, 179, 177}), 0);
            // Without a directory, storedDigest stays null, nothing is written, and the unchanged
            // value is returned.
            File file = dir == null ? null : new File(dir, fileName);
            FileLock fileLock;
            RandomAccessFile randomAccessFile;
            FileChannel channel;
            if (file != null) {
                if (file.exists()) {
                    // A non-file at that path is deleted and storedDigest gets a fixed marker, so
                    // the new digest is written whenever it differs from that marker.
                    if (!file.isFile()) {
                        IoUtils.delete(file);
                        storedDigest = decrypt_string.decrypt(new int[]{53542});
                    } else {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        String readMode = decrypt_string.decrypt(new int[]{57221, 247, 242});
                        randomAccessFile = null;
                        fileLock = null;
                        channel = null;
                        try {
                            randomAccessFile = new RandomAccessFile(file, readMode);
                            channel = randomAccessFile.getChannel();
                            fileLock = channel.lock();
                            // Reads the stored digest in 32-byte chunks and accumulates them until
                            // read returns 0 or -1.
                            ByteBuffer allocate = ByteBuffer.allocate(32);
                            while (true) {
                                int read = channel.read(allocate);
                                if (read <= 0) {
                                    break;
                                }
                                byteArrayOutputStream.write(allocate.array(), 0, read);
                            }
                            storedDigest = byteArrayOutputStream.toString();
                        } catch (Throwable e) {
                            // A failed read leaves storedDigest null, so this run writes nothing
                            // and reports no change.
                            storedDigest = null;
                        } finally {
                            if (!(fileLock == null || !fileLock.isValid())) {
                                try {
                                    fileLock.release();
                                } catch (IOException e) {
                                }
                            }
                            Ara.closeQuietly(channel);
                            Ara.closeQuietly(randomAccessFile);
                            Ara.closeQuietly(byteArrayOutputStream);
                        }
                    }
                } else {
                    // A missing file gets the same marker, so the first run normally stores the
                    // digest and returns the fingerprint.
                    storedDigest = decrypt_string.decrypt(new int[]{53542});
                }
            }
            // Writing only happens when the stored digest is known and differs from the new one.
            if (storedDigest != null && !TextUtils.equals(storedDigest, digest)) {
                File dir2 = context.getDir(decrypt_string.decrypt(new int[]{8255, 75, 74, 77, 86, 81, 88, 89, 91}), 0);
                File file2 = dir2 == null ? null : new File(dir2, fileName);
                if (file2 != null) {
                    String writeMode = decrypt_string.decrypt(new int[]{50460, 110, 107});
                    randomAccessFile = null;
                    fileLock = null;
                    channel = null;
                    try {
                        randomAccessFile = new RandomAccessFile(file2, writeMode);
                        channel = randomAccessFile.getChannel();
                        fileLock = channel.lock();
                        byte[] digestData = digest.getBytes();
                        ByteBuffer allocate2 = ByteBuffer.allocate(digestData.length);
                        allocate2.put(digestData);
                        ((Buffer) allocate2).flip();
                        // Loops because a single channel write may not drain the whole buffer.
                        while (allocate2.hasRemaining()) {
                            channel.write(allocate2);
                        }
                        // Truncation removes leftover bytes from longer old content; a 40-byte
                        // file holding a new 32-byte digest loses its last 8 bytes.
                        channel.truncate((long) digestData.length);
                    } catch (Throwable e) {
                    } finally {
                        if (!(fileLock == null || !fileLock.isValid())) {
                            try {
                                fileLock.release();
                            } catch (IOException e) {
                            }
                        }
                        Ara.closeQuietly(channel);
                        Ara.closeQuietly(randomAccessFile);
                    }
                }
                // The fingerprint is returned even if the write above failed.
                return fingerprint;
            }
        }
        // Reached when the digest matched, or when the stored value could not be read.
        return decrypt_string.decrypt(new int[]{23329});
    }
}
