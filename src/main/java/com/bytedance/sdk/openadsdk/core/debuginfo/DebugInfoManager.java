/*
 * Provides debug information as a lazily created singleton. initialize schedules a background task
 * whose run calls startInit, and loadOnce then runs initInfo at most once per instance. The class
 * also builds a fixed JSON description, logs a result's fields by reflection when debug is
 * enabled, and reads or writes string values. One reserved key maps to the settings cache's server
 * URL, and every other key goes to the prefs storage named by getSourceName.
 */
package com.bytedance.sdk.openadsdk.core.debuginfo;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.task.TaskRunner;
import com.bytedance.sdk.component.ln.prefs.PrefsStorage;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.provider.ActionResult;
import com.bytedance.sdk.openadsdk.core.provider.BaseInfoProvider;
import com.bytedance.sdk.openadsdk.core.provider.FlagChecker;
import com.bytedance.sdk.openadsdk.core.provider.InfoProvider;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DebugInfoManager extends BaseInfoProvider implements InfoProvider {
    /**
     * Flipped by getAndSet in loadOnce, so only the first caller runs initInfo; it is never reset.
     */
    private AtomicBoolean started = new AtomicBoolean(false);//是否已经开始加载
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile DebugInfoManager instance;

    private DebugInfoManager() {

    }

    public static void initialize() {
        getInstance().scheduleInit();
    }

    /**
     * True only when lastCheckTime lies 1 ms to 120000 ms in the past, e.g. 90000 ms ago gives
     * true, while a time in the future or 0 ms ago gives false.
     */
    public static boolean isRecentlyChecked() {
        long offset = System.currentTimeMillis() - lastCheckTime;
        return offset <= 1000 * 60 * 2 && offset > 0;
    }

    public static void startInit(DebugInfoManager manager) {
        manager.loadOnce();
    }

    /**
     * 只加载一次
     */
    private void loadOnce() {
        try {
            // If initInfo throws, the error is logged but the flag stays true, so later calls do
            // not retry.
            if (started != null && !started.getAndSet(true)) {
                initInfo(AdSdkContext.getContext());
            }
        } catch (Throwable e) {
            String errorStr = decrypt_string.decrypt(new int[]{40716, 126, 104, 120, 83, 105, 116, 111, 105, 124, 120, 101, 99, 98, 54}) + e.getMessage();
            LogUtils.log(decrypt_string.decrypt(new int[]{38850, 174, 179, 175, 182}), errorStr);
        }
    }

    /**
     * @return 单例DebugInfoManager对象
     */
    public static DebugInfoManager getInstance() {
        // The unlocked check skips synchronization once the instance exists, and the second check
        // inside the lock stops two threads both constructing it.
        if (null == instance) {
            synchronized (DebugInfoManager.class) {
                if (null == instance) {
                    instance = new DebugInfoManager();
                }
            }
        }
        return instance;
    }

    private static long lastCheckTime;

    @Override
    public JSONObject buildJson(Context context) {
        JSONObject object = new JSONObject();
        // Puts two fixed entries and an empty nested object; if a put fails, the object is
        // returned with whatever was added before the failure.
        try {
            object.put(decrypt_string.decrypt(new int[]{24852, 118, 97, 103, 125, 122, 113, 103, 103, 75, 122, 117, 121, 113}), decrypt_string.decrypt(new int[]{28533, 22, 26, 24, 24, 26, 27}));
            object.put(decrypt_string.decrypt(new int[]{28445, 127, 104, 110, 116, 115, 120, 110, 110, 66, 105, 100, 109, 120}), 2);
            JSONObject subObject = new JSONObject();
            object.put(decrypt_string.decrypt(new int[]{47020, 203, 201, 194, 201, 222, 205, 192, 243, 220, 205, 222, 205, 193, 223}), subObject);
        } catch (Exception e) {
            String errorStr = decrypt_string.decrypt(new int[]{64772, 97, 124, 103, 97, 116, 112, 109, 107, 106, 62}) + e.getMessage();
            LogUtils.log(decrypt_string.decrypt(new int[]{48141, 97, 124, 96, 121}), errorStr);
        }
        return object;
    }

    public void scheduleInit() {
        LogUtils.log(decrypt_string.decrypt(new int[]{36970, 6, 27, 7, 30}), decrypt_string.decrypt(new int[]{31254, 69, 102, 122, 119, 101, 126, 90, 121, 119, 114, 69, 98, 100, 119, 98, 115, 113, 111, 54, 115, 110, 115, 117, 99, 98, 115, 56, 56}));

        // Runs the load on the task runner rather than the calling thread; the task captures this
        // instance.
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{60267, 27, 2, 31, 18, 52, 24, 27, 7, 4, 27, 31})) {
            @Override
            public void run() {
                startInit(DebugInfoManager.this);
            }
        });
    }

    @Override
    public void dumpResultFields(int actionId, ActionResult result) {
        // Only enabled debug builds dump anything, since reflection over every field is costly and
        // verbose.
        if (!AdConfigHolder.getInstance().isDebugEnabled()) {//非debug不输出
            return;
        }

        String tab = decrypt_string.decrypt(new int[]{27957, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8});
        String tag = decrypt_string.decrypt(new int[]{37814, 218, 199, 219, 194});
        try {
            LogUtils.logDebug(tag, decrypt_string.decrypt(new int[]{57871, 96, 97, 95, 125, 106, 107, 102, 108, 123, 93, 106, 124, 122, 99, 123, 47, 53, 47, 123, 118, 127, 106, 53, 47}) + actionId);
            LogUtils.logDebug(tag, decrypt_string.decrypt(new int[]{15694, 33, 32, 30, 60, 43, 42, 39, 45, 58, 28, 43, 61, 59, 34, 58, 110, 116, 110, 60, 43, 61, 59, 34, 58, 3, 33, 42, 43, 34, 110, 110, 39, 61, 29, 59, 45, 45, 43, 61, 61, 116, 110}) + result.getResult().isSuccess());
            LogUtils.logDebug(tag, tab);

            // getDeclaredFields covers the result class's own fields, not inherited ones.
            Field[] fields = result.getResult().getClass().getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                // Needed to read private fields; if access or reading fails, the exception stops
                // the rest of the dump silently.
                fields[i].setAccessible(true);
                LogUtils.log(tag, fields[i] + decrypt_string.decrypt(new int[]{23434, 176}) + fields[i].get(result.getResult()));
            }
            LogUtils.logDebug(tag, tab);
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public boolean isAllowed() {
        return FlagChecker.isEnabled();
    }

    @Override
    public String getValue(String key) {
        // A null or empty key returns the same default that storage lookups use when a key is
        // absent.
        if (TextUtils.isEmpty(key)) {
            return decrypt_string.decrypt(new int[]{4454});
        }
        // The reserved key is matched case-insensitively and read from the settings cache, not
        // from prefs storage.
        if (decrypt_string.decrypt(new int[]{13890, 49, 50, 46, 29, 46, 45, 35, 38, 29, 49, 54, 48, 35, 54, 39, 37, 59}).equalsIgnoreCase(key)) {
            return SettingsCache.getInstance().getServerUrl();
        }

        return PrefsStorage.getInstance(getSourceName(), AdSdkContext.getContext()).getString(key, decrypt_string.decrypt(new int[]{4454}));
    }

    @Override
    public void setValue(String key, String value) {
        // Null or empty keys are ignored, so nothing is written.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Matched case-insensitively; this key updates the settings cache and skips prefs storage.
        if (decrypt_string.decrypt(new int[]{58329, 170, 169, 181, 134, 181, 182, 184, 189, 134, 170, 173, 171, 184, 173, 188, 190, 160}).equalsIgnoreCase(key)) {
            SettingsCache.getInstance().setServerUrl(value);
            return;
        }

        PrefsStorage.getInstance(getSourceName(), AdSdkContext.getContext()).putString(key, value);
    }

    @Override
    public String getSourceName() {
        return decrypt_string.decrypt(new int[]{3505, 194, 193, 221, 208, 194, 217});
    }
}
