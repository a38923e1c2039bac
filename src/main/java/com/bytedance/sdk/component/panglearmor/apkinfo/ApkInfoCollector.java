/*
 * Builds a JSON summary of an APK file from its signer certificates, its size, and the names and
 * sizes of entries under several path prefixes. collectInfo drives the work. It first asks
 * readCertificates for certificates from the signing block, then walks each zip entry once,
 * sorting it by path into lists and size totals. putList, classifyNames and buildCertJson then
 * turn those lists into nested JSON objects. Certificates are parsed from archive entries only
 * when the signing block yields none, and most errors are caught instead of being thrown.
 */
package com.bytedance.sdk.component.panglearmor.apkinfo;

import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.apk.signature.block.SigningBlockFinder;
import com.bytedance.sdk.component.panglearmor.apk.signature.verification.scheme.signers.SignerCertificates;
import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInfoCollector {

    /**
     * Builds two parallel lists, one digest string and one subject string per non-null
     * certificate, so index i of both describes the same certificate. putList skips empty lists,
     * so an empty input gives an empty object, and collectInfo then leaves it out.
     */
    private static JSONObject buildCertJson(List<CertInfo> certs) {
        List<String> hashArrays   = new ArrayList<>();
        List<String> subjectDNs   = new ArrayList<>();
        JSONObject json = new JSONObject();
        for (CertInfo cert : certs) {
            if (cert != null) {
                hashArrays.add(digestHex(cert.getEncoded()));
                subjectDNs.add(String.valueOf(cert.getSubject()));
            }
        }
        putList(json, decrypt_string.decrypt(new int[]{10490, 137, 147, 157, 148}), hashArrays, false);
        putList(json, decrypt_string.decrypt(new int[]{46949, 22, 16, 7, 15, 0, 6, 17}), subjectDNs, false);
        return json;
    }

    @DungeonFlag
    private static String digestHex(byte[] data) {
        if (data != null) {
            try {
                byte[] digest = MessageDigest.getInstance(
                        decrypt_string.decrypt(new int[]{26048, 147, 136, 129, 241}))
                        .digest(data);
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // OR-ing 256 forces a three-digit hex string so substring(1, 3) keeps a
                    // leading zero. For example, byte 10 gives 266, then "10a", then "0A", and
                    // byte -1 gives 511, then "1ff", then "FF".
                    hex.append(
                            Integer.toHexString((b & 255) | 256)
                                    .substring(1, 3)
                                    .toUpperCase());
                    hex.append(decrypt_string.decrypt(new int[]{63964, 230}));
                }
                // Drops the final character, which removes the separator appended after the last
                // byte.
                return hex.substring(0, hex.length() - 1);
            } catch (NoSuchAlgorithmException ignored) { }
        }
        return null;
    }

    /**
     * Writes nothing for a null object or a null or empty list, so absent keys mean "no data".
     * With withCount, a second key made from key plus a fixed suffix holds the list size. A
     * JSONException is swallowed, and a count already written stays in place.
     */
    public static void putList(JSONObject json, String key,
            List<String> list, boolean withCount) {
        if (json != null && list != null && !list.isEmpty()) {
            try {
                if (withCount) {
                    json.put(key + decrypt_string.decrypt(new int[]{27980, 31, 37, 54, 41}),
                            list.size());
                }
                json.put(key, JsonArrays.toJson(list));
            } catch (JSONException ignored) { }
        }
    }

    /**
     * Returns null for a null or empty list, and callers check for that. Each element must be
     * non-null, because endsWith is called on it.
     */
    private static JSONObject classifyNames(List<String> names) {
        if (names != null && !names.isEmpty()) {
            JSONObject json = new JSONObject();
            List<String> secondSuffixNames = new ArrayList<>();
            List<String> firstSuffixNames = new ArrayList<>();
            List<String> otherNames = new ArrayList<>();
            for (String name : names) {
                // The first suffix is tested first, so a name ending in both suffixes lands in
                // firstSuffixNames.
                if (name.endsWith(decrypt_string.decrypt(new int[]{3782, 232, 182, 168, 161}))) {
                    String suffix = decrypt_string.decrypt(new int[]{3782, 232, 182, 168, 161});
                    // Since the name ends with the suffix, lastIndexOf finds that trailing copy
                    // and the substring is the name with only the suffix removed.
                    firstSuffixNames.add(name.substring(0, name.lastIndexOf(suffix)));
                } else if (name.endsWith(decrypt_string.decrypt(new int[]{35, 13, 91, 78, 79}))) {
                    secondSuffixNames.add(name.substring(0, name.lastIndexOf(
                            decrypt_string.decrypt(new int[]{35, 13, 91, 78, 79}))));
                } else {
                    otherNames.add(name);
                }
            }
            // withCount is true here, so each group also gets a size key.
            putList(json, decrypt_string.decrypt(new int[]{17024, 248, 237, 236}), secondSuffixNames, true);
            putList(json, decrypt_string.decrypt(new int[]{6161, 97, 127, 118}), firstSuffixNames, true);
            putList(json, decrypt_string.decrypt(new int[]{25953, 14, 21, 9, 4, 19}), otherNames, true);
            return json;
        }
        return null;
    }

    /**
     * A size of -1 means the zip entry did not record its size, so the bytes are counted by
     * reading the stream to its end in 8192-byte chunks. For example, a 20000-byte stream could
     * read 8192, 8192 and 3616, giving 20000. The stream is left open.
     */
    public static long resolveSize(
            long size, InputStream stream) throws IOException {
        if (size != -1) {
            return size;
        }
        byte[] buffer = new byte[8192];
        long total = 0;
        while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
                return total;
            }
            total += read;
        }
    }

    /**
     * Treats the whole file as one region, locates the signing block in it, and appends the signer
     * certificates it holds. Any Throwable is swallowed, so on failure the list is left as it was.
     */
    private static void readCertificates(File apk, List<CertInfo> outCertInfos) {
        try {
            RandomAccessFile rdf = new RandomAccessFile(apk,
                    decrypt_string.decrypt(new int[]{43681, 211}));
            try {
                FileRegion region = FileRegions.slice(rdf, 0L, rdf.length());
                outCertInfos.addAll(SignerCertificates.read(region,
                        SigningBlockFinder.find(region)));
            } finally {
                rdf.close();
            }
        } catch (Throwable ignored) {
        }
    }

    @DungeonFlag
    public static JSONObject collectInfo(File file) {
        ZipFile zipFile;
        JSONObject apkInfo = new JSONObject();
        List<String> arch         = new ArrayList<>();
        List<String> baiduChannel = new ArrayList<>();
        List<String> pangleChannel  = new ArrayList<>();
        List<String> channelTt   = new ArrayList<>();
        List<String> channelTts  = new ArrayList<>();
        List<String> channelXs   = new ArrayList<>();
        List<CertInfo> certInfos  = new ArrayList<>();
        JSONObject archSize      = new JSONObject();
        long payloadSize         = 0L;
        // Runs before the zip walk, so the fallback branch below can tell whether the signing
        // block already supplied certificates.
        readCertificates(file, certInfos);
        try {
            zipFile = new ZipFile(file);
        } catch (Throwable e) {
            zipFile = null;
        }
        // If the file cannot be opened as a zip, only an empty object is returned.
        if (zipFile != null) {
            try {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (true) {
                    if (!entries.hasMoreElements()) break;
                    ZipEntry entry = entries.nextElement();
                    if (entry == null) continue;
                    String namePath = entry.getName();
                    // directories are only skipped when the entry name is empty
                    if (TextUtils.isEmpty(namePath)) {
                        if (entry.isDirectory()) continue;
                    }

                    // split takes a regular expression, and paths is indexed below by fixed
                    // positions.
                    String[] paths    = namePath.split(decrypt_string.decrypt(new int[]{24611, 12}));
                    long     entrySize = entry.getSize();
                    // The branches form an else-if chain, so each entry is counted under the first
                    // prefix it matches only. The length checks stand in for segment checks: when
                    // paths has fewer than three parts, paths[2] throws, and the outer catch ends
                    // the walk before any key is written.
                    if (namePath.startsWith(decrypt_string.decrypt(
                            new int[]{1920, 242, 229, 243, 175, 228, 242, 225, 247, 225, 226, 236, 229, 175}))
                            && namePath.length() > 13) {
                        baiduChannel.add(paths[2]);
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{11363, 17, 6, 16, 76}))
                            && paths.length == 2) {
                        pangleChannel.add(paths[1]);
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{58094, 141, 130, 143, 157, 157, 139, 157}))
                            && namePath.endsWith(decrypt_string.decrypt(new int[]{50129, 255, 181, 180, 169}))) {
                        // Adds this entry's stored or counted size to the running payload total.
                        payloadSize += resolveSize(entrySize, zipFile.getInputStream(entry));
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{65444, 197, 215, 215, 193, 208, 215, 139}))
                            && paths.length >= 2) {
                        arch.add(paths[1]);
                        if (namePath.startsWith(decrypt_string.decrypt(new int[]{1360, 49, 35, 35, 53, 36, 35, 127, 49, 35, 35, 53, 36, 35, 127, 34, 53, 35, 63, 37, 34, 51, 53, 35, 127, 62, 49, 36, 57, 38, 53, 127}))
                                && paths.length >= 6
                                && archSize.length() < 10) {
                            if (!TextUtils.isEmpty(paths[4])) {
                                if (!archSize.has(paths[4])) {
                                    // Sizes are summed per paths[4] value. For example, two
                                    // entries with the same fifth segment and sizes 100 and 250
                                    // give 350 under that key.
                                    archSize.put(paths[4], resolveSize(entrySize, zipFile.getInputStream(entry)));
                                } else {
                                    long sizeStored = archSize.getLong(paths[4]);
                                    archSize.put(paths[4], sizeStored + resolveSize(entrySize, zipFile.getInputStream(entry)));
                                }
                            }
                        }
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{55271, 139, 142, 133, 200, 134, 149, 138, 130, 134, 133, 142, 200}))
                            && namePath.length() > 12) {
                        channelTt.add(paths[2]);
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{42416, 220, 217, 210, 159, 209, 194, 221, 213, 209, 210, 217, 157, 198, 135, 209, 159}))
                            && namePath.length() > 16) {
                        channelTts.add(paths[2]);
                    } else if (namePath.startsWith(decrypt_string.decrypt(new int[]{59320, 212, 209, 218, 151, 217, 202, 213, 142, 140, 149, 206, 128, 217, 151}))
                            && namePath.length() > 14) {
                        channelXs.add(paths[2]);
                    } else if ((namePath.startsWith(decrypt_string.decrypt(new int[]{58839, 154, 146, 131, 150, 250, 158, 153, 145, 248}))
                            && namePath.endsWith(decrypt_string.decrypt(new int[]{53210, 244, 136, 137, 155}))
                            || namePath.endsWith(decrypt_string.decrypt(new int[]{13608, 6, 108, 123, 105}))
                            || namePath.endsWith(decrypt_string.decrypt(new int[]{10141, 179, 216, 222})))
                            && certInfos.isEmpty()) {
                        // read certificates from archive entries only when none came from the signing block
                        try {
                            CertificateFactory factory = CertificateFactory.getInstance(decrypt_string.decrypt(new int[]{3040, 184, 206, 213, 208, 217}));
                            // continue skips to the next entry.
                            if (factory == null) continue;

                            Collection<? extends Certificate> collection = factory.generateCertificates(zipFile.getInputStream(entry));
                            // Only X.509 certificates are kept. Once any are added, certInfos is
                            // no longer empty, so later matching entries are not parsed.
                            for (Certificate ct : collection) {
                                if (ct instanceof X509Certificate) certInfos.add(new CertInfo(String.valueOf(((X509Certificate) ct).getSubjectDN()),
                                        ((X509Certificate) ct).getEncoded()));
                            }
                        } catch (CertificateException ignored) {
                        }
                    }
                }

                // All keys are written only after the walk, so an exception during the walk leaves
                // apkInfo empty.
                apkInfo.put(decrypt_string.decrypt(new int[]{24899, 34, 51, 40, 16, 42, 57, 38}), file.length());
                apkInfo.put(decrypt_string.decrypt(new int[]{4141, 73, 72, 85, 126, 68, 87, 72}), payloadSize);
                // Empty groups are left out throughout this block rather than written as empty
                // objects.
                if (archSize.length() > 0)
                    apkInfo.put(decrypt_string.decrypt(new int[]{33576, 75, 71, 75, 71, 91}), archSize);

                putList(apkInfo, decrypt_string.decrypt(new int[]{34663, 6, 20, 20, 2, 19, 20}), arch, false);
                JSONObject channels = new JSONObject();
                putList(channels, decrypt_string.decrypt(new int[]{9621, 240, 244, 247, 252}), channelTt, false);
                putList(channels, decrypt_string.decrypt(new int[]{36600, 142, 207, 153}), channelTts, false);
                putList(channels, decrypt_string.decrypt(new int[]{58224, 6, 72, 17}), channelXs, false);
                if (channels.length() > 0)
                    apkInfo.put(decrypt_string.decrypt(new int[]{42042, 86, 83, 88}), channels);

                // The first prefix list is split by suffix into three counted groups and stored
                // only when classifyNames found something.
                JSONObject pairThirdLevel = classifyNames(baiduChannel);

                if (pairThirdLevel != null && pairThirdLevel.length() > 0)
                    apkInfo.put(decrypt_string.decrypt(new int[]{58953, 45, 59, 40, 62, 40, 43, 37, 44}), pairThirdLevel);

                pairThirdLevel = classifyNames(pangleChannel);
                if (pairThirdLevel != null && pairThirdLevel.length() > 0)
                    apkInfo.put(decrypt_string.decrypt(new int[]{44010, 152, 143, 153}), pairThirdLevel);

                JSONObject certJson = buildCertJson(certInfos);
                if (certJson.length() > 0)
                    apkInfo.put(decrypt_string.decrypt(new int[]{59719, 52, 46, 32, 41, 14, 41, 33, 40}), certJson);

            } catch (Throwable cursor) { }

            // Closing runs whether or not the collection above threw, since that block catches
            // every Throwable.
            try {
                zipFile.close();
            } catch (IOException ignored) { }
        }
        return apkInfo;
    }
}
