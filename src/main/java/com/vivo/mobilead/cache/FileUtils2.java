/*
 * Extracts a zip stream into a directory, deletes files and directory trees either directly or
 * through ThreadUtil, and copies a stream into a file. unzip and writeFile both use createFile.
 * createFile calls mkdirs to build missing parent directories one level at a time, from the top
 * down. unzip logs any caught exception and returns false. Its finally block closes the last
 * entry's output stream and the zip stream, while the caller's input stream is not closed here.
 */
package com.vivo.mobilead.cache;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.thread.ThreadUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils2 {

    /**
     * Each target path is built by string joining: the output directory's absolute path, then a
     * fixed suffix, then the entry name. Entries are written in stream order, and true comes only
     * after getNextEntry returns null.
     */
    public static boolean unzip(final String output, final InputStream input) {
        InputStream inputstream2;
        ZipInputStream zipinputstream = null;
        File outputDir = new File(output);
        FileOutputStream fileoutputstream = null;
        try {
            if (!outputDir.exists()) {
                mkdirs(outputDir);
            }
            String outputpath = outputDir.getAbsolutePath() + decrypt_string.decrypt(new int[]{9674, 229});
            // The ZipInputStream constructor that takes a Charset exists only from API level 24
            // (N), so older devices use the one-argument constructor and its default decoding of
            // entry names.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                inputstream2 = input;
                zipinputstream = new ZipInputStream(inputstream2);
            } else {
                inputstream2 = input;
                Charset charset = Charset.forName(decrypt_string.decrypt(new int[]{36324, 131, 134, 143}));
                zipinputstream = new ZipInputStream(inputstream2, charset);
            }
            ZipEntry zipentry;
            byte buffer[];
            int count;
            entries:
            while ((zipentry = zipinputstream.getNextEntry()) != null) {
                File entryFile = new File(outputpath + zipentry.getName());
                String name = zipentry.getName();
                String marker = decrypt_string.decrypt(new int[]{54920, 166, 166});
                // An entry whose name contains the fixed marker stops extraction at once with
                // false, and files already written stay on disk.
                if (name.contains(marker)) {
                    return false;
                }
                if (zipentry.isDirectory()) {
                    mkdirs(entryFile);

                } else {
                    try {
                        // The old file is removed first because createNewFile does nothing for an
                        // existing path. A failed delete is ignored, since FileOutputStream then
                        // overwrites the file anyway.
                        if (entryFile.exists()) {
                            entryFile.delete();
                        }
                    } catch (Exception e) {

                    }
                    createFile(entryFile);
                    fileoutputstream = new FileOutputStream(entryFile);

                    // Only the first 4096 of the 20480 bytes are ever filled, because each read
                    // asks for at most 4 * 1024.
                    buffer = new byte[4 * 5 * 1024];
                    while (true) {
                        count = zipinputstream.read(buffer, 0, 4 * 1024);
                        // A zero-byte read is retried once, and only a second zero in a row is
                        // treated as a stall.
                        if (count == 0) {
                            count = zipinputstream.read(buffer, 0, 4 * 1024);

                        }
                        // A count of -1 marks the end of the current entry, so the file is closed
                        // and the outer loop moves on to the next entry.
                        if (count < 0) {
                            closeQuietly(fileoutputstream);
                            continue entries;
                        } else if (count == 0) {
                            // After two zero reads, the break reaches the IOException below, so
                            // the catch block logs it and the method returns false.
                            closeQuietly(fileoutputstream);
                            break;
                        }
                        fileoutputstream.write(buffer, 0, count);
                    }
                    throw new IOException(decrypt_string.decrypt(new int[]{48466, 49, 51, 60, 117, 38, 114, 32, 55, 51, 54, 114, 37, 58, 55, 60, 114, 39, 60, 40, 59, 34, 114, 59, 60, 34, 39, 38, 33, 38, 32, 55, 51, 63}));

                }
            }
            return true;
        } catch (Exception e) {
            String tag = decrypt_string.decrypt(new int[]{33447, 209, 206, 209, 200, 230, 195, 248, 225, 206, 203, 194, 242, 211, 206, 203, 212});
            Logger2.error(tag, e.getMessage());
        } finally {
            if (fileoutputstream != null)//close all sources
            {
                try {
                    // Flush errors are ignored because the read loop may already have closed this
                    // stream.
                    fileoutputstream.flush();
                } catch (Exception e) {
                }
                closeQuietly(fileoutputstream);
            }
            if (zipinputstream != null) {
                closeQuietly(zipinputstream);
            }

        }
        return false;
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory. If listFiles returns null, the children are skipped and the directory's own
     * delete can fail without notice.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        }
    }

    /**
     * Returns true when nothing is missing (the stack stays empty) or when every missing level was
     * created.
     */
    private static boolean mkdirs(File file) {
        try {
            boolean flag = true;
            Stack stack = new Stack();
            File current = file;
            // Collects the current ancestors, deepest first, so that popping creates them from the
            // top down.
            while (current != null && !current.exists()) {
                // For /a/b/c where only /a exists, c is pushed and then b, so b is popped and
                // created before c.
                stack.push(current);
                current = current.getParentFile();
            }
            while (stack.size() > 0) {
                File dir = (File) stack.pop();
                if (!(flag && dir.mkdir())) {
                    // After one mkdir fails, the && short-circuits, so no deeper directory is
                    // attempted and false is returned.
                    flag = false;
                }
            }
            return flag;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Swallows every Throwable, including Errors, unlike IoUtils.closeQuietly, which rethrows
     * runtime exceptions.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                // ignore
            }
        }
    }

    /**
     * Copies the stream into the file at path, creating the file and its parents. Any I/O error
     * gives false; the stream is left open for the caller.
     */
    public static boolean writeFile(String path, InputStream input) {
        FileOutputStream output = null;
        try {
            File file = new File(path);
            createFile(file);
            output = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1. On an IOException, the partly
            // written file is left in place and only the output stream is closed.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(output);
        }
    }

    /**
     * A null or empty path is ignored. Holding the class lock makes overlapping deletions run one
     * at a time, and any Throwable is logged instead of escaping the task.
     */
    public static void deleteAsync(final String path) {
        ThreadUtil.execute(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    if (!TextUtils.isEmpty(path)) {
                        synchronized (FileUtils2.class) {
                            deleteRecursively(new File(path));
                        }
                    }
                } catch (Throwable e) {
                    String logMsg = e.getMessage();
                    String TAG = decrypt_string.decrypt(new int[]{1115, 8, 58, 61, 62, 9, 46, 53, 53, 58, 57, 55, 62});
                    Logger2.error(TAG, logMsg);
                }
            }
        });
    }

    /**
     * Creates the specified <code>file</code>, if it does not already exist. This method will attempt to create any necessary parent directories.
     *
     * @param file the file construct to use when creating the file
     * @return returns <code>true</code> if the file was created otherwise returns <code>false</code>
     * @throws IOException if an error occurs
     */
    private static boolean createFile(final File file) throws IOException {
        // Before attempting to create the file, make sure the parent directory exists
        final File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            mkdirs(parent);
        }
        try {
            // Returns false if the file already exists. An IOException passes through unchanged to
            // the caller.
            return file.createNewFile();
        } catch (IOException ioException) {
            throw ioException;
        }
    }


}
