/*
 * Builds the paths of the app-private and cache directories used for stored files, and reads,
 * writes, appends, copies, moves, sizes and deletes files inside them. Many directory getters join
 * a name from decrypt_string.decrypt onto a base directory taken from a Context. That Context is
 * either passed in or held by ServiceLocator. These getters create the directory with mkdirs when
 * it is missing. Cached content is named through FileHashUtil.hashString via getHashedName, and
 * getCachedFile accepts a content file only while its marker file also exists. saveBytes and
 * saveStream write into a temporary sibling when the target exists and then rename it over the
 * target, while the Quietly writers report failure as a boolean instead of throwing.
 */
package com.qq.ads.comm.plugin.util;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.managers.plugin.PluginUtils;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public class FileUtil {
    /**
     * Passed as the first argument to Logger2 by getCacheFileIfExists and getCachedFile.
     */
    private static final String TAG = "z0";


    public static File getSdkSubDir() {
        // Sits under getAppRootDir, so it is on external cache storage when that is available and
        // on internal cache otherwise. The result of mkdirs is not checked, so the returned File
        // may still be missing if creation failed.
        File dir = new File(getAppRootDir(), decrypt_string.decrypt(new int[]{33968, 198, 217, 212, 213, 223}));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Does nothing for a null target or a null or empty string. Otherwise it encodes with
     * Constants.CHARSET and goes through saveBytes, so an existing file is replaced via a
     * temporary sibling and write errors propagate to the caller.
     */
    public static void writeString(File dir, String file) throws Exception {
        if (dir != null && !TextUtils.isEmpty((CharSequence)file)) {
            FileUtil.saveBytes(dir, file.getBytes(Constants.CHARSET));
        }
    }

    /**
     * Copies in 1024-byte chunks and truncates any existing content of the target. Only the output
     * stream is closed here, in finally, even when a read or write throws. The input stream stays
     * open for the caller to manage.
     */
    private static void writeStreamToFile(File dir, InputStream inputStream) throws Exception {
        BufferedOutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(dir));
            byte[] buffer = new byte[1024];
            while (true) {
                int read;
                // read returns -1 only at end of stream. Flushing before returning pushes the
                // buffered tail into the file before finally closes it.
                if ((read = inputStream.read(buffer)) == -1) {
                    outputStream.flush();
                    return;
                }
                outputStream.write(buffer, 0, read);
            }
        }
        finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Deletes depth-first, so each directory is emptied before its own delete, because File.delete
     * cannot remove a non-empty directory. A null argument or a plain file is ignored entirely, so
     * passing a single file deletes nothing.
     */
    public static void deleteRecursively(File dir) {
        File[] files;
        if (dir != null && dir.isDirectory()) {
            for (File file : files = dir.listFiles()) {
                if (file.isDirectory()) {
                    FileUtil.deleteRecursively(file);
                    continue;
                }
                file.delete();
            }
            dir.delete();
        }
    }

    /**
     * Returns the File for the name inside getTmpDir whenever the name is non-empty and the tmp
     * directory exists, even if the file itself does not exist. It returns null otherwise, and
     * also when anything throws.
     */
    public static File getCacheFileIfExists(String string) {
        try {
            File file = FileUtil.getTmpDir();
            if (!TextUtils.isEmpty((CharSequence)string) && file != null && file.exists()) {
                File file2 = new File(file, string);
                if (file2.exists()) {
                    // Only an existing file gets its last-modified time set to now. Callers can
                    // therefore read the timestamp as the time of last lookup.
                    file2.setLastModified(System.currentTimeMillis());
                }
                return file2;
            }
            return null;
        }
        catch (Exception e) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{43463, 160, 162, 179, 231, 166, 183, 172, 231, 161, 174, 171, 162, 231, 162, 181, 181, 168, 181}), e);
            return null;
        }
    }

    /**
     * The file counts as valid only if ZipFile can open it, which requires its zip structure to
     * parse. The handle is closed at once, and any exception, including one from a null file,
     * yields false.
     */
    public static boolean isValidZip(File file) {
        try {
            new ZipFile(file).close();
            return true;
        }
        catch (Exception ignore) {}
        return false;
    }

    /**
     * Closes a stream while accepting null and swallowing any exception. copyStream relies on this
     * in its finally, so a failing close cannot replace the copy result.
     */
    public static void closeQuietly(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            }
            catch (Exception ignore) {}
        }
    }

    /**
     * Stream counterpart of saveBytes. It writes nothing when either argument is null or when
     * available() reports zero bytes. The input stream is not closed here.
     */
    public static void saveStream(File dir, InputStream inputStream) throws Throwable {
        if (dir != null && inputStream != null && inputStream.available() > 0) {
            // The parent directories are created first so that opening the output file does not
            // fail on a missing directory.
            File file = dir.getParentFile();
            if (file != null) {
                file.mkdirs();
            }
            if (dir.exists()) {
                // Write to a temporary sibling first, then move it over the existing file
                File file2 = new File(file, dir.getName() + decrypt_string.decrypt(new int[]{62971, 164, 143, 150, 139, 164}) + Thread.currentThread().getName() + decrypt_string.decrypt(new int[]{19532, 19}) + System.nanoTime());
                FileUtil.writeStreamToFile(file2, inputStream);
                file2.renameTo(dir);
            } else {
                // A new target has no old content to protect, so it is written in place.
                FileUtil.writeStreamToFile(dir, inputStream);
            }
        }
    }

    public static void closeQuietly(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            }
            catch (Exception ignore) {}
        }
    }

    /**
     * Passes the current process name from PluginUtils.resolveProcessName to appendPath, so the
     * same input yields different names in different processes.
     */
    public static String appendDefaultPath(String string) {
        return FileUtil.appendPath(string, PluginUtils.resolveProcessName(ServiceLocator.getInstance().getContext()));
    }

    public static File getSdkConfigDir() {
        // A sibling of getSdkSubDir under getAppRootDir, with a different decoded name.
        File dir = new File(FileUtil.getAppRootDir(), decrypt_string.decrypt(new int[]{41299, 36, 43, 50, 35, 56, 52}));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Tries a cheap rename first. If renameTo fails, for example across mount points, it falls
     * back to copyStream. After such a fallback the source is still present, because copying does
     * not delete it. The method returns false for null arguments, a missing source, or a source
     * that FileInputStream cannot open.
     */
    public static boolean moveFile(File dir, File dir2) {
        if (dir != null && dir2 != null && dir.exists()) {
            if (!dir.renameTo(dir2)) {
                try {
                    return FileUtil.copyStream(new FileInputStream(dir), dir2);
                }
                catch (FileNotFoundException e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean appendText(File dir, String string) {
        FileOutputStream fileOutputStream;
        // The labeled block lets the Exception handler break out past the inner return false and
        // reach the close that follows the block. That close then also returns false.
        closeOnFailure : {
            if (dir != null && !TextUtils.isEmpty((CharSequence)string)) {
                fileOutputStream = null;
                try {
                    // Opens in append mode, so the text goes after the existing content; a missing
                    // file is created.
                    fileOutputStream = new FileOutputStream(dir, true);
                    // Charset.forName throws for an unsupported name. That exception is caught
                    // below, and the method then returns false.
                    fileOutputStream.write(string.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{62810, 15, 14, 28, 119, 98}))));
                    fileOutputStream.flush();
                    try {
                        fileOutputStream.close();
                    }
                    catch (IOException ignore) {}
                    return true;
                }
                catch (Exception e) {
                    if (fileOutputStream != null) break closeOnFailure;
                }
                catch (Throwable throwable) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        }
                        catch (IOException ignore) {}
                    }
                    throw throwable;
                }
            }
            return false;
        }
        try {
            fileOutputStream.close();
            return false;
        }
        catch (IOException ignore) {
            return false;
        }
    }

    /**
     * Copies in 16 KB chunks and returns true only when the loop finishes. Any Throwable is logged
     * through GDTLogger.d with the target's absolute path and reported as false, and a partly
     * written target is left in place. Both streams are closed in finally on every path, so the
     * caller must not reuse inputStream afterwards.
     */
    public static boolean copyStream(InputStream inputStream, File file) {
        FileOutputStream fileOutputStream;
        if (inputStream == null || file == null) {
            return false;
        }
        fileOutputStream = null;
        boolean copied = false;
        try {
            File parent = file.getParentFile();
            // Copying proceeds when there is no parent, the parent exists, or mkdirs succeeds.
            // Otherwise nothing is written and false is returned.
            if (parent == null || parent.exists() || parent.mkdirs()) {
                fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[16384];
                int read;
                // A read returning 0 ends the loop just as -1 does.
                while ((read = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, read);
                }
                copied = true;
            }
        }
        catch (Throwable throwable) {
            GDTLogger.d(String.format(decrypt_string.decrypt(new int[]{40738, 103, 90, 65, 71, 82, 86, 75, 77, 76, 2, 85, 74, 75, 78, 71, 2, 65, 77, 82, 91, 2, 68, 80, 77, 79, 2, 107, 76, 82, 87, 86, 113, 86, 80, 71, 67, 79, 2, 86, 77, 2, 100, 75, 78, 71, 2, 7, 81}), file.getAbsolutePath()));
        }
        finally {
            FileUtil.closeQuietly(inputStream);
            FileUtil.closeQuietly((OutputStream)fileOutputStream);
        }
        return copied;
    }

    /**
     * Adds up file lengths recursively, and directory entries contribute nothing themselves. For
     * example, a directory holding a 100-byte file and a subdirectory with a 50-byte file gives
     * 150. A null argument or a plain file gives 0, not the file's length.
     */
    public static long getDirSize(File file) {
        long l;
        File[] files;
        if (file == null || !file.isDirectory()) {
            return 0;
        }
        l = 0;
        for (File file2 : files = file.listFiles()) {
            l += file2.isDirectory() ? FileUtil.getDirSize(file2) : file2.length();
        }
        return l;
    }

    /**
     * The cache root, created when missing.
     */
    public static File getCacheDir() {
        // Unlike getCacheRootDir, this getter creates the directory when it is missing.
        File dir = getCacheRootDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheRootDir() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // Only builds the path under the internal cache directory of the ServiceLocator context;
        // nothing is created.
        return new File(serviceLocator.getContext().getCacheDir(), decrypt_string.decrypt(new int[]{17416, 79, 76, 92, 76, 71, 95, 70, 68, 71, 73, 76, 39, 97, 101, 105, 111, 109}));
    }

    public static File getPluginCacheDir(Context context) {
        // Going through the application context means any Context passed in resolves to the same
        // cache directory.
        File dir = new File(context.getApplicationContext().getCacheDir(), decrypt_string.decrypt(new int[]{16464, 55, 52, 36, 49, 52, 61, 63, 50, 39, 53, 50, 52, 49, 36, 49, 50, 49, 35, 53}));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getHashedName(String string) {
        // getHashedName and getEncodedName both return FileHashUtil.hashString, so they give
        // identical results for the same input.
        return FileHashUtil.hashString(string);
    }

    public static String getEncodedName(String string) {
        return FileHashUtil.hashString(string);
    }

    public static File getAppDataDir() {
        File file = FileUtil.getAppRootDir();
        if (file == null) {
            return null;
        }
        // Creates a decoded subdirectory under getAppRootDir on demand.
        File file2 = new File(file, decrypt_string.decrypt(new int[]{56357, 76, 70, 74, 75}));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }

    public static String appendPath(String string, String string2) {
        // A null or empty base is returned unchanged, and so is any base whose suffix is empty.
        if (TextUtils.isEmpty((CharSequence)string)) {
            return string;
        }
        if (!TextUtils.isEmpty((CharSequence)string2)) {
            // The joiner depends on the suffix. If string2 already ends with the decoded
            // two-character marker, a different single-character joiner is used; otherwise the
            // marker itself is inserted. The hash of string2, not string2 itself, is appended
            // last.
            boolean hasSuffix = string2.endsWith(decrypt_string.decrypt(new int[]{11980, 147}));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(string);
            String string3 = hasSuffix ? decrypt_string.decrypt(new int[]{22989}) : decrypt_string.decrypt(new int[]{11980, 147});
            stringBuilder.append(string3);
            stringBuilder.append(FileHashUtil.hashString(string2));
            string = stringBuilder.toString();
        }
        return string;
    }

    public static File getPluginRootDir() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // getDir creates the directory if needed.
        return serviceLocator.getContext().getDir(decrypt_string.decrypt(new int[]{44678, 231, 226, 232, 227, 242}), Context.MODE_PRIVATE);
    }

    public static File getPluginTmpDir() {
        // Decoded subdirectory of getPluginRootDir, created when missing.
        File file = new File(FileUtil.getPluginRootDir(),
                decrypt_string.decrypt(new int[]{30858, 239, 235, 249, 233, 248, 227, 250, 254}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPluginCacheRoot() {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // Lives in internal cache, unlike getAppRootDir, which prefers external storage.
        File file = new File(serviceLocator.getContext().getCacheDir(),
                decrypt_string.decrypt(new int[]{16432, 66, 85, 67, 95, 69, 66, 83, 85}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPluginHomeDir() {
        String string = File.separator;
        // Builds the path only and does not create the directory. Joining the absolute root path
        // with File.separator gives the same path as new File(root, name).
        String string2 = FileUtil.getPluginRootDir().getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string2);
        stringBuilder.append(string);
        stringBuilder.append(decrypt_string.decrypt(new int[]{6422, 102, 100, 115, 122, 121, 119, 114, 36}));
        return new File(stringBuilder.toString());
    }

    public static File getPluginDataDir() {
        File file = new File(FileUtil.getPluginRootDir(), decrypt_string.decrypt(new int[]{58821, 177, 181, 169, 241, 171, 164, 177, 172, 179, 160}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPluginHomeFile(String string) {
        String string2 = File.separator;
        // String.valueOf on a File gives its path, which is absolute here because getPluginHomeDir
        // starts from getAbsolutePath. Nothing is created, and a string containing separators
        // reaches nested files.
        String string3 = String.valueOf((Object)FileUtil.getPluginHomeDir());
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string3);
        stringBuilder.append(string2);
        stringBuilder.append(string);
        return new File(stringBuilder.toString());
    }

    public static File getPluginSubFile(String string) {
        String string2 = File.separator;
        // The same joining as getPluginHomeFile, but placed directly under getPluginRootDir.
        String string3 = FileUtil.getPluginRootDir().getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string3);
        stringBuilder.append(string2);
        stringBuilder.append(string);
        return new File(stringBuilder.toString());
    }

    public static File getNamedSubDir(String string) {
        // Appends a fixed decoded child name to the getPluginSubFile path; neither level is
        // created.
        File file = FileUtil.getPluginSubFile(string);
        String string2 = file.getAbsolutePath();
        String string3 = File.separator;
        String string4 = decrypt_string.decrypt(new int[]{29086, 238, 236, 251, 242, 241, 255, 250});
        return new File(string2 + string3 + string4);
    }

    public static File getPluginSharedDir() {
        String string = File.separator;
        String string2 = FileUtil.getPluginRootDir().getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string2);
        stringBuilder.append(string);
        stringBuilder.append(decrypt_string.decrypt(new int[]{41518, 92, 75, 90, 92, 87}));
        File file = new File(stringBuilder.toString());
        // mkdirs is called unconditionally. It returns false without harm when the directory
        // already exists.
        file.mkdirs();
        return file;
    }

    public static File getPluginBinDir() {
        String string = File.separator;
        // getPluginSharedDir creates the shared directory, but the child built from it here is not
        // created.
        String string2 = FileUtil.getPluginSharedDir().getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string2);
        stringBuilder.append(string);
        stringBuilder.append(decrypt_string.decrypt(new int[]{46139, 73, 94, 75, 84, 73, 79, 100, 88, 92, 82}));
        return new File(stringBuilder.toString());
    }

    public static File getPluginConfigDir() {
        // Decoded subdirectory of getPluginRootDir, created when missing.
        File file = new File(FileUtil.getPluginRootDir(),decrypt_string.decrypt(new int[]{26343, 131, 158, 137, 134, 138, 142, 132}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getPluginSubDir() {
        // Another decoded subdirectory of getPluginRootDir, created when missing.
        File file = new File(FileUtil.getPluginRootDir(),decrypt_string.decrypt(new int[]{506, 149, 142, 146, 159, 136}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getCachedFile(String string) {
        try {
            File file = FileUtil.getSdkSubDir();
            // The hashed key names both the content file and its marker inside getSdkSubDir. An
            // empty hash stops the lookup with null.
            String string2 = FileUtil.getHashedName(string);
            if (TextUtils.isEmpty((CharSequence)string2)) {
                return null;
            }
            // The cached file is only valid while its companion marker file exists
            File file2 = new File(file, string2 + decrypt_string.decrypt(new int[]{58, 101, 89, 85, 87, 74, 86, 95, 78, 95}));
            File file3 = new File(file, string2);
            // A missing marker means a miss, even if the content file is present.
            if (!file2.exists()) {
                return null;
            }
            if (!file3.exists()) {
                // A marker without content is an orphan. It is deleted so that later lookups fail
                // at the marker check.
                file2.delete();
                return null;
            }
            // Both timestamps are refreshed together so that content and marker keep matching
            // modification times.
            file3.setLastModified(System.currentTimeMillis());
            file2.setLastModified(System.currentTimeMillis());
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{55756, 171, 169, 184, 136, 163, 187, 162, 160, 163, 173, 168, 154, 165, 168, 169, 163, 138, 165, 160, 169, 236, 191, 185, 175, 175, 169, 191, 191, 224, 236, 170, 165, 160, 169, 236, 162, 173, 161, 169, 246, 236, 233, 191}), new Object[]{file3.getName()});
            return file3;
        }
        catch (Exception e) {
            Logger2.logException(TAG, decrypt_string.decrypt(new int[]{48336, 183, 181, 164, 148, 191, 167, 190, 188, 191, 177, 180, 134, 185, 180, 181, 191, 150, 185, 188, 181, 240, 181, 162, 162, 191, 162}), e);
        }
        return null;
    }

    public static void saveBytes(File file, byte[] byArray)throws Exception {

        // A null or empty array does nothing, so this method never truncates a file to zero
        // length. Write exceptions propagate.
        if (file == null||byArray==null||byArray.length==0)
        {
            return;
        }
        File file2 = file.getParentFile();
        if (file2 != null)
        {
            file2.mkdirs();
        }
        if (file.exists())
        {
            // Write to a temporary sibling first, then move it over the existing file
            file2 = new File(file2,file.getName()
                    + decrypt_string.decrypt(new int[]{51142, 153, 178, 171, 182, 153})
                    + Thread.currentThread().getName()
                    + decrypt_string.decrypt(new int[]{60288, 223})
                    + System.nanoTime());

            writeBytesToFile(file2,byArray);
            file2.renameTo(file);
        }
        else
        {
            writeBytesToFile(file,byArray);
        }
    }

    /**
     * Sizes the buffer by available() and fills it with one read call. It returns null for a null
     * or missing file and on IOException. The stream is closed in finally on every path.
     */
    public static byte[] readFileBytes(File file) {
        if (file != null && file.exists()) {
            FileInputStream fileInputStream = null;
            byte[] bytes = null;
            try {
                fileInputStream = new FileInputStream(file);
                bytes = new byte[fileInputStream.available()];
                fileInputStream.read(bytes);
            }
            catch (IOException e) {
                if (fileInputStream == null) return null;
                try {
                    fileInputStream.close();
                    return null;
                }
                catch (IOException ignore) {
                    return null;
                }
            }
            finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    }
                    catch (IOException ignore) {}
                }
            }
            return bytes;
        }
        return null;
    }

    /**
     * Overwrites the file rather than appending to it. Unlike saveBytes, an empty array is allowed
     * and truncates the file to zero length. Null arguments or an IOException give false.
     */
    public static boolean writeBytesQuietly(File file,byte[] data)
    {
        if(file !=null && data!=null)
        {
            FileOutputStream fileOutputStream = null;

            try
            {
                fileOutputStream = new FileOutputStream(file);

                fileOutputStream.write(data);

                fileOutputStream.flush();

                fileOutputStream.close();

                return true;
            }

            catch (IOException ignore)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    private static void writeBytesToFile(File file, byte[] bArray) throws Exception {
        // Returns without touching the file when the array is null or empty.
        if (file == null|| bArray ==null||bArray.length==0)
        {
            return;
        }

        BufferedOutputStream bufferedOutputStream = null;
        try {
            // The buffered stream is closed in finally, and any exception propagates to saveBytes.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
            bufferedOutputStream.write(bArray);
            bufferedOutputStream.flush();
        } finally {
            if (bufferedOutputStream != null)
            {
                bufferedOutputStream.close();
            }
        }
    }

    public static File getAppCacheSubDir(Context context)
    {
        // Same pattern as getPluginCacheDir under the application cache directory, with a
        // different decoded name.
        File dir = new File(context.getApplicationContext().getCacheDir(),decrypt_string.decrypt(new int[]{867, 4, 7, 23, 2, 7, 14, 12, 1, 20, 6, 1, 0, 2, 0, 11, 6}));
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        return dir;
    }
    public static String readFileAsString(File file)
    {
        // Decodes with Constants.CHARSET. A missing file gives null, and an empty file gives an
        // empty string.
        byte[] bytes = FileUtil.readFileBytes(file);
        if (bytes != null)
        {
            return new String(bytes, Constants.CHARSET);
        }
        return null;
    }

    public static File getStorageCacheDir()
    {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        // getExternalCacheDir returns null when shared storage is unavailable, and in that case
        // internal cache is used instead.
        File file = serviceLocator.getContext().getApplicationContext().getExternalCacheDir();
        File file2 = serviceLocator.getContext().getApplicationContext().getCacheDir();

        if (file == null)
        {
            return file2;
        }
        else
        {
            return file;
        }

    }

    public static File getAppRootDir() {
        // Root of getSdkSubDir, getSdkConfigDir, getAppDataDir and getTmpDir. Its location depends
        // on storage availability at call time, so files saved while external storage was present
        // are not under the path returned while it is absent.
        File file = new File(FileUtil.getStorageCacheDir(),decrypt_string.decrypt(new int[]{51488, 67, 79, 77, 127, 81, 81, 127, 69, 127, 68, 79, 87, 78, 76, 79, 65, 68}));
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public static File getTmpDir() {
        File file = FileUtil.getAppRootDir();
        if (file == null) {
            return null;
        }
        // Decoded subdirectory of getAppRootDir; getCacheFileIfExists resolves names against it.
        File file2 = new File(file,decrypt_string.decrypt(new int[]{57282, 163, 178, 169}));
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return file2;
    }
    public static boolean writeStringQuietly(File file, String string) {
        // Quiet counterpart of writeString. It writes in place without the temporary sibling and
        // returns false for a null file or an empty string.
        if (file != null && !TextUtils.isEmpty((CharSequence)string)) {
            byte[] bytes = string.getBytes(Constants.CHARSET);
            return FileUtil.writeBytesQuietly(file, bytes);
        }
        return false;
    }



    /** Splash images and videos are kept under hashed names where the SDK's downloads go (MediaCache). */
    public static File getImageCacheDir() {
        // Images and videos share getSdkSubDir and hashed naming, so the same URL maps to the same
        // file for both kinds.
        return getSdkSubDir();
    }

    public static File getVideoCacheDir() {
        return getSdkSubDir();
    }

    public static String getImageFileName(String url) {
        return getHashedName(url);
    }

    public static String getVideoFileName(String url) {
        return getHashedName(url);
    }

    public static File getVideoFile(String url) {
        // Builds the path only; the file may not exist.
        return new File(getVideoCacheDir(), getVideoFileName(url));
    }

    /** A position's cached ad response sits in its own folder, named by the hashed position id. */
    public static File getPosCacheDir(String posId) {
        // Folder named by the hashed position id inside getSdkSubDir; it is not created here.
        return new File(getSdkSubDir(), getHashedName(posId));
    }

    public static File getPosCacheFile(String posId) {
        // The path is sdkSubDir/h/h, where h is getHashedName(posId). saveBytes creates the
        // missing folder when this file is written.
        return new File(getPosCacheDir(posId), getHashedName(posId));
    }
}
