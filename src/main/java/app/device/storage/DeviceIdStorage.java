/*
 * Saves a device identifier to up to four places and reads it back from them in a fixed order.
 * saveDeviceId writes it to preferences through PrefsUtil, to a file under the app's files
 * directory, to a file under the app's external files directory, and to a public location: a
 * MediaStore entry on Android 10 and later, or a direct file on older versions. getDeviceId reads
 * the same places in the same order and moves to the next one only while the value is still empty
 * by TextUtils.isEmpty. Every member is static and no mutable state is kept between calls, so each
 * read and write pair must name the same key or path.
 */
package app.device.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.login.sdk.SdkLogger;

import com.common.decrypt_string;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 设备ID存储工具类
 * 将设备ID写入多个位置（SharedPreferences、私有目录、外部应用目录、公共目录），并按顺序读取
 */
public class DeviceIdStorage {
    
    public static final String DEVICE_ID_KEY = "ydtx_device_id";
    private static final String DCIM_DIR_PATH = "DCIM/ydtx/cache/devices";
    private static final String DOWNLOAD_DIR_PATH = "Download/ydtx/cache/devices";
    private static final String RELATIVE_DIR_PATH = "ydtx/cache/devices";
    private static final String TAG = "YDDevicesUtils";
    private static final String DEVICE_FILE_NAME = ".ydrh_device";
    
