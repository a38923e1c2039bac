/*
 * Reads one sub-object from the app configuration and, when it is enabled, uses reflection to find
 * a class the config names. It calls that class's static getter and then two instance getters on
 * the returned object, and reports the resulting version and channel as a sampled event.
 * scheduleCheck runs this on the executor, and runCheck runs it on the caller's thread.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.commercial.ReportAction;
import com.kwad.sdk.commercial.params.CommercialEventModel;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.function.Mapper;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AsyncTask2;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import org.json.JSONObject;

public class SdkVersionChecker {
    public static void runCheck() {
        checkVersion();
    }

    public static void scheduleCheck() {
        ExecutorUtils.execute(new AsyncTask2() {
            @Override
            public final void doTask() {
                SdkVersionChecker.runCheck();
            }
        });
    }

    private static void checkVersion() {
        // The mapper pulls a named sub-object out of the config. If that object is absent, the
        // result is null and the check stops.
        JSONObject appConfigData = ConfigManager.getSdkConfig().getAppConfigData(null, new Mapper() {
            private static JSONObject extractData(JSONObject jSONObject) {
                return jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{12626, 33, 54, 57, 6, 6, 2, 55, 32, 52, 31, 61, 60, 59, 38, 61, 32}));
            }

            @Override
            public final Object apply(Object obj) {
                return extractData((JSONObject) obj);
            }
        });
        if (appConfigData == null) return;
        RemoteConfig remoteConfig = new RemoteConfig();
        // A config that fails to parse ends the check without reporting.
        try {
            remoteConfig.parseJson(appConfigData);
        } catch (Throwable th) {
            return;
        }
        // Only an enabled value of exactly 1 proceeds. A value of 0 or 2 stops here.
        if (remoteConfig.enabled != 1) return;
        VersionInfo2 loadVersionInfo = loadVersionInfo(ServiceProvider.getContext().getClassLoader(), remoteConfig);
        if (loadVersionInfo != null) {
            // With a sample rate of 0.01, roughly one check in a hundred is kept.
            KCLogReporter.reportEvent(ReportAction.create().setCategory(decrypt_string.decrypt(new int[]{63432, 169, 172, 151, 171, 164, 161, 173, 166, 188, 151, 169, 184, 165, 151, 164, 167, 175})).setSampleRate(0.01).putParam(decrypt_string.decrypt(new int[]{27712, 33, 36, 31, 51, 36, 43, 31, 52, 52, 31, 51, 36, 43, 31, 41, 46, 38, 47}), decrypt_string.decrypt(new int[]{27821, 222, 219})).setMsg(loadVersionInfo).setBizType(BusinessType.DEFAULT));
        }
    }

    @Nullable
    private static VersionInfo2 loadVersionInfo(ClassLoader classLoader, RemoteConfig remoteConfig) {
        Class clazz = ReflectUtils.loadClass(remoteConfig.className, classLoader);
        if (clazz == null) return null;
        VersionInfo2 versionInfo2 = new VersionInfo2();
        versionInfo2.available = ReflectUtils.classExists(remoteConfig.availabilityCheck) ? 1 : 0;
        Object obj = ReflectUtils.invokeStaticMethod(clazz, remoteConfig.instanceGetter);
        versionInfo2.sdkVersion = (String) ReflectUtils.invokeMethod(obj, remoteConfig.versionGetter, new Object[0]);
        versionInfo2.channel = (String) ReflectUtils.invokeMethod(obj, remoteConfig.channelGetter, new Object[0]);
        return versionInfo2;
    }

    @KsJson
    public static class RemoteConfig extends CommercialEventModel {
        public String availabilityCheck;
        public String channelGetter;
        public String className;
        public int enabled;
        public String instanceGetter;
        public String versionGetter;
    }

    @KsJson
    public static class VersionInfo2 extends CommercialEventModel {
        public int available;
        public String channel;
        public String sdkVersion;
    }
}
