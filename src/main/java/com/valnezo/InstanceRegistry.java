/*
 * Keeps one process-wide map from instance id to controller, reached through the lazily created
 * getInstance singleton. createInstance reads the id from a config, parses a frequency cap, and
 * builds and initializes an InstanceControllerImpl. It then stores that controller directly, or,
 * when the auto-load flag is set, stores an AutoLoadInstanceController wrapper from inside a
 * posted Runnable. updateInstance, handleShow, removeInstance and handleCallback each look the id
 * up and forward to the stored controller, throwing an Exception when the id is empty or not
 * registered. Each single map call is locked by the synchronized wrapper, but a containsKey
 * followed by get is two separate locked calls.
 */
package com.valnezo;

import android.content.Context;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;
import com.valnezo.sdk.utils.IronSourceStorageUtils;
import com.valnezo.sdk.utils.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstanceRegistry implements InstanceProvider{
    /**
     * Keyed by instance id. Values are put only with non-null controllers, either the plain
     * implementation or its auto-load wrapper.
     */
    private final Map<String, InstanceController> instances = Collections.synchronizedMap(new HashMap<String, InstanceController>());
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static InstanceRegistry instance = null;
    private static final String logTag = "jh";

    public static InstanceRegistry getInstance(){
        // Locking on the class object means two threads racing on the first call still end up
        // sharing one registry.
        synchronized (InstanceRegistry.class) {
            if (instance == null) {
                instance = new InstanceRegistry();
            }
            return instance;
        }
    }

    /**
     * The config holds a JSON text under one key, which is parsed again. Three values are then
     * read from it with get(...).toString(), so numbers and numeric strings both work: 5 and "5"
     * each become "5", and parseInt gives 5. A value such as 2.5 gives "2.5", and parseInt throws.
     * Any failure, including a missing key, bad JSON or a null config, is passed to ErrorReporter2
     * and turned into a default FrequencyCap.
     */
    private FrequencyCap parseConfig(JSONObject Config) {
        try {
            String json = Config.getString(decrypt_string.decrypt(new int[]{30227,114,119,64,122,105,118}));
            JSONObject jsonResp = new JSONObject(json);
            String dailyCap = jsonResp.get(decrypt_string.decrypt(new int[]{12203,195,206,194,204,195,223})).toString();
            String sessionCap = jsonResp.get(decrypt_string.decrypt(new int[]{36569,174,176,189,173,177})).toString();
            String capString = jsonResp.get(decrypt_string.decrypt(new int[]{59249,29,16,19,20,29})).toString();

            // The constructor takes the session cap before the daily cap, which is the reverse of
            // the order in which they are read above.
            return new FrequencyCap(
                    Integer.parseInt(sessionCap),  // sessionCap
                    Integer.parseInt(dailyCap),    // dailyCap
                    capString
            );
        }
        catch(Exception e){
            ErrorReporter2.getInstance().reportCrash(e);
        }
        return new FrequencyCap();
    }

    /**
     * parseConfig already catches Exception. This handler only runs when something escapes that
     * handler, for example an exception thrown by its reporting call. In that case the default cap
     * built on the line above is returned.
     */
    private FrequencyCap parseConfigOrDefault(JSONObject config) {
        FrequencyCap result = new FrequencyCap();
        try {
            result = parseConfig(config);
        }
        catch(Exception e){
            ErrorReporter2.getInstance().reportCrash(e);
            IronLog.INTERNAL.error(e.toString());
        }
        return result;
    }

    private boolean isAutoLoad(JSONObject instanceConfig){
        // optBoolean yields false when the key is missing or its value cannot be read as a
        // boolean, so such instances are registered without the auto-load wrapper.
        return instanceConfig.optBoolean(decrypt_string.decrypt(new int[]{1867,56,35,36,62,39,47,8,57,46,42,63,46,8,36,37,63,42,34,37,46,57}));
    }

    /**
     * An empty id returns null without a lookup. A null id throws NullPointerException at isEmpty.
     * For auto-load instances the returned controller is the wrapper, not the inner
     * implementation.
     */
    @Override
    public InstanceController getAdInstance(String instanceId) {
        if (!instanceId.isEmpty() && instances.containsKey(instanceId)) {
            return instances.get(instanceId);}
        else {
            return null;
        }
    }

    public void createInstance(InstanceEventListener instanceListener, final JSONObject instanceConfig, final Context context, final String mediationSessionId, final String instancePackage) throws Exception {
        // getString throws JSONException if the id key is missing, before any state changes.
        final String instanceId = instanceConfig.getString(decrypt_string.decrypt(new int[]{55904,1,4,54,9,5,23,41,4}));
        if (instanceId.isEmpty()) {
            Logger.i(logTag,     decrypt_string.decrypt(new int[]{25109,121,122,116,113,66,124,97,125,64,103,121,53,115,116,124,121,53,56,53,116,113,67,124,112,98,92,113,53,124,102,53,112,120,101,97,108}));
            throw new Exception(decrypt_string.decrypt(new int[]{27070,223,218,232,215,219,201,247,218,158,215,205,158,219,211,206,202,199}));
        }
        else {
            // The cap is parsed before the duplicate check, so a duplicate id still runs the
            // parsing and any error reporting it does.
            FrequencyCap frequencyCap = parseConfigOrDefault(instanceConfig);
            // An id that is already registered is rejected below with an Exception. The existing
            // controller stays untouched.
            if (!this.instances.containsKey(instanceId)) {
                final InstanceControllerImpl adInstance = new InstanceControllerImpl(instanceListener, context, instanceId, frequencyCap);
                adInstance.setStorageDirectory(IronSourceStorageUtils.getNetworkStorageDir(context));
                // The controller is fully initialized before it is stored. Lookups therefore never
                // return one that has not run initialize.
                adInstance.initialize(instanceConfig, mediationSessionId, instancePackage);
                if (isAutoLoad(instanceConfig)) {
                    // Inside the anonymous Runnable, this would refer to the Runnable itself, so
                    // the registry is captured in a local first.
                    final InstanceRegistry registry = this;
                    // auto-loading instances are wrapped on the executor thread before being registered
                    TaskExecutor.INSTANCE.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            AutoLoadInstanceController adInstanceContainer = new AutoLoadInstanceController(adInstance, context);
                            // The entry only appears once this Runnable runs. Until then
                            // getAdInstance returns null for this id, even though createInstance
                            // has already returned.
                            registry.instances.put(instanceId, adInstanceContainer);
                        }
                    });
                } else {
                    // Non-auto-load instances are available for lookup as soon as createInstance
                    // returns.
                    this.instances.put(instanceId, adInstance);
                }
            } else {
                Logger.i(logTag, decrypt_string.decrypt(new int[]{29630,205,219,208,218,243,219,205,205,223,217,219,234,209,255,218,158,216,223,215,210,158,147,158,221,209,210,210,219,221,202,215,209,208,158,223,210,204,219,223,218,199,158,221,209,208,202,223,215,208,158,223,218,232,215,219,201,247,218}));
                throw new Exception(decrypt_string.decrypt(new int[]{3108,71,75,72,72,65,71,80,77,75,74,4,69,72,86,65,69,64,93,4,71,75,74,80,69,77,74,4,69,64,114,77,65,83,109,64}));
            }
        }
    }

    public void updateInstance(JSONObject instanceConfig, String mediationSessionId, String instancePackage) throws Exception {
        // Like the other handlers, this reads the id with getString, so a missing key throws
        // JSONException before the empty-id check.
        final String instanceId = instanceConfig.getString(decrypt_string.decrypt(new int[]{44210,211,214,228,219,215,197,251,214}));
        if (instanceId.isEmpty()) {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{50084,214,193,201,203,210,193,229,192,242,205,193,211,132,194,197,205,200,132,137,132,197,192,242,205,193,211,237,192,132,205,215,132,193,201,212,208,221}));
            throw new Exception(decrypt_string.decrypt(new int[]{57676,45,40,26,37,41,59,5,40,108,37,63,108,41,33,60,56,53}));
        }
        else if (instances.containsKey(instanceId)) {
            InstanceController instance = instances.get(instanceId);
            // The null check covers an entry removed between containsKey and get by another
            // thread.
            if (instance != null) {
                instance.update(instanceConfig, mediationSessionId, instancePackage);
            }
        }
        else {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{42401,211,196,204,206,215,196,224,197,247,200,196,214,129,199,192,200,205,129,140,129,194,206,205,205,196,194,213,200,206,207,129,197,206,196,210,129,207,206,213,129,194,206,207,213,192,200,207,129,192,197,247,200,196,214,232,197}));
            throw new Exception(decrypt_string.decrypt(new int[]{23988,215,219,216,216,209,215,192,221,219,218,148,208,219,209,199,148,218,219,192,148,215,219,218,192,213,221,218,148,213,208,226,221,209,195,253,208}));
        }
    }

    public void handleShow(JSONObject instanceConfig, String mediationSessionId, String instancePackage) throws Exception {
        final String instanceId = instanceConfig.getString(decrypt_string.decrypt(new int[]{50214,71,66,112,79,67,81,111,66}));
        if (instanceId.isEmpty()) {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{53600,16,5,18,6,15,18,13,55,5,2,54,9,5,23,33,3,20,9,15,14,64,6,1,9,12,64,77,64,1,4,54,9,5,23,41,4,64,9,19,64,5,13,16,20,25}));
            throw new Exception(decrypt_string.decrypt(new int[]{48618,139,142,188,131,143,157,163,142,202,131,153,202,143,135,154,158,147}));
        }
        else if (instances.containsKey(instanceId)) {
            InstanceController instance = instances.get(instanceId);
            // Only this one string from the config is passed to show, not the whole config. If the
            // key is missing, JSONException is thrown before show is reached.
            String info = instanceConfig.getString(decrypt_string.decrypt(new int[]{23131,58,56,47,50,52,53,21,58,54,62}));
            if (instance != null) {
                instance.show(info, mediationSessionId, instancePackage);}
        }
        else {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{40887,199,210,197,209,216,197,218,224,210,213,225,222,210,192,246,212,195,222,216,217,151,209,214,222,219,151,154,151,212,216,219,219,210,212,195,222,216,217,151,211,216,210,196,151,217,216,195,151,212,216,217,195,214,222,217,151,214,211,225,222,210,192,254,211}));
            throw new Exception(decrypt_string.decrypt(new int[]{40732,127,115,112,112,121,127,104,117,115,114,60,120,115,121,111,60,114,115,104,60,127,115,114,104,125,117,114,60,125,120,74,117,121,107,85,120}));
        }
    }

    /**
     * Tries three sources in order. The first is a top-level id key. The second is the same id key
     * inside a JSON text stored under a second key, which throws JSONException if that text does
     * not parse or lacks the id. The third is a fixed fallback value. A null config goes straight
     * to the fallback and does not throw.
     */
    public String getInstanceId(JSONObject instanceConfig) throws JSONException {
        String instanceId;
        if(instanceConfig != null && instanceConfig.has(decrypt_string.decrypt(new int[]{28841,200,205,255,192,204,222,224,205})) ){
            instanceId = instanceConfig.getString(decrypt_string.decrypt(new int[]{28841,200,205,255,192,204,222,224,205}));
        }
        else if(instanceConfig != null && instanceConfig.has(decrypt_string.decrypt(new int[]{10820,52,37,54,37,41,55}))){
            JSONObject instanceJson = new JSONObject(instanceConfig.getString(decrypt_string.decrypt(new int[]{10820,52,37,54,37,41,55})));
            instanceId = instanceJson.getString(decrypt_string.decrypt(new int[]{28841,200,205,255,192,204,222,224,205}));
        }
        else {
            instanceId = decrypt_string.decrypt(new int[]{50536});
        }
        return instanceId;
    }

    public void removeInstance(JSONObject instanceConfig, String mediationSessionId, String instancePackage) throws Exception {
        String instanceId = instanceConfig.getString(decrypt_string.decrypt(new int[]{2529,128,133,183,136,132,150,168,133}));
        if (instanceId.isEmpty()) {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{20850,0,23,31,29,4,23,51,22,36,27,23,5,82,20,19,27,30,82,95,82,19,22,36,27,23,5,59,22,82,27,1,82,23,31,2,6,11}));
            throw new Exception(decrypt_string.decrypt(new int[]{50005,52,49,3,60,48,34,28,49,117,60,38,117,48,56,37,33,44}));
        }
        else if (instances.containsKey(instanceId)) {
            InstanceController instance = instances.get(instanceId);
            // The entry is removed before destroy runs. Lookups during or after destroy miss it,
            // and it stays removed even if destroy throws.
            instances.remove(instanceId);
            if (instance != null) {
                instance.destroy(mediationSessionId, instancePackage);}
        }
        else {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{51054,28,11,3,1,24,11,47,10,56,7,11,25,78,8,15,7,2,78,67,78,13,1,2,2,11,13,26,7,1,0,78,10,1,11,29,78,0,1,26,78,13,1,0,26,15,7,0,78,15,10,56,7,11,25,39,10}));
            throw new Exception(decrypt_string.decrypt(new int[]{22771,144,156,159,159,150,144,135,154,156,157,211,151,156,150,128,211,157,156,135,211,144,156,157,135,146,154,157,211,146,151,165,154,150,132,186,151}));
        }
    }

    public void handleCallback(final JSONObject instanceConfig, String mediationSessionId, String instancePackage) throws Exception {
        // Unlike the other handlers, the id comes from a JSON text nested in the config, which is
        // parsed here. The whole outer config, not the nested object, is what reaches onCallback.
        final String instanceId = new JSONObject(instanceConfig.getString(decrypt_string.decrypt(new int[]{26730,26,11,24,11,7,25}))).getString(decrypt_string.decrypt(new int[]{16524,237,232,218,229,233,251,197,232}));
        if (instanceId.isEmpty()) {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{15106,113,103,108,102,79,103,113,113,99,101,103,86,109,67,102,34,100,99,107,110,34,47,34,99,102,84,107,103,117,75,102,34,107,113,34,103,111,114,118,123}));
            throw new Exception(decrypt_string.decrypt(new int[]{22021,100,97,83,108,96,114,76,97,37,108,118,37,96,104,117,113,124}));
        }
        if (instances.containsKey(instanceId)) {
            InstanceController instance = instances.get(instanceId);
            if (instance != null) {
                instance.onCallback(instanceConfig, mediationSessionId, instancePackage);}
        }
        else {
            Logger.i(logTag, decrypt_string.decrypt(new int[]{44758,165,179,184,178,155,179,165,165,183,177,179,130,185,151,178,246,176,183,191,186,246,251,246,181,185,186,186,179,181,162,191,185,184,246,178,185,179,165,246,184,185,162,246,181,185,184,162,183,191,184,246,183,178,128,191,179,161,159,178}));
            throw new Exception(decrypt_string.decrypt(new int[]{33874,49,61,62,62,55,49,38,59,61,60,114,54,61,55,33,114,60,61,38,114,49,61,60,38,51,59,60,114,51,54,4,59,55,37,27,54}));
        }
    }
}