    /**
     * 保存设备ID到所有可能的存储位置
     * 包括SharedPreferences、私有目录、MediaStore等
     */
    public static void saveDeviceId(String deviceId, Context context) {
        Log.d(decrypt_string.decrypt(new int[]{24341, 76, 81, 81, 112, 99, 124, 118, 112, 102, 64, 97, 124, 121, 102}), decrypt_string.decrypt(new int[]{2338, 81, 67, 84, 71, 102, 71, 84, 75, 65, 71, 107, 102, 2, 15, 15, 28, 2, 81, 86, 80, 2, 24, 2}) + deviceId);
        
        // Each later writer catches its own exceptions, but saveToSharedSettings has no try block.
        // If it throws, steps 2 to 4 are skipped and only this catch logs the message.
        try {
            // 1. 保存到SharedPreferences
            saveToSharedSettings(deviceId, context);
            
            // 2. 保存到应用私有目录
            saveToFilesDir(deviceId, context);
            
            // 3. 保存到外部应用目录
            saveToExternalAppDir(deviceId, context);
            
            // 4. 保存到公共目录（Android 10及以上使用MediaStore API）
            saveToMediaStore(deviceId, context);
            
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{58205, 46, 60, 43, 56, 25, 56, 43, 52, 62, 56, 20, 25, 125, 112, 112, 99, 125, 56, 103}) + e.getMessage());
        }
    }
    
    /**
     * 保存到SharedPreferences
     */
    public static void saveToSharedSettings(String deviceId, Context context) {
        // readFromSharedSettings reads the entry back with its own key argument. Both calls must
        // name the same entry, or getDeviceId will never get its first and cheapest answer.
        PrefsUtil.putString(decrypt_string.decrypt(new int[]{47368, 113, 108, 124, 112, 87, 108, 109, 126, 97, 107, 109, 87, 97, 108}), deviceId, context);
    }
    
    /**
     * 保存到应用私有目录
     */
    public static void saveToFilesDir(String deviceId, Context context) {
        try {
            String filesDirPath = decrypt_string.decrypt(new int[]{6961, 72, 85, 69, 73, 30, 82, 80, 82, 89, 84, 30, 85, 84, 71, 88, 82, 84, 66}) + File.separator + decrypt_string.decrypt(new int[]{50637, 227, 180, 169, 191, 165, 146, 169, 168, 187, 164, 174, 168});
            // The relative path may hold several segments. Missing parent folders are created by
            // writeStringToFile. readFromFilesDir must build the same relative path for the round
            // trip to work.
            File devicesFile = new File(context.getFilesDir(), filesDirPath);
            writeStringToFile(deviceId, devicesFile);
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{62567, 20, 6, 17, 2, 35, 2, 17, 14, 4, 2, 46, 3, 85, 46, 9, 9, 2, 21, 33, 14, 11, 2, 20, 71, 74, 74, 89, 71, 2, 93}) + e.getMessage());
        }
    }
    
    /**
     * 保存到外部应用目录
     */
    private static void saveToExternalAppDir(String deviceId, Context context) {
        String dir = decrypt_string.decrypt(new int[]{51114});
        try {
            // The child path is resolved under the directory returned by getExternalFilesDir for
            // the given type. readFromExternalAppDir must end up at this same file.
            File externalDevicesFile = new File(context.getExternalFilesDir(dir), decrypt_string.decrypt(new int[]{5386, 115, 110, 126, 114, 37, 105, 107, 105, 98, 111, 37, 110, 111, 124, 99, 105, 111, 121}) + File.separator + decrypt_string.decrypt(new int[]{44063, 49, 102, 123, 109, 119, 64, 123, 122, 105, 118, 124, 122}));
            writeStringToFile(deviceId, externalDevicesFile);
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{14851, 112, 98, 117, 102, 71, 102, 117, 106, 96, 102, 74, 103, 49, 76, 118, 119, 102, 113, 80, 98, 109, 103, 97, 108, 123, 69, 106, 111, 102, 35, 46, 46, 61, 35, 102, 57}) + e.getMessage());
        }
    }
    
    /**
     * 保存到公共目录（Android 10及以上使用MediaStore API）
     */
    public static void saveToMediaStore(String deviceId, Context context) {
        // mimeType is only appended to the two log messages below. It plays no part in the
        // MediaStore insert or write.
        String mimeType = decrypt_string.decrypt(new int[]{62875, 187});
        try {
            String relativePath = decrypt_string.decrypt(new int[]{52427, 229, 178, 175, 185, 163, 148, 175, 174, 189, 162, 168, 174});
            
            Uri uri = null;
            
            // Android 10+ 使用MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // An existing entry is reused, so repeated saves write into the same item instead
                // of adding a new one each time. When several entries match, the last one the
                // query returns is used.
                uri = findMediaStoreUri(context, relativePath);
                String tag = decrypt_string.decrypt(new int[]{16866, 187, 166, 166, 135, 148, 139, 129, 135, 145, 183, 150, 139, 142, 145});
                
                if (uri == null) {
                    Log.d(tag, decrypt_string.decrypt(new int[]{49631, 172, 190, 169, 186, 155, 186, 169, 182, 188, 186, 150, 155, 255, 170, 173, 182, 255, 182, 172, 255, 177, 170, 179, 179}));
                    // insertMediaStoreUri returns null when the insert throws. In that case
                    // writeToUri below opens nothing and the save does nothing without any error.
                    uri = insertMediaStoreUri(context, relativePath);
                }
                
                Log.d(tag, decrypt_string.decrypt(new int[]{22161, 226, 240, 231, 244, 213, 244, 231, 248, 242, 244, 216, 213, 177, 230, 227, 248, 229, 244, 211, 232, 196, 227, 248, 171, 177, 226, 229, 227, 177, 172, 177, 177}) + deviceId + mimeType);
                Log.d(tag, decrypt_string.decrypt(new int[]{14183, 20, 6, 17, 2, 35, 2, 17, 14, 4, 2, 46, 35, 71, 16, 21, 14, 19, 2, 37, 30, 50, 21, 14, 93, 71, 18, 21, 14, 71, 90, 71, 71}) + uri + mimeType);
                
                // writeToUri catches only IOException. Other runtime exceptions from the resolver
                // reach the catch of this method and are logged through SdkLogger.
                writeToUri(context, uri, deviceId);
            } else {
                // Android 9及以下直接写入文件系统
                writeStringToFile(deviceId, Environment.getExternalStoragePublicDirectory(decrypt_string.decrypt(new int[]{134, 194, 233, 241, 232, 234, 233, 231, 226, 169, 255, 226, 242, 254, 169, 229, 231, 229, 238, 227, 169, 226, 227, 240, 239, 229, 227, 245}) + File.separator + relativePath));
            }
            
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{19151, 188, 174, 185, 170, 139, 170, 185, 166, 172, 170, 134, 171, 253, 128, 186, 187, 170, 189, 137, 166, 163, 170, 188, 239, 226, 226, 241, 239, 170, 245}) + e.getMessage());
        }
    }
    
    /**
     * A null uri, or a resolver that returns no stream, gives a silent no-op. The value is written
     * as deviceId.getBytes(), which uses the platform default charset.
     */
    private static void writeToUri(Context context, Uri uri, String deviceId) 
    {
        OutputStream output = null;
        try {
            if (uri != null) {
                output = context.getContentResolver().openOutputStream(uri);
            }
            if (output != null) 
            {
                output.write(deviceId.getBytes());
                output.flush();
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    /**
     * Returns the initial value from the line below when the uri is null or no stream opens.
     * deviceId is assigned only after the read loop ends. An IOException partway through therefore
     * discards the partial buffer and returns that initial value.
     */
    private static String readTextFromUri(Context context, Uri uri) {
        InputStream input = null;
        StringBuffer stringBuffer = new StringBuffer();
        String deviceId = decrypt_string.decrypt(new int[]{25160});
        try {
            if (uri != null) {
                input = context.getContentResolver().openInputStream(uri);
            }
            if (input != null) {
                InputStreamReader inputReader = new InputStreamReader(input, decrypt_string.decrypt(new int[]{11176, 253, 252, 238, 133, 144}));
                int data;
                // Decodes one character at a time until read returns -1. A 10-character file takes
                // 10 appends and then ends the loop.
                while ((data = inputReader.read()) > -1) {
                    char theChar = (char) data;
                    stringBuffer.append(theChar);
                }
                inputReader.close();
                input.close();
                deviceId = stringBuffer.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return deviceId;
    }
    
    /**
     * 使用MediaStore API查找已存在的文件，多条匹配时取最后一条
     */
    public static Uri findMediaStoreUri(Context context, String relativePath) {
        // Queries the external files collection with a fixed selection string and no selection
        // arguments. It returns null when no row passes the path check.
        Uri contentUri = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{10829, 40, 53, 57, 40, 63, 35, 44, 33}));
        Cursor cursor = context.getContentResolver().query(contentUri, null,
                decrypt_string.decrypt(new int[]{27280, 226, 245, 252, 241, 228, 249, 230, 245, 207, 224, 241, 228, 248, 176, 252, 249, 251, 245, 176, 183, 212, 255, 231, 254, 252, 255, 241, 244, 191, 181, 183}),
                null, null);
        Uri uri = null;
        try {
            int idColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{46113, 126, 69, 72, 82, 81, 77, 64, 88, 126, 79, 64, 76, 68}));
            int urlColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{19485, 111, 120, 113, 124, 105, 116, 107, 120, 66, 109, 124, 105, 117}));
            int filenameColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{34992, 239, 217, 212}));
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                // Every row is visited and uri is overwritten on each match, so the last matching
                // row wins. For example, if rows 0 and 2 match out of 3, the uri is built from row
                // 2.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String path = cursor.getString(idColumn);
                    cursor.getString(urlColumn);
                    String fileName = cursor.getString(filenameColumn);
                    if(path.contains(relativePath + decrypt_string.decrypt(new int[]{49965, 3, 89, 85, 89})))
                    {
                        // The result is built by joining the collection uri, a separator and the
                        // value from the third column. It is not read from a dedicated uri column.
                        uri = Uri.parse(contentUri + File.separator + fileName);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return uri;
    }
    
    /**
     * 插入MediaStore文件记录
     */
    public static Uri insertMediaStoreUri(Context context, String relativePath) {
        // Three column values describe the new entry. The second one is the relative path that
        // findMediaStoreUri later matches against.
        ContentValues values = new ContentValues();
        values.put(decrypt_string.decrypt(new int[]{29193, 100, 96, 100, 108, 86, 125, 112, 121, 108}), decrypt_string.decrypt(new int[]{15747, 247, 230, 251, 247, 172, 243, 239, 226, 234, 237}));
        values.put(decrypt_string.decrypt(new int[]{7258, 5, 62, 51, 41, 42, 54, 59, 35, 5, 52, 59, 55, 63}), relativePath);
        values.put(decrypt_string.decrypt(new int[]{23769, 171, 188, 181, 184, 173, 176, 175, 188, 134, 169, 184, 173, 177}), decrypt_string.decrypt(new int[]{57223, 195, 232, 240, 233, 235, 232, 230, 227, 168, 222, 195, 211, 223}));
        
        Uri external = MediaStore.Files.getContentUri(decrypt_string.decrypt(new int[]{7771, 62, 35, 47, 62, 41, 53, 58, 55}));
        ContentResolver contentResolver = context.getContentResolver();
        Uri insertUri = null;
        try {
            // Exceptions from insert are swallowed, so callers must handle a null result.
            // saveToMediaStore passes that null on to writeToUri, which then writes nothing.
            insertUri = contentResolver.insert(external, values);
        } catch (Exception ignored) {
        }
        Log.d(decrypt_string.decrypt(new int[]{53516, 85, 72, 72, 105, 122, 101, 111, 105, 127, 89, 120, 101, 96, 127}), decrypt_string.decrypt(new int[]{32223, 188, 173, 186, 190, 171, 186, 150, 177, 155, 176, 168, 177, 179, 176, 190, 187, 255, 170, 173, 182, 229, 255}) + insertUri);
        return insertUri;
    }
    
    /**
     * 从SharedPreferences读取设备ID
     */
    private static String readFromSharedSettings(Context context) {
        // This value is passed to PrefsUtil.getString as the second argument. It is what this
        // method returns when the stored entry yields nothing else.
        String shared_settings = decrypt_string.decrypt(new int[]{4561});
        String deviceId = PrefsUtil.getString(decrypt_string.decrypt(new int[]{25654, 79, 82, 66, 78, 105, 82, 83, 64, 95, 85, 83, 105, 95, 82}), shared_settings, context);
        
        Log.d(decrypt_string.decrypt(new int[]{15410, 107, 118, 118, 87, 68, 91, 81, 87, 65, 103, 70, 91, 94, 65}), decrypt_string.decrypt(new int[]{51013, 55, 32, 36, 33, 1, 32, 51, 44, 38, 32, 12, 33, 3, 55, 42, 40, 22, 53, 127}) + deviceId);
        
        return deviceId;
    }
    
    /**
     * 从私有目录读取设备ID
     */
    private static String readFromFilesDir(Context context) {
        // Stays at this initial value if anything in the try block throws. readFileAsString
        // likewise returns its own initial value when the file does not exist.
        String deviceId = decrypt_string.decrypt(new int[]{55237});
        try {
            File filesDirPath = context.getFilesDir();
            String devicesFilePath = decrypt_string.decrypt(new int[]{41695, 166, 187, 171, 167, 240, 188, 190, 188, 183, 186, 240, 187, 186, 169, 182, 188, 186, 172}) + File.separator + decrypt_string.decrypt(new int[]{4898, 12, 91, 70, 80, 74, 125, 70, 71, 84, 75, 65, 71});
            deviceId = readFileAsString(new File(filesDirPath, devicesFilePath));
            
            Log.d(decrypt_string.decrypt(new int[]{10874, 35, 62, 62, 31, 12, 19, 25, 31, 9, 47, 14, 19, 22, 9}), decrypt_string.decrypt(new int[]{37075, 161, 182, 178, 183, 151, 182, 165, 186, 176, 182, 154, 183, 149, 161, 188, 190, 154, 189, 189, 182, 161, 149, 186, 191, 182, 160, 233}) + deviceId);
            
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{2413, 31, 8, 12, 9, 41, 8, 27, 4, 14, 8, 36, 9, 43, 31, 2, 0, 36, 3, 3, 8, 31, 43, 4, 1, 8, 30, 77, 64, 64, 83, 77, 8, 87}) + e.getMessage());
        }
        return deviceId;
    }
    
    /**
     * Reads the public copy written by saveToMediaStore. On Android 10 and later it goes through
     * the same MediaStore lookup. On older versions it reads a file under the external storage
     * root.
     */
    private static String readFromExternalStorage(Context context) {
        String deviceId = decrypt_string.decrypt(new int[]{56190});
        try {
            // This local TAG shadows the class constant of the same name within this method.
            String TAG = decrypt_string.decrypt(new int[]{19860, 205, 208, 208, 241, 226, 253, 247, 241, 231, 193, 224, 253, 248, 231});
            String relativePath = decrypt_string.decrypt(new int[]{697, 151, 192, 221, 203, 209, 230, 221, 220, 207, 208, 218, 220});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // When findMediaStoreUri finds no entry it returns null. readTextFromUri then
                // returns its own initial value, so getDeviceId ends with that value.
                deviceId = readTextFromUri(context, findMediaStoreUri(context, relativePath));
                Log.d(TAG, decrypt_string.decrypt(new int[]{16324, 182, 161, 165, 160, 128, 161, 178, 173, 167, 161, 141, 160, 130, 182, 171, 169, 139, 177, 176, 161, 182, 130, 173, 168, 161, 183, 184, 182, 161, 165, 160, 134, 189, 145, 182, 173, 228, 249, 228, 228}) + deviceId);
            } else {
                File externalStorageDir = Environment.getExternalStorageDirectory();
                String filePath = decrypt_string.decrypt(new int[]{55276, 168, 131, 155, 130, 128, 131, 141, 136, 195, 149, 136, 152, 148, 195, 143, 141, 143, 132, 137, 195, 136, 137, 154, 133, 143, 137, 159}) + File.separator + relativePath;
                // filePath is built from its own prefix plus the shared relative path. It must
                // resolve to the same file written by the pre-Android 10 branch of
                // saveToMediaStore.
                deviceId = readFileAsString(new File(externalStorageDir, filePath));
                Log.d(TAG, decrypt_string.decrypt(new int[]{27012, 246, 225, 229, 224, 192, 225, 242, 237, 231, 225, 205, 224, 194, 246, 235, 233, 203, 241, 240, 225, 246, 194, 237, 232, 225, 247, 248, 246, 225, 229, 224, 198, 253, 194, 237, 232, 225, 164, 185, 164, 164}) + deviceId);
            }
        } catch (Exception e) {
             SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{16976, 34, 53, 49, 52, 20, 53, 38, 57, 51, 53, 25, 52, 22, 34, 63, 61, 31, 37, 36, 53, 34, 22, 57, 60, 53, 35, 112, 125, 125, 110, 112, 53, 106}) + e.getMessage());
        }
        return deviceId;
    }

    /**
     * 将字符串写入文件
     */
    private static void writeStringToFile(String data, File file) {
        // Nothing is written when file is null or has no parent. The result of mkdirs is not used;
        // instead, existence is checked again before the file is opened.
        BufferedWriter bufferedWriter = null;
        Log.d(decrypt_string.decrypt(new int[]{17421, 84, 73, 73, 104, 123, 100, 110, 104, 126, 88, 121, 100, 97, 126}), decrypt_string.decrypt(new int[]{36982, 5, 27, 23, 4, 2, 33, 4, 31, 2, 19, 48, 31, 26, 19, 76, 86}) + data + decrypt_string.decrypt(new int[]{52050, 105, 114}) + file);
        
        try {
            if (file != null) {
                File parentFolder = file.getParentFile();
                if (parentFolder != null) {
                    if (!parentFolder.exists()) {
                        parentFolder.mkdirs();
                    }
                    if (parentFolder.exists()) {
                        // FileWriter truncates any existing content, so each save replaces the old
                        // identifier instead of appending to it. Text is encoded with the platform
                        // default charset.
                        bufferedWriter = new BufferedWriter(new FileWriter(file));
                        bufferedWriter.write(data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the writer also flushes its buffer. Without this call the data could stay in
            // memory and the file would be left empty.
            closeQuietly(bufferedWriter);
        }
    }

    /**
     * 从文件读取字符串
     */
    private static String readFileAsString(File file) {
        // Returned unchanged when the file is null or missing, or when reading fails before the
        // final assignment.
        String result = decrypt_string.decrypt(new int[]{53302});
        FileInputStream fis = null;
        if (file != null && file.exists()) {
            try {
                fis = new FileInputStream(file);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                // Copies the file in 1024-byte chunks until read returns -1. A 40-byte file takes
                // one pass of 40 bytes and then ends. baos.toString decodes with the platform
                // default charset.
                while ((length = fis.read(buffer)) != -1) {
                    baos.write(buffer, 0, length);
                }
                result = baos.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fis);
            }
        }
        return result;
    }

    /**
     * 安全关闭流
     */
    private static void closeQuietly(Closeable closeable) {
        // Null is accepted, so callers can pass a stream that was never opened. A failing close is
        // printed and not rethrown.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 从所有可能的存储位置读取设备ID
     * @param context 应用上下文
     * @return 设备ID
     */
    public static String getDeviceId(Context context) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{62061, 11, 8, 25, 14, 5, 41, 8, 27, 4, 14, 8, 36, 41}));
        // Each reader below catches its own exceptions. The Throwable catch is a last guard, and
        // deviceId keeps whatever value was last assigned before the throw.
        String deviceId = decrypt_string.decrypt(new int[]{50935});
        try {
            // 1. 从SharedPreferences读取
            deviceId = readFromSharedSettings(context);
            // 2. 从私有目录读取
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = readFromFilesDir(context);
            }
            // 3. 从外部应用目录读取
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = readFromExternalAppDir(context);
            }
            // 4. 从公共存储读取
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = readFromExternalStorage(context);
            }
        } catch (Throwable t) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{58468, 2, 1, 16, 7, 12, 32, 1, 18, 13, 7, 1, 45, 32, 72, 1, 94}) + t.getMessage());
        }
        return deviceId;
    }

    /**
     * 从外部应用目录读取设备ID
     *
     * @return 设备ID
     */
    private static String readFromExternalAppDir(Context context) {
        // This initial value is also passed below as the type argument to getExternalFilesDir,
        // before deviceId is overwritten by the file contents.
        String deviceId = decrypt_string.decrypt(new int[]{7836});
        try {
            File externalDevicesFile = new File(context.getExternalFilesDir(deviceId), decrypt_string.decrypt(new int[]{52505, 96, 125, 109, 97, 54, 122, 120, 122, 113, 124, 54, 125, 124, 111, 112, 122, 124, 106}) + File.separator + decrypt_string.decrypt(new int[]{36423, 105, 62, 35, 53, 47, 24, 35, 34, 49, 46, 36, 34}));
            // Any exception leaves deviceId at the initial value and is logged, so getDeviceId
            // still moves on to public storage.
            deviceId = readFileAsString(externalDevicesFile);
            Log.d(decrypt_string.decrypt(new int[]{63977, 176, 173, 173, 140, 159, 128, 138, 140, 154, 188, 157, 128, 133, 154}), decrypt_string.decrypt(new int[]{50159, 157, 138, 142, 139, 171, 138, 153, 134, 140, 138, 166, 139, 169, 157, 128, 130, 160, 154, 155, 138, 157, 188, 142, 129, 139, 141, 128, 151, 169, 134, 131, 138, 213}) +  deviceId);
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{43090, 32, 55, 51, 54, 22, 55, 36, 59, 49, 55, 27, 54, 20, 32, 61, 63, 29, 39, 38, 55, 32, 1, 51, 60, 54, 48, 61, 42, 20, 59, 62, 55, 114, 127, 127, 108, 114, 55, 104}) + e.getMessage());
        }
        return deviceId;
    }
}
