/*
 * File helpers for walking, creating, reading and writing files. collectFiles walks a directory
 * tree into a caller-supplied list. createFile relies on ensureDirectory to prepare the directory
 * first. The read and write helpers handle their own failures: readFileToString falls back to its
 * initial value, and writeStringToFile creates missing parent directories and returns silently on
 * error.
 */
package app.core.util;

import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.crash.IoUtil;

public class FileUtil2 {


    // 收集所有文件
    public static void collectFiles(File folder, List<File> fileList) {
        // A null, missing or non-directory folder leaves the list unchanged.
        if (folder == null || !folder.exists() || !folder.isDirectory()) {
            return;
        }

        // listFiles returns null on an I/O error, and that level is skipped. Entries that are not
        // plain files are recursed into, so the list gets a depth-first collection of files
        // appended to whatever it already held.
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileList.add(file);
                } else{
                    collectFiles(file, fileList);
                }
            }
        }
    }

    /**
     * 创建文件
     *
     * @param targetDir 目录
     * @param targetName    文件路径
     * @return 文件对象
     */
    public static File createFile(String targetDir, String targetName) {
        if(targetDir==null){
            return null;
        }
        // Only the directory is checked or created here. The file itself is built from targetName
        // exactly as given.
        if(!ensureDirectory(targetDir)){
            return null;
        }
        File file = new File(targetName);
        try {
            // The File is returned only when createNewFile actually created it. If the file
            // already exists, an info line is logged and null is returned, and an exception also
            // yields null.
            if (file.createNewFile()) {
                return file;
            } else {
                ErrorReporter.info(decrypt_string.decrypt(new int[]{35362,100,75,78,71,119,86,75,78,2,65,80,71,67,86,71,100,75,78,71,2,64,91,2,65,80,71,67,86,71,108,71,85,100,75,78,71,2,68,67,75,78,71,70,14,2,68,75,78,71,2,67,78,80,71,67,70,91,2,71,90,75,81,86,81}));
            }
        } catch (Exception e) {
            ErrorReporter.warn(e);
        }
        return null;
    }

    public static boolean ensureDirectory(String dirPath) {
        File dir = new File(dirPath);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
                // mkdirs' own result is ignored and the path is checked again, so a directory made
                // concurrently still counts as success.
                return dir.exists() && dir.isDirectory();
            }
            // A path that exists but is a regular file returns false.
            return dir.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 读取文件转换为文本
     */
    public static String readFileToString(File file) {
        // This initial value is returned unchanged for a null or missing file, or when reading
        // throws.
        String context = decrypt_string.decrypt(new int[]{11034});
        if (file != null && file.exists()) {
            InputStream inputStream = null;
            ByteArrayOutputStream out = null;
            try {
                inputStream = new FileInputStream(file);
                out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // The file is read in 1024-byte chunks. toString() decodes the bytes with the
                // platform default charset.
                context = out.toString();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtil.closeQuietly(inputStream);
                IoUtil.closeQuietly(out);
            }
        }
        return context;
    }

    /**
     * 字符串写入文件
     */
    public static void writeStringToFile(String str, File file) {
        if (file == null) {
            return;
        }
        // A bare relative name such as "a.txt" has no parent, so nothing is written.
        File dir = file.getParentFile();
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (!dir.exists()) {
            return;
        }

        // FileWriter truncates an existing file and uses the default charset. try-with-resources
        // closes the writer, which flushes it.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(str);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
