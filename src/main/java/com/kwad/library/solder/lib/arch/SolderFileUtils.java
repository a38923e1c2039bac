/*
 * Provides two file helpers for plugin loading: one moves a file for the current ABI out of an
 * unpacked directory, and one extracts selected entries from a zip archive. The two methods share
 * no state. Each builds its paths from its arguments and ArchUtils.getAbiName() alone. Both signal
 * failure by throwing IOException. moveFileIfExists also returns null when there is nothing to
 * move.
 */
package com.kwad.library.solder.lib.arch;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.kwad.library.solder.lib.PluginLogger;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stateless holder of static helpers. Nothing is cached between calls.
 */
public final class SolderFileUtils {

    /**
     * Looks for name under a fixed subdirectory of sourceDir, then the current ABI name, and renames
     * it to targetDir/name. Returns the moved File. Returns null when the ABI name is empty or no such
     * file exists. A rename that fails throws instead of returning null.
     */
    public static File moveFileIfExists(File sourceDir, String name, File targetDir) throws IOException {
        // An empty or null ABI name skips the whole lookup, and moved stays null.
        String abiName = ArchUtils.getAbiName();
        File moved = null;
        if (!TextUtils.isEmpty(abiName)) {
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{22406, 210, 244, 255, 166, 239, 232, 245, 242, 231, 234, 234, 166, 245, 233, 202, 239, 228, 170, 166, 245, 243, 246, 246, 233, 244, 242, 227, 226, 166, 231, 228, 239, 166, 187, 166}));
            sb.append(abiName);
            StringBuilder sb2 = new StringBuilder(decrypt_string.decrypt(new int[]{1801, 101, 96, 107}));
            sb2.append(File.separator);
            sb2.append(abiName);
            sb2.append(File.separator);
            sb2.append(name);
            // The source resolves to sourceDir/<fixed dir>/<abi>/<name>. For an ABI A and name
            // libx.so, that is sourceDir/<fixed dir>/A/libx.so, and the target would be
            // targetDir/libx.so.
            File source = new File(sourceDir, sb2.toString());
            if (source.exists()) {
                moved = new File(targetDir, name);
                // File.renameTo reports failure by returning false rather than by throwing.
                // Turning that into an IOException separates a failed move from the null returned
                // for a missing file.
                if (source.renameTo(moved)) {
                    StringBuilder sb3 = new StringBuilder(decrypt_string.decrypt(new int[]{54483, 129, 182, 189, 178, 190, 182, 243, 160, 188, 159, 186, 177, 255, 243, 181, 161, 188, 190, 243, 238, 243}));
                    sb3.append(source.getAbsolutePath());
                    sb3.append(decrypt_string.decrypt(new int[]{13890, 110, 98, 54, 45, 98, 127, 98}));
                    sb3.append(moved.getAbsolutePath());
                } else {
                    throw new IOException(decrypt_string.decrypt(new int[]{24282, 136, 191, 180, 187, 183, 191, 250, 169, 181, 150, 179, 184, 250, 188, 187, 179, 182, 244}));
                }
            }
        }
        // Reached with moved still null only when the ABI name was empty or the source file did
        // not exist.
        if (moved == null) {
            StringBuilder sb4 = new StringBuilder(decrypt_string.decrypt(new int[]{42305, 2, 32, 47, 97, 47, 46, 53, 97, 40, 47, 50, 53, 32, 45, 45, 97}));
            sb4.append(name);
            sb4.append(decrypt_string.decrypt(new int[]{17117, 241, 253, 147, 146, 130, 144, 156, 137, 158, 149, 148, 147, 154, 130, 156, 159, 148, 142}));
        }
        return moved;
    }

    /**
     * Extracts only entries that pass the name filter below into targetDir, keeping their relative
     * paths. Returns the bare file names written, not their paths, so equal names in different
     * subdirectories count once. A missing archive throws at once; any other I/O failure is logged
     * and rethrown with the original as cause.
     */
    public static Set<String> unzipEntries(File archive, File targetDir) throws IOException {
        // This check sits outside the try, so a null or missing archive is thrown directly and is
        // neither logged nor wrapped.
        if (archive == null || !archive.exists()) {
            throw new IOException(decrypt_string.decrypt(new int[]{29690, 187, 138, 145, 218, 156, 147, 150, 159, 218, 148, 149, 142, 218, 156, 149, 143, 148, 158, 212}));
        }
        // Holds bare file names, so two entries a/x.so and b/x.so add a single "x.so".
        HashSet extractedNames = new HashSet(4);
        // The target directory must exist before any entry path under it is built.
        FileUtils2.ensureDir(targetDir);
        StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{22147, 224, 236, 243, 250, 163, 240, 236, 163, 229, 234, 239, 230, 163, 247, 236, 163}));
        sb.append(targetDir.getAbsolutePath());
        sb.append(decrypt_string.decrypt(new int[]{42944, 236, 224, 161, 176, 171, 224, 253, 224}));
        sb.append(archive.getName());
        Closeable inputStream = null;
        OutputStream outputStream = null;
        ZipFile zipFile = null;
        try {
            // Opened inside the try so the finally block closes it on success and on failure
            // alike.
            zipFile = new ZipFile(archive);
            Enumeration entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                String name = zipEntry.getName();
                // Only entries that pass both tests are processed. The name must not contain a
                // fixed substring, and it must start with a fixed prefix followed by the platform
                // separator. All other entries are skipped silently.
                if (name != null && !name.contains(decrypt_string.decrypt(new int[]{53842, 124, 124, 125})) && name.startsWith(decrypt_string.decrypt(new int[]{8536, 52, 49, 58}) + File.separator)) {
                    // Directory entries are created but never added to the returned set.
                    if (zipEntry.isDirectory()) {
                        File dir = new File(targetDir, name);
                        StringBuilder sb2 = new StringBuilder(decrypt_string.decrypt(new int[]{14746, 249, 232, 255, 251, 238, 255, 186, 254, 243, 232, 186}));
                        sb2.append(dir.getAbsolutePath());
                        FileUtils2.ensureDir(dir);
                    } else {
                        File target = new File(targetDir, name);
                        StringBuilder sb3 = new StringBuilder(decrypt_string.decrypt(new int[]{64576, 53, 46, 58, 41, 48, 96, 51, 47, 12, 41, 34, 96, 38, 41, 44, 37, 96}));
                        sb3.append(target.getAbsolutePath());
                        // Prepares the file before a stream is opened on it.
                        FileUtils2.prepareFile(target);
                        byte[] buffer = new byte[4096];
                        // outputStream is reassigned to the outermost wrapper, so a copy that
                        // throws mid-entry still has its streams closed in finally.
                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                        outputStream = fileOutputStream;
                        FileDescriptor fd = fileOutputStream.getFD();
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        outputStream = bufferedOutputStream;
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                        inputStream = bufferedInputStream;
                        // Copies in 4096-byte chunks. A 10000-byte entry reads 4096, 4096, then
                        // 1808 bytes, and the next read returns -1 and ends the loop.
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            bufferedOutputStream.write(buffer, 0, read);
                        }
                        // Flush moves the buffered bytes into the file descriptor first. sync()
                        // then forces them to storage before the stream is closed.
                        bufferedOutputStream.flush();
                        fd.sync();
                        // Closed per entry so descriptors do not pile up across entries. The
                        // finally block closes the last pair again, and closeQuietly tolerates
                        // that.
                        IoUtils.closeQuietly(inputStream);
                        IoUtils.closeQuietly(outputStream);
                        // A file is recorded only after its bytes are written and synced.
                        extractedNames.add(target.getName());
                    }
                }
            }
            return extractedNames;
        } catch (IOException e) {
            PluginLogger.error(decrypt_string.decrypt(new int[]{52625, 225, 253, 228, 246, 248, 255, 191, 226, 254}), e);
            throw new IOException(decrypt_string.decrypt(new int[]{57676, 25, 34, 54, 37, 60, 108, 63, 35, 0, 37, 46, 63, 108, 42, 45, 37, 32, 118}) + e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
            IoUtils.closeQuietly(zipFile);
        }
    }
}
