/*
 * Gathers signing and build facts about the host app from the static context in AppContextHolder,
 * and returns zeros, nulls or fixed default strings when that context is null. getApkInfo is the
 * main entry point. It fills a map with the APK path and with the hash of the first certificate
 * parsed straight from the APK file by ApkCertificateParser. On API 28 and later it also adds the
 * hashes of the signers that PackageManager reports, so the two sources sit side by side.
 * ReflectUtil reads signature bytes and package data, and all map keys and member names come from
 * int arrays run through decrypt_string.decrypt and then StringDecoder.decodeString.
 */
package com.vivo.mobilead.antifraud.cellinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.antifraud.cellinfo.apk.ApkCertificateParser;
import com.vivo.mobilead.antifraud.util.ReflectUtil;
import com.vivo.mobilead.antifraud.util.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.RandomAccessFile;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppSignatureInfo {
    /**
     * Map keys shared by getApkInfo, addApkHash and addSignatureHashes, resolved once when the
     * class loads. Every error path writes to errorKey, so a later put replaces an earlier message
     * for the same map.
     */
    private static final String errorKey = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{30197,204,148,205,194,205,147}));
    private static final String hashKey = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{60808,177,237,176,238,177,188,233,235,177,190,177,176,177,185,234,191,177,237,176,235,177,191,234,235,177,184,177,234,177,233}));
    private static final String pathKey = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{21745,200,148,201,151,200,197,144,151,200,148,201,147,200,198}));
    private static final String signaturesKey = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{35649,121,34,120,119,120,121,120,112,120,119,120,112,120,121,35,119,120,112,120,120,120,113}));

    /**
     * Returns the target SDK level from the app's ApplicationInfo, or 0 when no context has been
     * set yet.
     */
    public static int getTargetSdkVersion() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return 0;
        }
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Reads the raw certificate bytes from the given signature object through reflection, parses
     * them with CertificateFactory and returns the subject distinguished name as text. A null
     * argument, a failed field read or a parse failure all yield the same emptyVal string.
     */
    public static String getCertificateSubject(Object signature) {
        String emptyVal = decrypt_string.decrypt(new int[]{12133});
        if (signature == null) {
            return emptyVal;
        }

        byte[] certRaw;
        try {
            String bytesMember = decrypt_string.decrypt(new int[]{653,181,239,180,189,239,233,181,187,181,239,180,236,239,232,181,233,181,233,180,232,181,187});
            certRaw = (byte[]) ReflectUtil.getFieldValue(signature, decodeString(bytesMember));
        } catch (Exception e) {
            return emptyVal;
        }

        try {
            String certType = decrypt_string.decrypt(new int[]{32454,158,232,243,246,255});
            X509Certificate c = (X509Certificate)CertificateFactory.getInstance(certType).generateCertificate(new ByteArrayInputStream(certRaw));
            return c.getSubjectDN().toString();
        } catch (Exception e) {
            return emptyVal;
        }
    }

    /**
     * Runs only on API 28 (P) and later, where PackageInfo.signingInfo exists; on older releases
     * nothing is added. Each current APK signer adds its Signature.hashCode to a list stored under
     * signaturesKey. Only NameNotFoundException is caught here, and it leaves the map without that
     * entry.
     */
    private static void addSignatureHashes(Map<String, Object> info) {
        Context context = AppContextHolder.context;
        if (context == null) {
            return;
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                int flags = PackageManager.GET_SIGNING_CERTIFICATES;
                String pkgGetPackageInfo = context.getPackageName();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgGetPackageInfo, flags);
                SigningInfo signingInfo = packageInfo.signingInfo;
                Signature[] appSignatures = signingInfo.getApkContentsSigners();
                List<Object> getsList = new ArrayList<>();

                for (Signature g : appSignatures) {
                    getsList.add(g.hashCode());
                }

                info.put(signaturesKey, getsList);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Performs the same steps as the APK branch of getApkInfo, but on a path given by the caller.
     * It records the path, flags a path that is not under the expected prefix joined with the
     * package name, and then hashes the first certificate parsed from the file.
     */
    private static void addApkHash(Map<String, Object> info, String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            String emptyPathMessage = decrypt_string.decrypt(new int[]{20473,192,156,193,159,192,205,152,159,192,156,193,155,192,206,157,159,192,207,193,154,157,159,192,200,193,152,192,202,192,202});
            info.put(errorKey, decodeString(emptyPathMessage));
        } else {
            info.put(pathKey, apkPath);
            String pathPrefix = decrypt_string.decrypt(new int[]{48756,16,68,77,22,77,17,76,22,77,17,16,68,77,17,76,18,76,18,16,68});
            String packageName = getPackageName();
            // The prefix check only records a message and processing carries on. If parsing then
            // throws, that exception's message replaces this one under errorKey.
            if (!apkPath.startsWith(decodeString(pathPrefix) + packageName)) {
                String mismatchMessage = decrypt_string.decrypt(new int[]{59415,46,114,47,113,46,35,118,113,46,114,47,117,46,32,115,113,46,33,47,116,115,113,46,38,46,39,47,117,115,113,47,116,47,117,46,114,47,115,47,117,115,113,47,47,46,33,47,117,46,32,115,113,115,47,115,39,46,117,46,114,47,117,46,114,115,39,46,114,47,113,47,113,115,39});
                String mismatchSuffix = decrypt_string.decrypt(new int[]{41796,99});
                info.put(errorKey, decodeString(mismatchMessage) + getPackageName() + mismatchSuffix);
            }

            RandomAccessFile raf = null;

            try {
                String mode = decrypt_string.decrypt(new int[]{14975,13});
                raf = new RandomAccessFile(apkPath, mode);
                // parse reads certificates starting from the offset that findEocdOffset returns,
                // and [0][0] takes the first certificate of the first entry. An empty result
                // throws ArrayIndexOutOfBoundsException, which the Throwable handler records like
                // any other failure.
                byte[] encoded = ApkCertificateParser.parse(raf, ApkCertificateParser.findEocdOffset(raf)).certificates[0][0].getEncoded();
                Signature signature = new Signature(encoded);
                // Wrapping the bytes in Signature makes the stored value the same kind of hashCode
                // that addSignatureHashes collects, so the file-derived and installed values can
                // be compared.
                info.put(hashKey, signature.hashCode());
            } catch (Throwable e) {
                info.put(errorKey, e.getMessage());
            } finally {
                // raf stays null if the constructor threw, which is why the close is guarded.
                // Errors while closing are swallowed so they cannot overwrite the stored result.
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (Exception ignored) {
                    }
                }

            }
        }
    }

    /**
     * Calls a PackageManager method through reflection with the package name and GET_SIGNATURES,
     * then reads a member of the returned object as an array. A missing context, any throw, a null
     * result or an empty array all give null.
     */
    private static Object[] getPackageSignatures(String packageName) {
        Context context = AppContextHolder.context;
        if (context == null) {
            return null;
        }

        PackageManager pm;
        try {
            pm = context.getPackageManager();
        } catch (Throwable unused) {
            return null;
        }

        Object packageInfo;
        String methodName = decrypt_string.decrypt(new int[]{353,88,89,88,0,89,3,0,7,88,4,88,2,88,85,88,4,88,89,88,0,3,87,88,80,88,88,88,81});
        try {
            // The method is invoked reflectively with the signature (String, int).
            packageInfo = ReflectUtil.invokeMethod(pm, decodeString(methodName), new Class[]{String.class, Integer.TYPE}, new Object[]{packageName, PackageManager.GET_SIGNATURES});
            // A null return from the reflective call counts as failure, the same as a thrown
            // exception.
            if (packageInfo == null) {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }

        try {
            String fieldName = decrypt_string.decrypt(new int[]{63183,247,172,246,249,246,247,246,254,246,170,247,173,247,174,247,171,246,174,247,172});
            Object[] signatures = (Object[]) ReflectUtil.getMemberValue(packageInfo, decodeString(fieldName));
            // An empty array is turned into null, so an empty result and a failed lookup look the
            // same to callers.
            return signatures != null && signatures.length > 0 ? signatures : null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads a member of the context through ReflectUtil.getFieldValue. An exception returns
     * defaultValue, but a member that is itself null is returned as null.
     */
    public static String getPackageName() {
        Context context = AppContextHolder.context;
        String defaultValue = decrypt_string.decrypt(new int[]{25442});
        if (context == null) {
            return defaultValue;
        }

        String pkg;
        try {
            String methodName = decrypt_string.decrypt(new int[]{38092,245,244,245,173,244,174,173,170,245,169,245,175,245,248,245,169,245,244,245,173,174,253,245,169,245,254,245,173});
            pkg = (String)ReflectUtil.getFieldValue(context, decodeString(methodName));
            return pkg;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Returns element 0 of the array that getPackageSignatures gives for this app's own package,
     * or null when the context, the lookup or the array is missing.
     */
    public static Object getFirstSignature() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return null;
        }
        Object[] signatures = getPackageSignatures(context.getPackageName());
        if (signatures != null && signatures.length > 0) {
            return signatures[0];
        }
        return null;
    }

    /**
     * Looks up this app's PackageInfo with flags 0, using the package name from getPackageName. An
     * exception or a null versionName leaves the default string as the result.
     */
    public static String getVersionName() {
        Context context = AppContextHolder.context;
        String result = decrypt_string.decrypt(new int[]{29751});
        if (context == null) {
            return result;
        }

        try {
            String version = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version != null) {
                result = version;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Reads a byte field from the given object and passes those bytes into an instance made by a
     * static factory of a class named at run time. It reads back a byte array and renders it as
     * lowercase hex. A null argument or any failure gives defaultValue.
     */
    private static String signatureToHex(Object majorPubKey) {
        String defaultValue = decrypt_string.decrypt(new int[]{62609});
        if (majorPubKey == null) {
            return defaultValue;
        } else {
            try {
                StringBuilder hex = new StringBuilder();
                String bytesMember = decrypt_string.decrypt(new int[]{49352,240,170,241,248,170,172,240,254,240,170,241,169,170,173,240,172,240,172,241,173,240,254});
                Object buff = ReflectUtil.getFieldValue(majorPubKey, decodeString(bytesMember));
                String className = decrypt_string.decrypt(new int[]{35837,196,200,196,152,197,196,196,152,153,204,197,158,196,156,196,158,197,156,197,153,196,203,197,159,197,203,153,204,159,207,196,156,197,158,197,158,196,152,196,197,196,156,159,159,196,203,196,197,196,156,197,158,197,159});
                String decodedClassName = decodeString(className);
                String factoryMethod = decrypt_string.decrypt(new int[]{37508,189,188,189,229,188,230,230,178,189,181,188,231,188,230,189,225,189,181,189,231,189,229});
                String factoryArgument = decrypt_string.decrypt(new int[]{29918,188,236,188,188,189,191});
                // creates an instance through a static factory of the named class
                Object instance = ReflectUtil.invokeMethod(decodedClassName, decodeString(factoryMethod), new Class[]{String.class}, new String[]{decodeString(factoryArgument)});
                String noArgMethod = decrypt_string.decrypt(new int[]{12236,244,168,245,173,244,175,245,173,244,174});
                ReflectUtil.getFieldValue(instance, decodeString(noArgMethod));
                String inputMethod = decrypt_string.decrypt(new int[]{5248,184,225,184,230,185,226,185,229,184,226,185,225});
                ReflectUtil.invokeMethod(instance, decodeString(inputMethod), new Class[]{byte[].class}, new Object[]{buff});
                String resultMethod = decrypt_string.decrypt(new int[]{18250,115,40,115,124,115,114,115,43,114,41,114,40});
                byte[] bytes = (byte[]) ReflectUtil.getFieldValue(instance, decodeString(resultMethod));

                for (byte b : bytes) {
                    // Masking undoes sign extension, so byte -1 becomes 255 and prints as "ff"
                    // instead of a negative value.
                    int v = b & 255;
                    String s = Integer.toHexString(v);
                    // Values 0 to 15 give a single hex digit, for example byte 10 gives "a", so
                    // the padding string goes in front of them to keep each byte at a fixed width.
                    if (s.length() == 1) {
                        String padding = decrypt_string.decrypt(new int[]{40231,23});
                        hex.append(padding);
                    }

                    hex.append(s);
                }

                return hex.toString();
            } catch (Throwable e) {
                return defaultValue;
            }
        }
    }

    /**
     * Every member name and message is passed through this helper before use. Values passed on
     * directly, such as emptyVal, mode and the suffixes, skip it.
     */
    private static String decodeString(String s) {
        return StringDecoder.decodeString(s);
    }

    /**
     * Builds a fresh map on each call. With no context it returns just an error entry. Otherwise
     * it records the APK source path, hashes the first certificate parsed from that file, and then
     * adds the installed signer hashes.
     */
    public static Map<String, Object> getApkInfo() {
        Map<String, Object> info = new HashMap<>();
        Context context = AppContextHolder.context;
        if (context == null) {
            String noContextMessage = decrypt_string.decrypt(new int[]{55353,0,90,1,91,1,14,93,95,0,15,1,90,93,95,0,8,1,88,0,10,0,10});
            info.put(errorKey, decodeString(noContextMessage));
            return info;
        }

        ApplicationInfo app = context.getApplicationInfo();
        String sourceDir = app.sourceDir;
        // An empty sourceDir stores only an error. The file is not opened, but the signer hashes
        // are still added below.
        if (TextUtils.isEmpty(sourceDir)) {
            String emptyPathMessage = decrypt_string.decrypt(new int[]{5913,32,124,33,127,32,45,120,127,32,124,33,123,32,46,125,127,32,47,33,122,125,127,32,40,33,120,32,42,32,42});
            info.put(errorKey, decodeString(emptyPathMessage));
        } else {
            info.put(pathKey, sourceDir);
            String pathPrefix = decrypt_string.decrypt(new int[]{28272,20,64,73,18,73,21,72,18,73,21,20,64,73,21,72,22,72,22,20,64});
            String packageName = getPackageName();
            // A mismatch against the prefix plus package name only notes an error, and parsing
            // still runs afterwards. A later parse exception would replace this message under
            // errorKey.
            if (!sourceDir.startsWith(decodeString(pathPrefix) + packageName)) {
                String mismatchMessage = decrypt_string.decrypt(new int[]{39127,238,178,239,177,238,227,182,177,238,178,239,181,238,224,179,177,238,225,239,180,179,177,238,230,238,231,239,181,179,177,239,180,239,181,238,178,239,179,239,181,179,177,239,239,238,225,239,181,238,224,179,177,179,239,179,231,238,181,238,178,239,181,238,178,179,231,238,178,239,177,239,177,179,231});
                String mismatchSuffix = decrypt_string.decrypt(new int[]{41711,200});
                info.put(errorKey, decodeString(mismatchMessage) + getPackageName() + mismatchSuffix);
            }

            RandomAccessFile raf = null;

            try {
                String mode = decrypt_string.decrypt(new int[]{64634,8});
                raf = new RandomAccessFile(sourceDir, mode);
                byte[] encoded = ApkCertificateParser.parse(raf, ApkCertificateParser.findEocdOffset(raf)).certificates[0][0].getEncoded();
                Signature signature = new Signature(encoded);
                info.put(hashKey, signature.hashCode());
            } catch (Throwable e) {
                // getMessage can return null, and HashMap accepts that, so errorKey may then map
                // to null.
                info.put(errorKey, e.getMessage());
            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (Exception ignored) {
                    }
                }

            }
        }

        // Runs whether or not the APK parse succeeded, so callers get the file hash and the
        // installed signer hashes together whenever each one is available.
        addSignatureHashes(info);
        return info;
    }

    /**
     * Returns 1 when the debuggable bit is set in ApplicationInfo.flags, for example flags 3 & 2 =
     * 2 gives 1, and returns 0 when it is clear or when there is no context.
     */
    public static int isDebuggable() {
        Context context = AppContextHolder.context;
        if (context == null) {
            return 0;
        }
        // ApplicationInfo.FLAG_DEBUGGABLE
        return (context.getApplicationInfo().flags & 2) > 0 ? 1 : 0;
    }

    /**
     * Private fields with no accessors in this class. The ints start at 0 and the references start
     * as null.
     */
    public static final class Info {
        private Map<String, Object> extras;
        private int flags = 0;
        private List<String> names;
        private String label;
        private int count = 0;
    }
}
