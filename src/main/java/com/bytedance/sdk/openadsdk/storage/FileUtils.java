/*
 * Small file helpers: emptying a directory, zipping a directory's top-level files, writing a
 * string to a file and copying a file into a stream. Each helper logs I/O failures instead of
 * throwing and closes the streams it opens through closeQuietly. zipDirectory writes each entry
 * through copyFileToStream.
 */
package com.bytedance.sdk.openadsdk.storage;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {

    /**
     * Recurses through deleteFile, so nested subdirectories are emptied but remain as empty
     * directories.
     */
    private static void deleteChildren(File fileOrDirectory) {
        File[] list = fileOrDirectory.listFiles();
        if (list != null) {
            for (File child : list) {
                deleteFile(child);
            }
        }
    }

    /**
     * A null stream is ignored, and close failures are logged instead of rethrown.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null)
                stream.close();
        } catch (IOException e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{47616, 70, 105, 108, 101, 85, 116, 105, 108, 115}), e);
        }
    }

    /**
     * The zip is created in dir's parent. The File is returned even when dir is missing or writing
     * failed.
     */
    public static File zipDirectory(File dir, String zippedFilename) {
        File zippedFile = null;
        ZipOutputStream out = null;
        try {
            zippedFile = new File(dir.getParentFile(), zippedFilename);
            if (dir.exists() && dir.isDirectory()) {
                out = new ZipOutputStream(new FileOutputStream(zippedFile));
                for (File file : dir.listFiles()) {
                    // Entries are named by file name only, so the archive is flat and subdirectory
                    // contents are not walked.
                    out.putNextEntry(new ZipEntry(file.getName()));
                    copyFileToStream(out, file);
                    out.closeEntry();
                }
                out.flush();
            }
        } catch (IOException e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{1563, 93, 114, 119, 126, 78, 111, 114, 119, 104}), e);
        } finally {
            closeQuietly(out);
        }
        return zippedFile;
    }

    public static void writeString(String string, File dest) {
        String TAG = decrypt_string.decrypt(new int[]{47687, 1, 46, 43, 34, 18, 51, 46, 43, 52});
        BufferedWriter writer = null;

        try {
            // FileWriter opened without the append flag truncates an existing file.
            writer = new BufferedWriter(new FileWriter(dest));
            writer.write(string);
        } catch (FileNotFoundException e) {
            LogUtils.log(TAG, e);
        } catch (IOException e) {
            LogUtils.log(TAG, e);
        } finally {
            closeQuietly(writer);
        }
    }

    /**
     * outputStream is left open for the caller, which lets zipDirectory write several entries into
     * one stream.
     */
    public static void copyFileToStream(OutputStream outputStream, File file) {
        final String TAG = decrypt_string.decrypt(new int[]{13121, 7, 40, 45, 36, 20, 53, 40, 45, 50});
        FileInputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            // Uses a 1 MiB buffer, and each read writes exactly the count returned, so the last
            // partial chunk is not padded.
            byte[] buffer = new byte[1024 * 1024];
            int count;

            while ((count = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
        } catch (FileNotFoundException e) {
            LogUtils.log(TAG, e);
        } catch (IOException e) {
            LogUtils.log(TAG, e);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * 删除一个文件；若为目录，则递归删除其中所有文件，目录本身保留
     */
    public static void deleteFile(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            deleteChildren(fileOrDirectory);
        } else {
            fileOrDirectory.delete();
        }
    }
}
