/*
 * Keeps an anti-fraud device id in several places at once (SharedPreferences files and files under
 * external storage) and reads it back from whichever place still holds it. A single DeviceIdentity
 * comes from getInstance, and init must be called with the devID and key before the other methods
 * are used. init builds six IdStore objects whose names and paths derive from those arguments, the
 * app package name and fixed decoded strings. writeAll saves a value to the keyed and data-file
 * stores, while getFirstAvailable and fillReport read the stores back. Every store extends
 * LockedIdStore, whose fair read-write lock serializes writes and lets a read give up after 50 ms;
 * PrefsIdStore and FileIdStore supply the storage mechanics, and the subclasses pick names or
 * paths.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.antifraud.dfp.SMSDK;
import com.vivo.mobilead.antifraud.util.HashUtils;
import com.vivo.mobilead.antifraud.util.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DeviceIdentity {

    /**
     * Set once by getInstance under the class lock; all callers then share the stores that init
     * assigns to this one object.
     */
    private static DeviceIdentity instance = null;

    /**
     * 以 key 与包名哈希为名的存储，SP实现
     */
    private IdStore keyedStore;
    /**
     * 外部存储中的文件存储，写入时编码
     */
    private IdStore dataFileStore;
    /**
     * 固定名称的存储，SP实现
     */
    private IdStore securePrefsStore;
    /**
     * 单一路径的文件存储
     */
    private IdStore listFileStore;
    /**
     * 使用自己包名哈希存储，SP实现
     */
    private IdStore packageNameStore;
    /**
     * 外部存储中的文件存储，读取时解密
     */
    private IdStore externalFileStore;

    private static String filePrefix = "sm";

    private DeviceIdentity() {
    }

    /**
     * 单例
     */
    public static DeviceIdentity getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceIdentity.class) {
                if (instance == null) {
                    instance = new DeviceIdentity();
                }
            }
        }
        return instance;
    }

    /**
     * 获取第一个不为空的值
     *
     * @param stores 存储值StoreList
     * @return string
     */
    private static String firstValue(List<IdStore> stores) {
        // Tries stores in list order and returns the first non-empty value; a store whose getValue
        // throws is skipped like an empty one.
        String value = null;
        for (IdStore store : stores) {
            try {
                value = store.getValue();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                return value;
            } catch (Throwable throwable) {
            }
        }
        // Reached when the list is empty or every store gave an empty value or threw; the result
        // is a decoded constant, not null.
        return decrypt_string.decrypt(new int[]{47708});
    }

    /**
     * 将已存储的id写入到设备信息中
     *
     * @param report 设备信息
     */
    public final void fillReport(DeviceReport report) {
        // The store fields are dereferenced without null checks, so init must have run first; each
        // getValue may wait up to 50 ms on that store's read lock.
        report.setKeyedValue(keyedStore.getValue());
        report.setDataFileValue(dataFileStore.getValue());
        report.setSecurePrefsValue(securePrefsStore.getValue());
        report.setListFileValue(listFileStore.getValue());
        report.setPackageNameValue(packageNameStore.getValue());
        report.setExternalFileValue(externalFileStore.getValue());
        // Re-reads three of the stores queried above, in the priority order keyed, package name,
        // secure prefs.
        report.setFirstAvailableValue(getFirstAvailable());
    }

    /**
     * 保存防欺诈ID到相应的存储
     *
     * @param value devID
     */
    public final void writeAll(String value) {
        // Only these two stores receive the value. The keyed store drops an empty value, but the
        // data-file store first joins it with the key and encodes it, so its empty check sees a
        // non-empty string.
        if (keyedStore != null) {
            keyedStore.setValue(value);
        }
        if (dataFileStore != null) {
            dataFileStore.setValue(value);
        }
    }

    /**
     * 创建各个存储
     *
     * @param devID 唯一值
     * @param key   存储key
     */
    public final synchronized void init(String devID, String key) {
        // Locks on this like the getters, so getDataFileValue, getFirstAvailable and getKeyedValue
        // never run mid-rebuild. If a constructor throws, fields assigned before it keep their new
        // stores and the later fields keep whatever they held.
        try {
            // key and the package name decide this store's prefs name; devID and key decide the
            // data-file paths and encoding, and devID alone names the external files.
            keyedStore = new PackageKeyedStore(key);
            dataFileStore = new DataFileStore(key, devID);
            securePrefsStore = new SecurePrefsStore();
            listFileStore = new ListFileStore();
            packageNameStore = new PackageNameStore();
            externalFileStore = new ExternalFileStore(devID);
        } catch (Exception e) {

        }

    }

    /**
     * 获取文件存储中的值
     *
     * @return string
     */
    public final String getDataFileValue() {
        synchronized (this) {
            // Falls back to a decoded constant when init has not assigned the store, instead of
            // throwing.
            return (dataFileStore == null) ? decrypt_string.decrypt(new int[]{22132}) : dataFileStore.getValue();
        }
    }

    /**
     * 不同存储中取第一个不为空的值
     *
     * @return string
     */
    public final String getFirstAvailable() {
        synchronized (this) {
            // Null stores are left out, so before init the list is empty and the decoded fallback
            // below is returned. For example, if the keyed store yields an empty string and the
            // package-name store yields a value, that value is returned and the secure-prefs store
            // is never read.
            List<IdStore> list = new ArrayList<IdStore>();
            if (keyedStore != null) {
                list.add(keyedStore);
            }
            if (packageNameStore != null) {
                list.add(packageNameStore);
            }
            if (securePrefsStore != null) {
                list.add(securePrefsStore);
            }
            for (IdStore idStore : list) {
                String value = idStore.getValue();
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
            return decrypt_string.decrypt(new int[]{32509});
        }
    }

    /**
     * 获取 devId 的 sharePref内(包名生成的key) 的存储值
     *
     * @return string
     */
    public final String getKeyedValue() {
        synchronized (this) {
            // Same fallback as getDataFileValue when init has not assigned the keyed store.
            return (keyedStore == null) ? decrypt_string.decrypt(new int[]{64514}) : keyedStore.getValue();
        }
    }

    /**
     * 防欺诈id接口
     */
    public interface IdStore {
        /**
         * 设置值
         *
         * @param value 值
         */
        void setValue(String value);

        /**
         * @return 返回值
         */
        String getValue();
    }

    /**
     * 防欺诈id的存储,通过读写锁实现操作同步
     */
    public abstract static class LockedIdStore implements IdStore {
        /**
         * The private constructor lets only classes nested in DeviceIdentity extend this class.
         */
        private LockedIdStore() {
        }

        /**
         * A fair lock: waiting threads acquire it roughly in arrival order, so a steady stream of
         * reads cannot keep a writer waiting indefinitely.
         */
        private ReadWriteLock lock = new ReentrantReadWriteLock(true);

        @Override
        public void setValue(String value) {
            // Null or empty values never reach writeValue, so a blank value cannot overwrite a
            // stored id.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            try {
                lock.writeLock().lock();
                // writeValue runs under the write lock, so a getValue on this store never reads
                // while a write is in progress; any exception it throws is swallowed here.
                writeValue(value);
            } catch (Exception e) {
            } finally {
                lock.writeLock().unlock();
            }
        }

        @Override
        public final String getValue() {
            try {
                // Waits at most 50 ms for the read lock; if a write holds it longer or the thread
                // is interrupted, the read is abandoned.
                if (lock.readLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                    try {
                        return readValue();
                    } finally {
                        lock.readLock().unlock();
                    }
                }
            } catch (Exception e) {
            }
            // Returned on timeout, interruption or any exception thrown by readValue.
            return decrypt_string.decrypt(new int[]{25026});
        }

        /**
         * 写入值操作
         *
         * @param value 值
         */
        public abstract void writeValue(String value);

        /**
         * 读取存储的防欺诈ID
         *
         * @return 返回值
         */
        public abstract String readValue();
    }

    /**
     * sharePref 操作实现
     */
    public abstract static class PrefsIdStore extends LockedIdStore {

        /**
         * 构造函数
         */
        private PrefsIdStore() {
            super();
        }

        /**
         * 保存操作
         *
         * @param value 保存的值
         */
        @Override
        public final void writeValue(String value) {
            try {
                // Both names come from the subclass; when either is null or empty nothing is
                // written.
                String prefsName = getPrefsName();
                String keyName = getKeyName();
                if (!TextUtils.isEmpty(prefsName) && !TextUtils.isEmpty(keyName)) {
                    SharedPreferences prefs = openPrefs(prefsName);
                    // A null result means AppContextHolder has no context yet, so the write is
                    // skipped.
                    if (prefs == null) {
                        return;
                    }
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString(keyName, value);
                    // apply updates the in-memory prefs at once and writes to disk in the
                    // background, so a later read in this process sees the value before it reaches
                    // disk.
                    edit.apply();
                }
            } catch (Exception e) {
            }
        }

        /**
         * 读取保存在sp里面的值
         *
         * @return 默认读取的值
         */
        @Override
        public String readValue() {
            // This decoded default is what getString returns when the key is absent; missing names
            // or context return null instead, and an exception leaves this default as the result.
            String value = decrypt_string.decrypt(new int[]{47276});
            try {
                String prefsName = getPrefsName();
                String keyName = getKeyName();
                if (TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(keyName)) {
                    return null;
                }
                SharedPreferences prefs = openPrefs(prefsName);
                if (prefs == null) {
                    return null;
                }
                value = prefs.getString(keyName, value);
            } catch (Exception e) {
            }
            return value;
        }

        /**
         * sp文件中的文件名key
         *
         * @return 文件名key
         */
        public abstract String getPrefsName();

        /**
         * sp文件中的value key
         *
         * @return 数据key
         */
        public abstract String getKeyName();

        /**
         * 读取sp中的内容
         *
         * @param name sp文件名
         * @return sp
         */
        private static SharedPreferences openPrefs(String name) {
            Context context = AppContextHolder.context;
            // MODE_PRIVATE keeps the prefs file in this app's own data directory.
            return (context != null) ? context.getSharedPreferences(name, Context.MODE_PRIVATE) : null;
        }
    }

    /**
     * 基于包名存储
     */
    public static final class PackageKeyedStore extends PrefsIdStore {
        private String key;

        /**
         * 构造函数，根据key与包名来创建存储
         *
         * @param key 存储key
         */
        public PackageKeyedStore(String key) {
            super();
            try {
                Context context = AppContextHolder.context;
                if (context == null) {
                    return;
                }
                // Computed once: the key, a decoded separator and the package name are joined and
                // passed to HashUtils.hashString. With no context, or if this throws, key stays
                // null, so reads return null and writes are skipped.
                this.key = HashUtils.hashString(key +
                        decrypt_string.decrypt(new int[]{20049, 14}) + context.getPackageName());
            } catch (Exception e) {
            }
        }

        /**
         * 获取sp的文件key
         *
         * @return 文件key
         */
        @Override
        public final String getPrefsName() {
            // The same string serves as both the prefs file name and the entry key inside it.
            return key;
        }

        /**
         * 获取sp的数据key
         *
         * @return 数据key
         */
        @Override
        public final String getKeyName() {
            return key;
        }
    }

    /**
     * 文件操作，基于文件IO
     */
    public abstract static class FileIdStore extends LockedIdStore {
        /**
         * 构造函数
         */
        private FileIdStore() {
            super();
        }

        /**
         * Relative paths under the external storage root, tried in list order by both readValue
         * and writeValue.
         */
        public abstract List<String> getPaths();

        /**
         * 获取文件存储路径
         *
         * @return 文件路径
         */
        private static String getStorageRoot() {
            // Absolute path of the primary external storage directory; writeValue and readValue
            // build the same root inline.
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }

        /**
         * 写入操作
         *
         * @param value 写入值
         */
        @Override
        public final void writeValue(String value) {
            // HashUtils.isAllowed is asked about a decoded name first; when it refuses, nothing is
            // written to any path.
            try {
                // 检查是否允许文件读写
                if (!HashUtils.isAllowed(decrypt_string.decrypt(new int[]{33430, 247, 248, 242, 228, 249, 255, 242, 184, 230, 243, 228, 251, 255, 229, 229, 255, 249, 248, 184, 193, 196, 223, 194, 211, 201, 211, 206, 194, 211, 196, 216, 215, 218, 201, 197, 194, 217, 196, 215, 209, 211}))) {
                    return;
                }
                // A decoded option in VivoAntiFraud.option's set turns file writes off; a null set
                // counts as the option being absent.
                Set<String> optionSet = VivoAntiFraud.option.getOptionSet();
                boolean skipFiles = optionSet == null ? false : optionSet.contains(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{45242, 130, 217, 131, 216, 216, 217, 131, 223, 131, 217, 131, 141, 131, 219, 216, 137, 131, 140, 131, 136, 131, 140, 130, 216})));
                // 配置中包含该选项时不写文件
                if (skipFiles) {
                    return;
                }

                List<String> paths = getPaths();
                // With no paths there is nothing to write.
                if (paths == null || paths.size() == 0) {
                    return;
                }
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                for (String path : paths) {
                    // Each path is resolved under the storage root and handled in its own try, so
                    // a failure on one path does not stop the rest.
                    File file = new File(root + File.separator + path);
                    try {
                        // 已存在的文件不再写入
                        if (file.exists()) {
                            // An existing file is never overwritten, so the first value written to
                            // a path stays there even if a later call brings a different id.
                            continue;
                        }
                        // 确保父目录存在
                        //noinspection ResultOfMethodCallIgnored
                        file.getParentFile().mkdirs();
                        // The value goes to a sibling file with a decoded suffix first and is then
                        // renamed, so the target name only appears once writing has finished.
                        File tmpFile = new File(file.getPath() + decrypt_string.decrypt(new int[]{30230, 56, 98, 123, 102}));
                        if (!StringDecoder.isEmpty(value)) {
                            FileWriter writer = null;
                            try {
                                // 将值写入临时文件，并重命名
                                writer = new FileWriter(tmpFile);
                                writer.write(value);
                            } finally {
                                if (writer != null) {
                                    // Closing in finally releases the handle even when write
                                    // throws; that exception still skips the rename.
                                    writer.close();
                                }
                            }
                            tmpFile.renameTo(file);
                            continue;
                        }
                        // An empty value reaches this throw, which the per-path catch absorbs, so
                        // nothing is created beyond the parent directories.
                        throw new IOException(decrypt_string.decrypt(new int[]{16806, 192, 207, 202, 195, 134, 201, 212, 134, 196, 223, 210, 195, 213, 134, 195, 203, 214, 210, 223}));
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {

            }
        }

        /**
         * 读取
         *
         * @return 返回值
         */
        @Override
        public String readValue() {
            // Returned as-is when the skip option is set or no path yields content; a refused
            // permission check or an empty path list returns null instead.
            String value = decrypt_string.decrypt(new int[]{20956});
            try {
                // 检查是否允许文件读写
                if (!HashUtils.isAllowed(decrypt_string.decrypt(new int[]{43753, 136, 135, 141, 155, 134, 128, 141, 199, 153, 140, 155, 132, 128, 154, 154, 128, 134, 135, 199, 187, 172, 168, 173, 182, 172, 177, 189, 172, 187, 167, 168, 165, 182, 186, 189, 166, 187, 168, 174, 172}))) {
                    return null;
                }

                Set<String> optionSet = VivoAntiFraud.option.getOptionSet();
                boolean skipFiles = optionSet == null ? false : optionSet.contains(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{4576, 216, 131, 217, 130, 130, 131, 217, 133, 217, 131, 217, 215, 217, 129, 130, 211, 217, 214, 217, 210, 217, 214, 216, 130})));
                // 配置中包含该选项时不读文件
                if (skipFiles) {
                    return value;
                }

                // 没有路径时直接返回空
                List<String> paths = getPaths();
                if (paths == null || paths.size() == 0) {
                    return null;
                }
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                for (String path : paths) {
                    File file = new File(root + File.separator + path);
                    try {
                        // Paths are checked in order and the first existing, readable file wins; a
                        // file whose read throws is passed over for the next path.
                        if (file.exists()) {
                            try {
                                // HashUtils.readFile supplies the raw file content;
                                // ExternalFileStore transforms it afterwards in its own readValue.
                                value = HashUtils.readFile(file);
                                return value;
                            } catch (Exception ex) {
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception e) {
            }
            return value;
        }
    }

    /**
     * 固定名称的sharePref存储
     */
    public static final class SecurePrefsStore extends PrefsIdStore {

        /**
         * 构造函数
         */
        private SecurePrefsStore() {
            super();
        }

        /**
         * 文件名key
         *
         * @return prefsName
         */
        @Override
        public final String getPrefsName() {
            // Decoded on every call; unlike PackageKeyedStore, the name does not depend on the
            // package name or on init arguments.
            return StringDecoder.decodeString(decrypt_string.decrypt(new int[]{39497, 112, 42, 112, 121, 112, 123, 45, 120, 113, 42, 112, 126, 113, 40, 112, 123, 112, 40, 112, 127}));
        }

        /**
         * 数据key
         *
         * @return keyName
         */
        @Override
        public final String getKeyName() {
            return StringDecoder.decodeString(decrypt_string.decrypt(new int[]{24369, 8, 83, 8, 80, 9, 8, 8, 7, 8, 82, 8, 80, 8, 7, 8, 83}));
        }
    }

    /**
     * 名称在类加载时解码的sharePref存储
     */
    public static final class StaticKeyPrefsStore extends PrefsIdStore {
        /**
         * Both names are decoded once, when the class is initialized, and shared by every
         * instance.
         */
        private static final String prefsName = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{35019, 242, 168, 242, 251, 242, 249, 175, 250, 243, 168, 242, 252, 243, 170, 242, 249, 242, 170, 242, 253}));
        private static final String keyName = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{64558, 23, 76, 23, 79, 22, 23, 23, 24, 23, 77, 23, 79, 23, 24, 23, 76}));

        public StaticKeyPrefsStore() {
            super();
        }

        @Override
        public final String getPrefsName() {
            return prefsName;
        }

        @Override
        public final String getKeyName() {
            return keyName;
        }
    }

    /**
     * shareperf存储文件store及文件key{基于包名哈希}
     */
    public static final class PackageNameStore extends PrefsIdStore {
        /**
         * Decoded once at class load and appended to the package name before hashing in
         * getPrefsName.
         */
        private static final String packageSuffix = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{14151, 38, 119, 127, 36, 126, 112, 127, 38, 126, 117, 126, 38, 126, 113}));

        /**
         * 不公开构造函数
         */
        private PackageNameStore() {
            super();
        }

        /**
         * package's 文件存储
         *
         * @return 文件名为包名（哈希）
         */
        @Override
        public final String getPrefsName() {
            // sp的名字直接就拿包名哈希
            Context context = AppContextHolder.context;
            if (context == null) {
                return null;
            }
            // Recomputed on each call; with no context it returns null, which makes PrefsIdStore
            // skip writes and return null on reads.
            return HashUtils.hashString(context.getPackageName() + packageSuffix);
        }

        /**
         * package's sp key
         *
         * @return 与文件名相同
         */
        @Override
        public final String getKeyName() {
            // sp的key也直接就拿包名哈希
            return getPrefsName();
        }

        /**
         * 读操作
         *
         * @return 操作结果值
         */
        @Override
        public final String readValue() {
            // super.readValue returns the raw stored string; writes go through PrefsIdStore
            // unchanged, so only reads pass through SMSDK.xx6.
            String value = super.readValue();
            if (TextUtils.isEmpty(value)) {
                return decrypt_string.decrypt(new int[]{3220});
            }
            // The prefs name is passed to SMSDK.xx6 along with the stored string.
            return SMSDK.xx6(value, getPrefsName());
        }
    }

    /**
     * 文件存储方式（文件名自定义）
     */
    public static final class DataFileStore extends FileIdStore {

        private List<String> paths;

        private String prefix;

        /**
         * 构造基于外部目录的文件存储
         */
        public DataFileStore(String key, String devID) {
            super();
            // prefix holds the init key and is joined to each value in setValue.
            prefix = key;
            // Every candidate directory gets the same file name, fileBase followed by devID; with
            // four directories, writes try four paths and reads stop at the first existing file.
            String full = fileBase + devID;
            this.paths = new ArrayList<String>();
            for (String dir : candidateDirs) {
                this.paths.add(dir + File.separator + full);
            }
        }

        /**
         * fileBase and candidateDirs are static, so their initializers have run before the
         * constructor reads them.
         */
        private static final String fileBase = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{46202, 30, 75, 66, 24, 67, 77, 66, 27, 67, 72, 67, 30, 67, 25, 67, 31, 67, 25, 67, 77, 67, 27, 27, 74}));
        private static final String[] candidateDirs = {
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{8699, 159, 202, 194, 158, 194, 202, 194, 153, 194, 203, 195, 159, 194, 205, 194, 153})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{4399, 78, 73, 22, 25, 22, 76, 23, 77, 23, 78, 23, 75, 22, 78, 23, 76})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{14840, 154, 154, 193, 200, 192, 192, 193, 201, 193, 203, 193, 200, 193, 157, 193, 154})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{51523, 33, 33, 122, 115, 122, 32, 123, 34, 122, 113, 122, 34, 122, 114, 123, 33, 123, 32})),
        };

        @Override
        public final List<String> getPaths() {
            return this.paths;
        }

        /**
         * 重写，写值时先编码
         *
         * @param value devId
         */
        @Override
        public final void setValue(String value) {
            try {
                // The stored text is prefix, a decoded separator and the value, converted with the
                // platform default charset and passed to HashUtils.encodeBytes. A null value is
                // joined as the text null. An IOException from encoding drops the write.
                value = HashUtils.encodeBytes((prefix + decrypt_string.decrypt(new int[]{58822, 153}) + value).getBytes());
                super.setValue(value);
            } catch (IOException e) {
            }
        }
    }

    /**
     * 单一路径的文件存储
     */
    public static final class ListFileStore extends FileIdStore {

        private List<String> paths;

        /**
         * 构造函数
         */
        public ListFileStore() {
            super();
            // A single fixed path, so reads and writes touch only one file.
            this.paths = new ArrayList<String>();
            this.paths.add(defaultPath);
        }

        private static final String defaultPath = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{43390, 70, 29, 71, 73, 70, 31, 71, 76, 71, 31, 71, 72, 26, 79, 70, 28, 70, 73, 70, 28}));

        @Override
        public final List<String> getPaths() {
            return this.paths;
        }
    }

    /**
     * 外部文件存储(多个目录下的同名文件,读取时解密)
     */
    public static final class ExternalFileStore extends FileIdStore {

        private List<String> paths;

        private String fileName;

        /**
         * 构造外部文件存储实现
         * @param devID 文件名后缀
         */
        public ExternalFileStore(String devID) {
            super();
            // fileName is kept because readValue passes it to SMSDK.xx6 along with the file
            // content.
            fileName = fileBase + devID;
            this.paths = new ArrayList<String>();
            for (String dir : candidateDirs) {
                this.paths.add(dir + File.separator + fileName);
            }
        }

        private static final String fileBase = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{24895, 91, 14, 7, 93, 6, 8, 7, 94, 6, 13, 6, 91, 6, 92, 6, 90, 6, 92, 6, 8, 6, 94, 94, 15, 6, 9, 6, 93, 7, 8, 94, 15}));
        /**
         * Five directories, tried in this order; a read returns the content of the first path
         * whose file exists.
         */
        private static final String[] candidateDirs = {
                decrypt_string.decrypt(new int[]{15738}),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{36993, 227, 227, 227, 226, 227, 183, 227, 179})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{55243, 170, 173, 242, 253, 242, 168, 243, 169, 243, 170, 243, 175, 242, 170, 243, 168})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{44560, 114, 114, 41, 32, 40, 40, 41, 33, 41, 35, 41, 32, 41, 117, 41, 114})),
                StringDecoder.decodeString(decrypt_string.decrypt(new int[]{17197, 79, 79, 20, 29, 20, 78, 21, 76, 20, 31, 20, 76, 20, 28, 21, 79, 21, 78})),
        };

        @Override
        public final List<String> getPaths() {
            return this.paths;
        }

        /**
         * 读 devId　存储值
         * @return string
         */
        @Override
        public final String readValue() {
            // A null or empty read returns the decoded constant below without calling SMSDK.xx6.
            String value = super.readValue();
            if (TextUtils.isEmpty(value)) {
                return decrypt_string.decrypt(new int[]{47485});
            }
            return SMSDK.xx6(value, fileName);
        }
    }
}
