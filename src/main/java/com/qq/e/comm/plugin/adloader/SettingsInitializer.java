/*
 * Loads adapter classes by reflection in the background. preloadAdapters first obtains the
 * SettingsQuery instance on a pool thread, then posts a task that looks up three class names in
 * the global preload adapter map. For each name it calls a static method of fixed name that takes
 * a Context and a String, passing the matching AdItem key.
 */
package com.qq.e.comm.plugin.adloader;

import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.util.GDTLogger;

import java.lang.reflect.Method;
import java.util.Map;

public class SettingsInitializer {

    /**
     * 在后台预加载各adapter
     */
    public static void preloadAdapters(final Context context) {
        ThreadPools.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Runs before the second task is posted, so the settings instance has already been
                // obtained when the adapters are looked up.
                SettingsQuery.getInstance(context);
                ThreadUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> preloadAdapterMaps = GlobalSetting.getPreloadAdapterMaps();
                        // Adapters are loaded in the order key103, key101, key102; a class name
                        // absent from the map is null, which invokeAdapterMethod skips.
                        String key103ClassName = preloadAdapterMaps.get(decrypt_string.decrypt(new int[]{60148, 182, 176}));
                        SettingsInitializer.preloadAdapter(context, key103ClassName, AdItem.key103);

                        String key101ClassName = preloadAdapterMaps.get(decrypt_string.decrypt(new int[]{7150, 186, 186}));
                        SettingsInitializer.preloadAdapter(context, key101ClassName, AdItem.key101);

                        String key102ClassName = preloadAdapterMaps.get(decrypt_string.decrypt(new int[]{56339, 88, 64}));
                        SettingsInitializer.preloadAdapter(context, key102ClassName, AdItem.key102);
                    }
                });
            }
        });
    }

    /**
     * 根据类名，通过反射初始化adapter类
     *
     * @param context 上下文
     *
     * @param className adapter方法类名
     *
     * @param adapterHashCode 传给adapter方法的参数
     */
    public static void preloadAdapter(Context context, String className, String adapterHashCode) {
        invokeAdapterMethod(context, className, adapterHashCode);
    }

    /**
     * 通过反射调用Adapter类中的静态方法
     *
     * @param context context
     *
     * @param className adapter类名
     *
     * @param adapterHashCode 传给adapter方法的参数
     */
    private static void invokeAdapterMethod(Context context, String className, String adapterHashCode) {
        // Nothing is loaded unless both the class name and the key are non-empty.
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(adapterHashCode)) {
            return;
        }
        try {
            // getMethod finds only a public method with a (Context, String) signature, and
            // invoking it with a null receiver requires it to be static. A missing class, a
            // missing method or an exception thrown inside the method is caught and logged, so one
            // failing adapter does not stop the others.
            Class adapterClass = Class.forName(className);
            Method method = adapterClass
                    .getMethod(com.common.decrypt_string.decrypt(new int[]{38272,233,238,233,244}), Context.class, String.class);
            method.invoke(null, context, adapterHashCode);
        } catch (Exception e) {
            GDTLogger.e(com.common.decrypt_string.decrypt(new int[]{65507,174,176,167,168,195,174,134,135,138,130,151,138,140,141,179,145,134,143,140,130,135,174,130,141,130,132,134,145,195}) + e.toString());
        }
    }

}
